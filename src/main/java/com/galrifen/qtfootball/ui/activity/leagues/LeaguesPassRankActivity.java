/*
 * Shows league pass rankings in tabs laid out like the integral rank screen: one pager page per
 * entry of a string array, with a tab strip over the pager. Data comes from
 * TeamRankPresenterImpl.loadRankData with the argument 7, the same value given to the pager
 * adapter. Every load start goes through onRefresh, which sets isRefresing and delays the request.
 * refreshListData caches the response and fills the selected tab. While the flag is set, tab
 * switches show loading; otherwise they redraw from the cache. refreshListData and showError clear
 * the flag.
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
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesPassRankFragment;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.view.QtHashListView;

import java.util.ArrayList;
import java.util.List;

public class LeaguesPassRankActivity extends BaseActivity implements QtHashListView<TeamRankCommonEntity> {

    private Logger logger = Logger.getLogger(LeaguesPassRankActivity.class);

    /** 可切换的teamCategory集合 */
    List<BaseEntity> mCategoryList;

    @Bind(R.id.fragment_match_pager)
    XViewPager mViewPager;
    @Bind(R.id.fragment_team_integralrank_smart)
    SmartTabLayout mSmartTabLayout;

    private TeamRankPresenterImpl mRankListPresenter = null;
    private LeaguesRankPagerAdapter mRankAdapter = null;
    /**
     * Last non-empty response, kept for tab switches. It stays null until a load returns data.
     */
    private ResponseHashListEntity<TeamRankCommonEntity> mIntegralRankData;
    private String mCurrentMatchCategory = null;
    /**
     * Selected tab index. It chooses both the fragment and the hash key: index 1 reads key "1".
     */
    private int mCurrentPosition = 0;
    /** 是否正在刷新 **/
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
        boolean result = false;
        // The up arrow closes this screen; any other item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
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
    public void showError(String msg) {
        // Clearing the flag lets onRefresh retry after a failure, and tab switches go back to the
        // cache.
        super.showError(msg);
        isRefresing = false;
    }

    @Override
    public void showLoading(String msg) {
        // Loading appears only on the selected tab, while hideLoading clears every tab.
        mRankAdapter.getItem(mCurrentPosition).showLoading(msg);
    }

    @Override
    public void hideLoading() {
        for(int i=0; i<mRankAdapter.getCount(); i++)
            mRankAdapter.getItem(i).hideLoading();
    }

    public void showLoadingbyPosition(int pos) {
        // Hides loading on all tabs before showing it on the chosen one, so only one page shows
        // loading.
        hideLoading();
        mRankAdapter.getItem(pos).showLoading(null);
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
        // Each array string fills both BaseEntity values, and the array order sets the tab order
        // and the hash keys.
        String[] categoryArray = getResources().getStringArray(R.array.leagues_pass_rank);
        for(int n=0;n<categoryArray.length;n++) {
            mCategoryList.add(new BaseEntity(categoryArray[n], categoryArray[n]));
        }
        // Keeps every tab's page in the pager instead of destroying pages scrolled away.
        mViewPager.setOffscreenPageLimit(mCategoryList.size());

        // The 7 here matches the value onRefresh passes to loadRankData.
        mRankAdapter = new LeaguesRankPagerAdapter(getSupportFragmentManager(), mCategoryList, 7);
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
                LeaguesPassRankFragment currentFragment = (LeaguesPassRankFragment) mViewPager.getAdapter().instantiateItem(mViewPager, position);
                // Stored first so that UpdateData and a later refreshListData target the page now
                // on screen.
                mCurrentPosition = position;
                // A load in flight means the new page can only show loading; otherwise it is
                // filled from the cached response.
                if(isRefresing == true) {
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
        if (NetUtils.isNetworkConnected(mContext)) {
            // Both the first load and the network-error retry go through onRefresh, so the
            // in-flight check and the 200 ms delay apply to each.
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
        // Needs no load in flight and a bound tab strip, since the request is posted on the strip.
        // The flag is set at once, so a tab switch within the 200 ms gap shows loading.
        if(isRefresing == false && mSmartTabLayout != null) {
            mSmartTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRankListPresenter.loadRankData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 7, false);
                }
            }, 200L);
            isRefresing = true;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    /**
     * No status-bar translucency and no event bus registration; the null transition mode goes with
     * a toggle that returns false.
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

    private void UpdateData(int position, ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {
        // A null response, null hash or empty hash is ignored, so the cache and the visible list
        // keep their last data.
        if(responseListEntity == null || responseListEntity.getHashList() == null || responseListEntity.getHashList().isEmpty())  {
            return;
        } else {
            mIntegralRankData = responseListEntity;
            // The tab's list is taken by the string form of its index, so position 2 reads key
            // "2", and is passed on through an unchecked raw List cast.
            mRankAdapter.getItem(mCurrentPosition).refreshListData(position, (List) responseListEntity.getHashList().get("" + mCurrentPosition));
        }
    }

    @Override
    public void refreshListData(ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {
        // Clearing the flag and all loading states before showing data makes later tab switches
        // redraw from the cache.
        isRefresing = false;
        hideLoading();
        UpdateData(mCurrentPosition, responseListEntity);
    }

    @Override
    public void addMoreListData(ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {

    }

    @Override
    public void navigateToNewsDetail(String key, int position, TeamRankCommonEntity entity) {

    }

}
