/*
 * Shows a league integral ranking split into tabs: one pager page per entry of a string array,
 * with a tab strip over the pager. On start it asks LeaguesIntegralListPresenterImpl for one
 * response that holds every tab's list in a hash keyed by tab index. Results come back through the
 * QtHashListView callbacks: refreshListData caches the response and hands the selected tab's list
 * to that tab's fragment. Switching tabs either shows that tab's loading state while a load is in
 * flight, or redraws from the cached response. The isRefresing flag is set when a load starts,
 * cleared by refreshListData or showError, and blocks a second load from onRefresh.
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
import com.galrifen.qtfootball.bean.leagues.LeaguesIntegralRankEntity;
import com.galrifen.qtfootball.presenter.impl.Leagues.LeaguesIntegralListPresenterImpl;
import com.galrifen.qtfootball.ui.base.BaseActivity;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesIntegralRankFragment;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.view.QtHashListView;

import java.util.ArrayList;
import java.util.List;

public class LeaguesIntegralRankActivity extends BaseActivity implements QtHashListView<LeaguesIntegralRankEntity> {

    private Logger logger = Logger.getLogger(LeaguesIntegralRankActivity.class);

    /** 可切换的teamCategory集合 */
    List<BaseEntity> mCategoryList;

    @Bind(R.id.fragment_match_pager)
    XViewPager mViewPager;
    @Bind(R.id.fragment_team_integralrank_smart)
    SmartTabLayout mSmartTabLayout;

    private LeaguesIntegralListPresenterImpl mLeaguesIntegralListPresenter = null;
    private LeaguesRankPagerAdapter mIntegralRankAdapter = null;
    /**
     * Last non-empty response; tab switches read from it. It stays null until a load returns data,
     * so switching tabs before then redraws nothing.
     */
    private ResponseHashListEntity<LeaguesIntegralRankEntity> mIntegralRankData;
    private String mCurrentMatchCategory = null;
    /**
     * Index of the selected tab. It picks both the fragment to update and the hash key, so index 2
     * reads key "2".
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
        // Only the toolbar's up arrow is handled here, and it closes this screen; other items fall
        // to the base class.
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
        // The pager is given to the base class as its loading target view.
        return mViewPager;
    }

    @Override
    public void showError(String msg) {
        // Clearing the flag after the error is shown lets onRefresh start a new load, and tab
        // switches stop showing loading for the failed request.
        super.showError(msg);
        isRefresing = false;
    }

    @Override
    public void showLoading(String msg) {
        // Only the selected tab's fragment shows loading. hideLoading clears every tab, since the
        // user may have moved to another tab before the data came back.
        mIntegralRankAdapter.getItem(mCurrentPosition).showLoading(msg);
    }

    @Override
    public void hideLoading() {
        for(int i = 0; i< mIntegralRankAdapter.getCount(); i++)
            mIntegralRankAdapter.getItem(i).hideLoading();
    }

    public void showLoadingbyPosition(int pos) {
        // Clears every tab first so that only the newly selected page shows loading.
        hideLoading();
        mIntegralRankAdapter.getItem(pos).showLoading(null);
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setTitle("");

        // Each array string serves as both values of its BaseEntity. The array order fixes the tab
        // order and so the hash keys: tab 0 reads key "0".
        mCategoryList = new ArrayList<>();
        String[] categoryArray = getResources().getStringArray(R.array.team_stat_integral_rank);
        for(int n=0;n<categoryArray.length;n++) {
            mCategoryList.add(new BaseEntity(categoryArray[n], categoryArray[n]));
        }
        // An offscreen limit equal to the tab count lets the pager keep every page instead of
        // destroying pages scrolled away.
        mViewPager.setOffscreenPageLimit(mCategoryList.size());

        mIntegralRankAdapter = new LeaguesRankPagerAdapter(getSupportFragmentManager(), mCategoryList, 1);
        mViewPager.setAdapter(mIntegralRankAdapter);
        mSmartTabLayout.setDistributeEvenly(true);
        mSmartTabLayout.setViewPager(mViewPager);
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                logger.i("onPageSrcolled----------position =" + position + "   isRefresing =" + isRefresing);

                LeaguesIntegralRankFragment currentFragment = (LeaguesIntegralRankFragment) mViewPager.getAdapter().instantiateItem(mViewPager, position);
                // The index is stored before either branch so that UpdateData now, and
                // refreshListData later, both target the page on screen.
                mCurrentPosition = position;
                // While a load is in flight there is nothing new to show, so the new page only
                // shows loading; otherwise it is filled from the cached response.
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

        mLeaguesIntegralListPresenter = new LeaguesIntegralListPresenterImpl(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            if(mSmartTabLayout != null) {
                // The first load is posted on the tab strip to run 200 ms later, yet the flag is
                // set at once, so a tab switch in that gap shows loading instead of reading the
                // still-empty cache.
                mSmartTabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLeaguesIntegralListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, false);
                    }
                }, 200L);
                isRefresing = true;
            }
        } else {
            // Offline, the base class shows a network error; clicking it restores the view, starts
            // the same load and marks it in flight.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restore();
                    mLeaguesIntegralListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, false);
                    isRefresing = true;
                }
            });
        }

        mIntegralRankAdapter.getItem(mCurrentPosition);
    }

    public void onRefresh() {
        // Skips the call while a load is in flight, so repeated refreshes send only one request.
        if(isRefresing == false) {
            mLeaguesIntegralListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, false);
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
     * No status-bar translucency and no event bus registration here; the transition mode is null,
     * paired with a toggle that returns false.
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

    private void UpdateData(int position, ResponseHashListEntity<LeaguesIntegralRankEntity> responseListEntity) {
        // A null response, a null hash or an empty hash is dropped without touching the cache, so
        // the last good data and the visible list stay as they are.
        if(responseListEntity == null || responseListEntity.getHashList() == null || responseListEntity.getHashList().isEmpty()) {
            return;
        } else {
            mIntegralRankData = responseListEntity;
            // The selected tab's list is looked up by the string form of its index, so position 3
            // reads key "3"; the raw List cast passes the entries on unchecked.
            mIntegralRankAdapter.getItem(mCurrentPosition).refreshListData(position, (List) responseListEntity.getHashList().get("" + mCurrentPosition));
        }
    }

    @Override
    public void refreshListData(ResponseHashListEntity<LeaguesIntegralRankEntity> responseListEntity) {
        // The flag is cleared and every loading state hidden before the data is shown, so a later
        // tab switch redraws from the cache instead of showing loading.
        isRefresing = false;
        hideLoading();
        UpdateData(mCurrentPosition, responseListEntity);
    }

    @Override
    public void addMoreListData(ResponseHashListEntity<LeaguesIntegralRankEntity> responseListEntity) {

    }

    @Override
    public void navigateToNewsDetail(String key, int position, LeaguesIntegralRankEntity entity) {

    }
}
