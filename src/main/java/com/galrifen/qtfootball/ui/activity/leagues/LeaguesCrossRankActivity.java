/*
 * Shows a tabbed pager of rank fragments, one tab per entry of the leagues_cross_rank string
 * array, all filled from one presenter request. Setup in initViewsAndEvents creates the tabs, the
 * pager adapter and TeamRankPresenterImpl, then triggers onRefresh, which requests the data after
 * a short delay. Results come back through refreshListData or showError. They arrive as a hash
 * list keyed by tab index, cached in mIntegralRankData so a tab switch can show the matching slice
 * at once. The isRefresing flag links these steps: it stops overlapping requests and makes a newly
 * selected tab show loading while a request is still pending.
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
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesCrossRankFragment;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.view.QtHashListView;

import java.util.ArrayList;
import java.util.List;

public class LeaguesCrossRankActivity extends BaseActivity implements QtHashListView<TeamRankCommonEntity> {

    List<BaseEntity> mCategoryList;
    @Bind(R.id.fragment_match_pager)
    XViewPager mViewPager;
    @Bind(R.id.fragment_team_integralrank_smart)
    SmartTabLayout mSmartTabLayout;

    private Logger logger = Logger.getLogger(LeaguesCrossRankActivity.class);

    private TeamRankPresenterImpl mRankListPresenter = null;
    private LeaguesRankPagerAdapter mConcededRankAdapter = null;
    private String mCurrentMatchCategory = null;
    /**
     * Selected tab index, used both to pick the fragment to update and as the string key into the
     * response map.
     */
    private int mCurrentPosition = 0;

    /**
     * True between scheduling a load in onRefresh and the presenter calling refreshListData or
     * showError.
     */
    private boolean isRefresing = false;

    /**
     * Most recent non-empty response; it lets tab switches reuse the data without reloading, and
     * stays null until the first load succeeds.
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
        // The up arrow finishes the activity; every other item is handled by the base class, whose
        // result is returned.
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
        // Reset here so that a retry after an error is not blocked by the pending-request guard in
        // onRefresh.
        isRefresing = false;
    }

    @Override
    public void showLoading(String msg) {
        // Only the fragment of the selected tab is told to show the spinner.
        mConcededRankAdapter.getItem(mCurrentPosition).showLoading(msg);
    }

    @Override
    public void hideLoading() {
        // Every tab's fragment hides its spinner, not just the current one.
        for (int i = 0;i < mConcededRankAdapter.getCount();i++){
            mConcededRankAdapter.getItem(i).hideLoading();
        }
    }


    public void showLoadingbyPosition(int position){
        // All spinners are cleared before the chosen position shows loading with a null message,
        // so only one tab shows it.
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

        // One tab per array entry, with the entry used for both fields of BaseEntity.
        String[] categoryArray = getResources().getStringArray(R.array.leagues_cross_rank);

        for (int n = 0; n < categoryArray.length; n++) {
            mCategoryList.add(new BaseEntity(categoryArray[n], categoryArray[n]));
        }

        // An offscreen limit equal to the tab count keeps all pages retained by the pager.
        mViewPager.setOffscreenPageLimit(mCategoryList.size());
        // The same 8 is passed to the presenter in onRefresh.
        mConcededRankAdapter = new LeaguesRankPagerAdapter(getSupportFragmentManager(), mCategoryList, 8);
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

                LeaguesCrossRankFragment item = (LeaguesCrossRankFragment) mViewPager.getAdapter().instantiateItem(mViewPager, position);
                mCurrentPosition = position;
                // A pending request leaves the new tab in a loading state until refreshListData
                // runs; otherwise the cached data is applied, so selecting tab 3 reads key "3".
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


        // Offline, the error view's click handler restores the content and retries the load.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (mSmartTabLayout != null) {
                onRefresh();
            }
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

        // Both a pending request and a missing tab layout skip the load, and the flag is only set
        // when the load is actually scheduled.
        if (!isRefresing && mSmartTabLayout != null) {
            // The presenter call runs 200 ms later on the tab layout's message queue.
            mSmartTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {

                    mRankListPresenter.loadRankData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 8, false);
                }
            }, 200);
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
        // A null or empty response is ignored, leaving the cached data and the displayed lists
        // unchanged.
        if (responseListEntity != null && responseListEntity.getHashList() != null &&
                !responseListEntity.getHashList().isEmpty()) {
            mIntegralRankData = responseListEntity;
            // The tab index turned into a string is the map key, so tab 0 reads "0"; a missing key
            // hands null to the fragment.
            mConcededRankAdapter.getItem(mCurrentPosition).refreshListData(position, responseListEntity.getHashList().get("" + mCurrentPosition));
        }
    }

    @Override
    public void refreshListData(ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {
        // The pending flag and all spinners are cleared before the new data goes to the current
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
