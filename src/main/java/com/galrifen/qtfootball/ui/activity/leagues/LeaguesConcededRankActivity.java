/*
 * Shows a tabbed pager of rank fragments, one tab per entry of the team_stat_conceded_rank string
 * array, and fills them all from a single presenter request. initViewsAndEvents builds the tabs
 * and the adapter, then onRefresh asks TeamRankPresenterImpl for data after a short delay. The
 * presenter answers through the QtHashListView callbacks refreshListData or showError. The answer
 * is a hash list keyed by tab index, cached in mIntegralRankData so that switching tabs can hand
 * the matching slice to the selected fragment without a new request. The isRefresing flag is
 * shared by these paths: it blocks duplicate requests and decides whether a newly selected tab
 * shows a spinner or data.
 */
package com.galrifen.qtfootball.ui.activity.leagues;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.smartlayout.SmartTabLayout;
import com.github.obsessive.library.widgets.XViewPager;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.adapter.LeaguesRankPagerAdapter;
import com.galrifen.qtfootball.bean.BaseEntity;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.team.TeamRankCommonEntity;
import com.galrifen.qtfootball.presenter.impl.team.TeamRankPresenterImpl;
import com.galrifen.qtfootball.ui.base.BaseActivity;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesConcededRankFragment;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.view.QtHashListView;

import java.util.ArrayList;
import java.util.List;

public class LeaguesConcededRankActivity extends BaseActivity implements QtHashListView<TeamRankCommonEntity> {

    List<BaseEntity> mCategoryList;
    @Bind(R.id.fragment_match_pager)
    XViewPager mViewPager;
    @Bind(R.id.fragment_team_integralrank_smart)
    SmartTabLayout mSmartTabLayout;

    private Logger logger = Logger.getLogger(LeaguesConcededRankActivity.class);

    private TeamRankPresenterImpl mRankListPresenter = null;
    private LeaguesRankPagerAdapter mConcededRankAdapter = null;
    private String mCurrentMatchCategory = null;
    /**
     * Index of the selected tab; it picks both the fragment that receives data and the string key
     * read from the response.
     */
    private int mCurrentPosition = 0;

    /**
     * Set when onRefresh schedules a request and cleared by refreshListData or showError; while it
     * is set, onRefresh does nothing and a newly selected tab shows loading instead of data.
     */
    private boolean isRefresing = false;

    /**
     * Last non-empty response, kept so onPageSelected can show another tab's slice without
     * reloading; null until the first successful load.
     */
    private ResponseHashListEntity<TeamRankCommonEntity> mIntegralRankData;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_choose_compare, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, the up arrow enabled in initViewsAndEvents, closes the screen; any other item goes
        // to the base class and its result is returned.
        boolean supRetVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                supRetVal = super.onOptionsItemSelected(item);
                break;
        }
        return supRetVal;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_leagues_integralrank;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mViewPager;
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Clearing the flag lets a later onRefresh, such as the network error retry, send a new
        // request.
        isRefresing = false;
    }

    @Override
    public void showLoading(String msg) {
        // Only the currently selected tab's fragment shows the spinner.
        mConcededRankAdapter.getItem(mCurrentPosition).showLoading(msg);
    }

    @Override
    public void hideLoading() {
        // Loops over every tab so that no fragment keeps a spinner once loading ends.
        for (int i = 0;i < mConcededRankAdapter.getCount();i++){
            mConcededRankAdapter.getItem(i).hideLoading();
        }
    }


    public void showLoadingbyPosition(int position){
        // Spinners are cleared on all tabs first, so only the given position shows loading, with a
        // null message.
        hideLoading();
        mConcededRankAdapter.getItem(position).showLoading(null);
    }
    @Override
    protected void initViewsAndEvents() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setTitle("");

        mCategoryList = new ArrayList<>();

        // Each array entry becomes one tab, and the same string fills both fields of BaseEntity.
        String[] categoryArray = getResources().getStringArray(R.array.team_stat_conceded_rank);

        for (int n = 0; n < categoryArray.length; n++) {
            mCategoryList.add(new BaseEntity(categoryArray[n], categoryArray[n]));
        }

        // Setting the offscreen limit to the number of tabs keeps every tab's page retained by the
        // pager.
        mViewPager.setOffscreenPageLimit(mCategoryList.size());
        // The 5 passed here is the same value the presenter receives in onRefresh.
        mConcededRankAdapter = new LeaguesRankPagerAdapter(getSupportFragmentManager(), mCategoryList, 5);
        mViewPager.setAdapter(mConcededRankAdapter);

        mSmartTabLayout.setDistributeEvenly(true);
        mSmartTabLayout.setViewPager(mViewPager);

        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                logger.i("onPageSrcolled-------------------position =" + position + "   isRefresing =" + isRefresing);

                LeaguesConcededRankFragment item = (LeaguesConcededRankFragment) mViewPager.getAdapter().instantiateItem(mViewPager, position);
                mCurrentPosition = position;
                // While the request is pending, the new tab only shows loading and refreshListData
                // fills it later; otherwise the cached response is applied at once, so selecting
                // tab 2 reads key "2".
                if (isRefresing) {
                    showLoadingbyPosition(position);
                } else {
                    UpdateData(mCurrentPosition, mIntegralRankData);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mRankListPresenter = new TeamRankPresenterImpl(mContext, this);


        // With no network, the error view is shown, and its click handler restores the content and
        // then retries.
        if (NetUtils.isNetworkConnected(mContext)) {
            onRefresh();
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restore();
                    onRefresh();
                }
            });
        }

        mConcededRankAdapter.getItem(mCurrentPosition);
    }


    public void onRefresh() {

        // Blocks a second request while one is pending; the flag is set right after scheduling,
        // before the delayed runnable runs.
        if (!isRefresing) {
            if (mSmartTabLayout != null) {
                // The load is posted to run 200 ms later on the tab layout's message queue rather
                // than inline.
                mSmartTabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        mRankListPresenter.loadRankData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 5, false);
                    }
                }, 200);
            }
            isRefresing = true;
        }
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    private void UpdateData(int position, ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {
        // A null response, a null map or an empty map is ignored, so the cache and the shown data
        // stay as they were.
        if (responseListEntity != null && responseListEntity.getHashList() != null &&
                !responseListEntity.getHashList().isEmpty()) {
            mIntegralRankData = responseListEntity;
            // The map key is the tab index as a string, so tab 0 reads "0"; a tab with no entry
            // passes null to its fragment.
            mConcededRankAdapter.getItem(mCurrentPosition).refreshListData(position, responseListEntity.getHashList().get("" + mCurrentPosition));
        }
    }

    @Override
    public void refreshListData(ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {
        // The flag is cleared and all spinners removed before the data is applied to the current
        // tab.
        isRefresing = false;
        hideLoading();
        UpdateData(mCurrentPosition, responseListEntity);
    }

    @Override
    public void addMoreListData(ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {

    }

    @Override
    public void navigateToNewsDetail(String newsTab, int startAct, TeamRankCommonEntity item) {
    }
}
