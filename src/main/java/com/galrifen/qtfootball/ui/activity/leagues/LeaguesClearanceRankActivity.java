/*
 * Shows clearance ranking lists in a view pager with one page per string in a resource array, with
 * a tab strip above it; the first page is always the starting one. initViewsAndEvents builds the
 * pages and tabs, then either starts onRefresh or shows a network error with a retry. onRefresh
 * posts a delayed presenter request. The QtHashListView callback refreshListData clears the
 * refresh flag, hides every page's spinner and hands the current page its list. The whole response
 * is cached, so switching tabs redraws from the cache. The isRefresing flag is shared by
 * onRefresh, showError, refreshListData and the page listener.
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

import com.github.obsessive.library.base.BaseAppCompatActivity;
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
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesClearanceRankFragment;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.view.QtHashListView;

import java.util.ArrayList;
import java.util.List;

public class LeaguesClearanceRankActivity extends BaseActivity implements QtHashListView<TeamRankCommonEntity> {

    @Bind(R.id.fragment_match_pager)
    XViewPager mViewPager;
    /**
     * One entry per string of the array; its size sets both the page count and the offscreen
     * limit.
     */
    List<BaseEntity> mCategoryList;

    @Bind(R.id.fragment_team_integralrank_smart)
    SmartTabLayout mSmartTabLayout;


    private Logger logger = Logger.getLogger(LeaguesClearanceRankActivity.class);

    private TeamRankPresenterImpl mRankListPresenter = null;

    private LeaguesRankPagerAdapter mRankAdapter = null;


    /**
     * The last non-empty response, keyed by page index as a string, so the second tab reads key
     * "1".
     */
    private ResponseHashListEntity<TeamRankCommonEntity> mIntegralRankData;

    private String mCurrentMatchCategory = null;

    /**
     * Stays 0 until a page is selected, since no extras are read; it picks both the fragment to
     * update and the cache key.
     */
    private int mCurrentPosition = 0;

    /**
     * True from the moment onRefresh schedules a request until refreshListData or showError runs.
     * It blocks duplicate requests and chooses between a spinner and cached data on a tab switch.
     */
    private boolean isRefresing = false;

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
        // The toolbar's up arrow closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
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
        // Loading and network-error views are laid over the pager.
        return mViewPager;
    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Clearing the flag lets a later onRefresh send a new request after a failure.
        isRefresing = false;
    }

    @Override
    public void showLoading(String msg) {
        mRankAdapter.getItem(mCurrentPosition).showLoading(msg);
    }

    /**
     * Hides the spinner on every page, since the user may have swiped to another tab during the
     * refresh.
     */
    @Override
    public void hideLoading() {
        for (int n = 0; n < mRankAdapter.getCount(); n++) {
            mRankAdapter.getItem(n).hideLoading();
        }
    }


    /**
     * Moves the spinner to the given page by hiding it everywhere first.
     */
    public void showLoadingbyPosition(int position) {
        hideLoading();
        mRankAdapter.getItem(position).showLoading(null);
    }


    @Override
    protected void initViewsAndEvents() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setTitle("");

        mCategoryList = new ArrayList<>();
        // Each array string serves as both fields of its BaseEntity.
        String[] matchArray = getResources().getStringArray(R.array.leagues_clearance_rank);
        for (int n = 0; n < matchArray.length; n++) {
            mCategoryList.add(new BaseEntity(matchArray[n], matchArray[n]));
        }
        // A limit equal to the page count keeps every page's fragment alive while it is off
        // screen.
        mViewPager.setOffscreenPageLimit(mCategoryList.size());
        // The 10 here matches the 10 sent with the request in onRefresh.
        mRankAdapter = new LeaguesRankPagerAdapter(getSupportFragmentManager(), mCategoryList, 10);
        mViewPager.setAdapter(mRankAdapter);

        mSmartTabLayout.setDistributeEvenly(true);
        mSmartTabLayout.setViewPager(mViewPager);

        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {


            }

            @Override
            public void onPageSelected(int position) {
                logger.i("onPageSrcolled-------------------position =" + position + "   isRefresing =" + isRefresing);
                LeaguesClearanceRankFragment fragment = (LeaguesClearanceRankFragment) (mViewPager.getAdapter()).instantiateItem(mViewPager, position);
                mCurrentPosition = position;
                // During a refresh, only the spinner moves to the new tab. Otherwise the tab is
                // filled from the cache; selecting position 1 passes the cached list under key
                // "1".
                if (isRefresing) {
                    showLoadingbyPosition(position);
                } else {
                    UpdateData(mCurrentPosition, mIntegralRankData);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // The presenter must exist before onRefresh, because the posted request reads it.
        mRankListPresenter = new TeamRankPresenterImpl(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            onRefresh();
        } else {
            // When offline, the retry click restores the content view and then asks for data.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restore();
                    onRefresh();
                }
            });
        }


        mRankAdapter.getItem(mCurrentPosition);
    }


    /**
     * Skips the call while a request is pending or the tab strip is unbound. The flag is set right
     * away, so a second call within the 200 ms delay does nothing.
     */
    public void onRefresh() {
        if (!isRefresing && mSmartTabLayout != null) {
            mSmartTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRankListPresenter.loadRankData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 10, false
                    );
                }
            }, 200L);
            isRefresing = true;

        }
    }


    /**
     * Network changes trigger nothing here; reloading happens only through the error-view retry.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    /**
     * These overrides turn off translucency, event-bus registration and custom transitions in the
     * base activity.
     */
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    /**
     * A null or empty response is ignored, keeping the earlier cache and list. Otherwise the
     * response is cached and only the current page receives its list.
     */
    private void UpdateData(int position, ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {
        if (responseListEntity != null && responseListEntity.getHashList() != null && !responseListEntity.getHashList().isEmpty()) {
            mIntegralRankData = responseListEntity;
            mRankAdapter.getItem(mCurrentPosition).refreshListData(position, responseListEntity.getHashList().get("" + mCurrentPosition));
        }
    }

    @Override
    public void refreshListData(ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {
        // The flag is cleared and spinners are hidden before the data is shown, so later tab
        // switches read from the cache.
        isRefresing = false;
        hideLoading();
        UpdateData(mCurrentPosition, responseListEntity);
    }

    /**
     * Left empty; results are only ever loaded in full by refreshes.
     */
    @Override
    public void addMoreListData(ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {

    }

    @Override
    public void navigateToNewsDetail(String articleId, int position, TeamRankCommonEntity articleMessageInsiderEntity) {

    }
}
