/*
 * Shows dribble rankings as tabs over a pager, one page per entry of the leagues_dribble_rank
 * string array, with each page a fragment from LeaguesRankPagerAdapter. Setup builds the tabs and
 * pager, then either asks TeamRankPresenterImpl for data or shows a network-error view whose click
 * retries. The presenter answers through refreshListData or showError. One response holds a list
 * per tab keyed by tab index and is cached, so tab switches render without a new request. The
 * isRefresing flag, shared by onRefresh, onPageSelected and both callbacks, decides whether a
 * selected page shows a spinner or the cached data.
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
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesDribbleRankFragment;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.view.QtHashListView;

import java.util.ArrayList;
import java.util.List;

public class LeaguesDribbleRankActivity extends BaseActivity implements QtHashListView<TeamRankCommonEntity> {

    private Logger logger = Logger.getLogger(LeaguesDribbleRankActivity.class);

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

        boolean result = false;
        // The up arrow enabled in initViewsAndEvents arrives as android.R.id.home and closes the
        // screen; other items go to the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
            result = true;
        }else{
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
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
    public void showError(String error) {
        super.showError(error);
        // Clearing the flag lets the next onRefresh call start a request again.
        isRefresing = false;
    }

    @Override
    public void showLoading(String msg) {
        mRankAdapter.getItem(mCurrentPosition).showLoading(msg);
    }

    @Override
    public void hideLoading() {
        // Every page is cleared, not only the current one, because swiping during a load can leave
        // the spinner on any page.
        for (int i = 0; i < mRankAdapter.getCount(); i++) {
            mRankAdapter.getItem(i).hideLoading();
        }
    }
    /**
     * All pages are cleared first, so the spinner shows on one page at a time.
     */
    public void showLoadingbyPosition(int position){
        hideLoading();
        mRankAdapter.getItem(position).showLoading(null);
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setTitle("");
        mCategoryList = new ArrayList<BaseEntity>();
        String[] categoryArray = getResources().getStringArray(R.array.leagues_dribble_rank);
        // Each array entry becomes a BaseEntity with the same string for both arguments; the list
        // size sets the tab and page count.
        for(int n=0; n<categoryArray.length; n++) {
            mCategoryList.add(new BaseEntity(categoryArray[n],categoryArray[n]));
        }
        // A limit equal to the page count keeps every created page alive rather than dropping
        // pages far from the current one.
        mViewPager.setOffscreenPageLimit(mCategoryList.size());
        // This 9 is the same value onRefresh passes to loadRankData.
        mRankAdapter = new LeaguesRankPagerAdapter(getSupportFragmentManager(), mCategoryList,9);
        mViewPager.setAdapter(mRankAdapter);

        mSmartTabLayout.setDistributeEvenly(true);
        mSmartTabLayout.setViewPager(mViewPager);

        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                logger.i("onPageSrcolled-------------------position =" + position+"   isRefresing ="+isRefresing);
                LeaguesDribbleRankFragment leaguesIntegralrankFragment = (LeaguesDribbleRankFragment) mViewPager.getAdapter().instantiateItem(mViewPager, position);
                // The position is stored before branching because UpdateData and later showLoading
                // calls read mCurrentPosition.
                mCurrentPosition = position;

                // While a request is pending, the new page gets the spinner. Otherwise it is
                // filled from the cache, so selecting the third tab reads the list under key "2".
                if(isRefresing){
                    showLoadingbyPosition(position);
                }else {
                    UpdateData(mCurrentPosition,mIntegralRankData);

                }

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mRankListPresenter = new TeamRankPresenterImpl(mContext, this);
        // With no connection the error view is shown instead. onNetworkConnected is empty, so a
        // retry happens only when the user taps that view, which calls restore and then onRefresh.
        if (NetUtils.isNetworkConnected(mContext)) {
            onRefresh();
        } else {
            super.toggleNetworkError(true, new View.OnClickListener() {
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
     * Skips the call if a load is pending or the tab layout is not bound. The flag is set at once
     * while the request waits 200 ms, so repeat calls in that gap are ignored and tab switches
     * already show the spinner.
     */
    public void onRefresh() {
        if (!isRefresing && mSmartTabLayout != null) {
            mSmartTabLayout.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mRankListPresenter.loadRankData(TAG_LOG,Constants.EVENT_REFRESH_DATA,9,false);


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
    /**
     * Assigned by the companion ViewBinder, which fails if either id is missing from the layout.
     */
    @Bind(R.id.fragment_team_integralrank_smart)
    SmartTabLayout mSmartTabLayout;

    @Bind(R.id.fragment_match_pager)
    XViewPager mViewPager;

    List<BaseEntity> mCategoryList;
    private TeamRankPresenterImpl mRankListPresenter = null;
    private LeaguesRankPagerAdapter mRankAdapter = null;
    private ResponseHashListEntity<TeamRankCommonEntity> mIntegralRankData;
    private int mCurrentPosition = 0;
    private boolean isRefresing = false;
    @Override
    public void refreshListData(ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {
        // Clearing the flag first makes later tab switches render cached data instead of a
        // spinner.
        isRefresing = false;
        hideLoading();
        UpdateData(mCurrentPosition, responseListEntity);
    }
    /**
     * A null, missing or empty map returns early and keeps the earlier cache. Otherwise the
     * response is cached and the current page's fragment gets the list stored under its index as a
     * string; for example, index 0 reads key "0".
     */
    private void UpdateData(int currentPosition, ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {
        if(responseListEntity ==null || responseListEntity.getHashList()==null || responseListEntity.getHashList().isEmpty()){
            return;
        }

        this.mIntegralRankData = responseListEntity;
        mRankAdapter.getItem(mCurrentPosition).refreshListData(currentPosition, (List) this.mIntegralRankData.getHashList().get(""+mCurrentPosition));

    }
    @Override
    public void addMoreListData(ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {

    }
    @Override
    public void navigateToNewsDetail(String newsId, int newsType, TeamRankCommonEntity newsEntity) {

    }


}
