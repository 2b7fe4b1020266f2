/*
 * Shows a ranking screen with one pager tab per entry of a string array, all filled from a single
 * request whose response maps each tab's index, as a string, to that tab's list.
 * initViewsAndEvents builds the tabs, adapter and page listener, then either calls onRefresh or
 * shows a network-error view with a retry. onRefresh posts the presenter request and raises
 * isRefresing; the view callbacks refreshListData and showError both lower it again. The last
 * non-empty response is cached, so switching tabs redraws from it without a new request, while a
 * tab chosen during a request only shows loading.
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
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesGoalRankFragment;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.view.QtHashListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:    射手榜
 */
public class LeaguesGoalsRankActivity extends BaseActivity implements QtHashListView<TeamRankCommonEntity> {

    // 日志
    private Logger logger = Logger.getLogger(LeaguesGoalsRankActivity.class);

    // 数据
    private TeamRankPresenterImpl mRankListPresenter = null;
    /**
     * Created in initViewsAndEvents; the loading and data methods all go through it, so none of
     * them may run before that.
     */
    private LeaguesRankPagerAdapter mIntegralRankAdapter = null;
    /**
     * One entry per tab, each built with the same array string in both fields.
     */
    List<BaseEntity> mCategoryList;
    /**
     * Index of the selected tab, also used as the response map key for its list, so tab 1 reads
     * key "1".
     */
    private int mCurrentPosition = 0;
    /**
     * True from the moment onRefresh posts a request until refreshListData or showError runs; it
     * blocks a second request and makes tab changes show loading instead of cached data.
     */
    private boolean isRefresing = false;
    /**
     * Last response with a non-empty map, replayed on tab changes; while still null, tab changes
     * draw nothing.
     */
    private ResponseHashListEntity<TeamRankCommonEntity> mIntegralRankData;
    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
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

    /**
     * Hands the pager to the base class as its loading target.
     */
    @Override
    protected View getLoadingTargetView() {
        return mViewPager;
    }

    /**
     * Clears isRefresing after installing the retry handler so the retry's onRefresh is not
     * dropped by its guard; the retry waits 200 ms, restores the normal view, then requests again.
     */
    @Override
    public void showError(String errorMsg) {
        toggleShowError(true, errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSmartTabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        restore();
                        onRefresh();
                    }
                }, 200);
            }
        });
        isRefresing = false;
    }

    /**
     * Only the selected tab's fragment shows the message.
     */
    public void showLoading(String msg) {
        mIntegralRankAdapter.getItem(mCurrentPosition).showLoading(msg);
    }

    /**
     * Clears loading on every fragment, since the user may have moved across several tabs while a
     * request was running.
     */
    public void hideLoading() {
        for (int n = 0; n < mIntegralRankAdapter.getCount(); n++) {
            mIntegralRankAdapter.getItem(n).hideLoading();
        }
    }

    /**
     * Hides loading everywhere first so that only the newly chosen page shows it.
     */
    public void showLoadingbyPosition(int position){
        hideLoading();
        mIntegralRankAdapter.getItem(position).showLoading(null);
    }

    @Bind(R.id.fragment_team_integralrank_smart)
    SmartTabLayout mSmartTabLayout;

    @Bind(R.id.fragment_match_pager)
    XViewPager mViewPager;

    /**
     * 初始化视图和事件
     */
    @Override
    protected void initViewsAndEvents() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setTitle("");
        /**
         *  初始化榜单分类
         */
        mCategoryList = new ArrayList<BaseEntity>();
        // Its length fixes how many tabs and fragments exist.
        String[] mCategoryArray = getResources().getStringArray(R.array.team_stat_goals_rank);

        for(int n = 0;n < mCategoryArray.length;n++){
            mCategoryList.add(new BaseEntity(mCategoryArray[n],mCategoryArray[n]));
        }

        // A limit equal to the page count keeps every page's fragment retained once created
        // instead of being dropped on swipe.
        mViewPager.setOffscreenPageLimit(mCategoryList.size());
        // The value 3 matches the one onRefresh passes to loadRankData.
        mIntegralRankAdapter = new LeaguesRankPagerAdapter(getSupportFragmentManager(),mCategoryList,3);
        mViewPager.setAdapter(mIntegralRankAdapter);

        mSmartTabLayout.setDistributeEvenly(true);
        mSmartTabLayout.setViewPager(mViewPager);
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                logger.i("onPageSrcolled-------------------position =" + position+"   isRefresing ="+isRefresing);
                LeaguesGoalRankFragment loadVPFragment = (LeaguesGoalRankFragment)(mViewPager.getAdapter()).instantiateItem(mViewPager, position);
                // Must be set before UpdateData, which reads mCurrentPosition both to choose the
                // fragment and to build the map key.
                mCurrentPosition = position;
                // During a request the new tab only shows loading; otherwise it is redrawn from
                // the cached response.
                if(isRefresing){
                    showLoadingbyPosition(position);
                }else{
                    UpdateData(mCurrentPosition,mIntegralRankData);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The presenter receives this activity as its QtHashListView.
        mRankListPresenter = new TeamRankPresenterImpl(mContext, this);
        // Offline at start, no request is sent; the network-error view's retry restores the screen
        // and tries onRefresh.
        if (NetUtils.isNetworkConnected(mContext)) {
            onRefresh();
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    restore();
                    onRefresh();
                }
            });
        }

        mIntegralRankAdapter.getItem(mCurrentPosition);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * 联赛排名数据请求
     */
    public void onRefresh() {
        // The null check covers calls made before the views are bound; the flag drops repeat calls
        // while a request is outstanding.
        if(!isRefresing &&  mSmartTabLayout!=null) {
            mSmartTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 200 ms later on the UI thread through the tab strip's handler.
                    mRankListPresenter.loadRankData(TAG_LOG, Constants.EVENT_REFRESH_DATA,3,false);
                }
            }, 200);
            // Raised immediately rather than when the posted request runs, so a second onRefresh
            // within the 200 ms delay is also dropped.
            isRefresing=true;
        }
    }


    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     *  控制排名列表的数据刷新
     * @param position
     * @param responseListEntity
     */
    private void UpdateData(int position,ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {
        // Null, mapless or empty responses are ignored, leaving both the cache and the shown
        // fragment unchanged.
        if (responseListEntity != null && responseListEntity.getHashList() != null && !responseListEntity.getHashList().isEmpty()) {
            mIntegralRankData = responseListEntity;
            // The fragment and the key both come from mCurrentPosition, e.g. tab 2 reads key "2";
            // the position argument is only passed on to the fragment, and both callers pass
            // mCurrentPosition.
            mIntegralRankAdapter.getItem(mCurrentPosition).refreshListData(position, responseListEntity.getHashList().get(""+mCurrentPosition));
        }
    }

    @Override
    public void refreshListData(ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {
        // The flag is lowered first so later tab switches use the cache; loading is then cleared
        // on all pages before the selected tab is filled.
        isRefresing = false;
        hideLoading();
        UpdateData(mCurrentPosition, responseListEntity);
    }

    @Override
    public void addMoreListData(ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {

    }

    @Override
    public void navigateToNewsDetail(String url, int iconType, TeamRankCommonEntity responseListEntity) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_choose_compare, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        // The Up arrow closes the screen; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
}
