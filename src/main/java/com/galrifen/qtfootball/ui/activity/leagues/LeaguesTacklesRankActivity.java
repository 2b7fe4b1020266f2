/*
 * Shows a tackles ranking split into tabs, one page per title in R.array.leagues_tackles_rank, all
 * served by LeaguesRankPagerAdapter with type 12 and shown by SmartTabLayout. On start, if online,
 * onRefresh posts a presenter load 200 ms later and raises isRefresing. refreshListData receives
 * the result, lowers the flag, clears every page's loader and gives the current page's fragment
 * the entry keyed by its index. The result is kept so that later tab switches either show a loader
 * while a load is pending or reuse the cached data.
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
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesTackleRankFragment;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.view.QtHashListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢断王
 */
public class LeaguesTacklesRankActivity extends BaseActivity implements QtHashListView<TeamRankCommonEntity> {
    /**
     * The pager doubles as the view returned by getLoadingTargetView.
     */
    @Bind(R.id.fragment_match_pager)
    XViewPager mViewPager;

    private Logger logger = Logger.getLogger(LeaguesTacklesRankActivity.class);

    @Bind(R.id.fragment_team_integralrank_smart)
    SmartTabLayout mSmartTabLayout;
    // 请求数据的Presenter
    private TeamRankPresenterImpl mRankListPresenter = null;
    // ViewPager Adapter
    private LeaguesRankPagerAdapter mRankAdapter = null;
    /**
     * Holds one entry per tab title, with the title used for both constructor arguments.
     */
    List<BaseEntity> mCategoryList; // 分类列表对象
    /**
     * Holds the last non-empty result, which tab switches reuse.
     */
    private ResponseHashListEntity<TeamRankCommonEntity> mIntegralRankData;
    /**
     * This index also selects the result entry: page 1 reads the key "1".
     */
    private int mCurrentPosition = 0;//当前选中的页面位置
    /**
     * Is set when onRefresh schedules a load and cleared in refreshListData or showError. While it
     * is set, onRefresh does nothing.
     */
    private boolean isRefresing = false;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu ve) {
        // Returning true makes the menu show.
        getMenuInflater().inflate(R.menu.menu_choose_compare, ve);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The up arrow enabled in initViewsAndEvents finishes the activity.
            case android.R.id.home: {
                finish();
                result = true;
                break;
            }
            default: {
                result = super.onOptionsItemSelected(item);
            }
        }
        return result;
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
    public void showError(String errorType) {
        super.showError(errorType);
        // Lowering the flag lets the retry path schedule a new load.
        isRefresing = false;

    }


    @Override
    public void showLoading(String msg) {
        // Only the selected page shows the loading state.
        mRankAdapter.getItem(mCurrentPosition).showLoading(msg);
    }

    @Override
    public void hideLoading() {
        // All pages are cleared because a tab switched to during a load may also be showing its
        // loader.
        for (int i = 0; i < mRankAdapter.getCount(); i++) {
            mRankAdapter.getItem(i).hideLoading();
        }

    }


    public void showLoadingbyPosition(int position) {
        // Clearing every loader first leaves only the given page loading.
        hideLoading();
        mRankAdapter.getItem(position).showLoading(null);
    }


    @Override
    protected void initViewsAndEvents() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setTitle("");
        mCategoryList = new ArrayList<BaseEntity>();
        // The tab count equals the length of this array.
        String[] pagetitle = this.getResources().getStringArray(R.array.leagues_tackles_rank);
        for (int i = 0; i < pagetitle.length; i++) {
            mCategoryList.add(new BaseEntity(pagetitle[i], pagetitle[i]));
        }
        // A limit equal to the page count keeps every page alive across tab switches.
        mViewPager.setOffscreenPageLimit(mCategoryList.size());
        // This 12 matches the 12 that onRefresh passes to loadRankData.
        mRankAdapter = new LeaguesRankPagerAdapter(getSupportFragmentManager(), mCategoryList, 12);
        mViewPager.setAdapter(mRankAdapter);
        mSmartTabLayout.setDistributeEvenly(true);
        mSmartTabLayout.setViewPager(mViewPager);
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                logger.i("onPageSrcolled-------------------position =" + position + "   isRefresing =" + isRefresing);
                // The cast throws if the adapter returns another fragment type for this position.
                LeaguesTackleRankFragment leaguesTackleRankFragment = (LeaguesTackleRankFragment) mViewPager.getAdapter().instantiateItem(mViewPager, position);
                // This is stored first because UpdateData reads mCurrentPosition for both the
                // fragment and the key.
                mCurrentPosition = position;
                // During a pending load the newly selected page only shows its loader. Otherwise
                // it is filled from the cache, or left unchanged if nothing is cached.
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
        // When offline, tapping the error view calls restore and then onRefresh to retry.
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
        mRankAdapter.getItem(mCurrentPosition);

    }

    public void onRefresh() {
        // The tab layout must exist because its view queue runs the delayed request.
        if (!isRefresing && mSmartTabLayout != null) {
            mSmartTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This runs on the UI thread 200 ms after posting.
                    mRankListPresenter.loadRankData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 12, false);
                }
            }, 200);
            // The flag is raised immediately, so repeat calls within the delay are ignored.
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    private void UpdateData(int position, final ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {
        // Null or empty results change neither the cache nor the page.
        if (responseListEntity != null && responseListEntity.getHashList() != null
                && !responseListEntity.getHashList().isEmpty()) {
            mIntegralRankData = responseListEntity;
            // The current index becomes a string key, for example index 3 reads "3".
            mRankAdapter.getItem(mCurrentPosition).refreshListData(position, responseListEntity.getHashList().get("" + mCurrentPosition));

        }

    }


    @Override
    public void refreshListData(ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {
        // The flag is cleared first so later tab switches read the cache instead of showing
        // loaders.
        isRefresing = false;
        hideLoading();
        UpdateData(mCurrentPosition, responseListEntity);
    }

    @Override
    public void addMoreListData(ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {

    }

    @Override
    public void navigateToNewsDetail(String tag, int itemId, TeamRankCommonEntity mtentity) {

    }
}
