/*
 * Shows league saves rankings split into tabs, one per entry of a string-array resource, each tab
 * a fragment supplied by the pager adapter. Setup builds the tabs, links the tab strip to the
 * pager, and schedules one load through the presenter. The whole response is cached, so a tab
 * selected later gets its list from the cache without another request. The isRefresing flag ties
 * these paths together: it blocks duplicate loads and decides whether a newly selected tab shows a
 * spinner or data.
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
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesSaveRankFragment;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.view.QtHashListView;

import java.util.ArrayList;
import java.util.List;

public class LeaguesSavesRankActivity extends BaseActivity implements QtHashListView<TeamRankCommonEntity> {
    private Logger logger = Logger.getLogger(LeaguesSavesRankActivity.class);
    @Bind(R.id.fragment_match_pager)
    XViewPager mViewPager;

    @Bind(R.id.fragment_team_integralrank_smart)
    SmartTabLayout mSmartTabLayout;

    List<BaseEntity> mCategoryList;
    private TeamRankPresenterImpl mRankListPresenter = null;
    private LeaguesRankPagerAdapter mRankAdapter = null;
    private String mCurrentMatchCategory = null;
    private int mCurrentPosition = 0;
    /**
     * Last non-empty response, kept so tabs selected later can be filled from it; null until a
     * load returns data.
     */
    private ResponseHashListEntity<TeamRankCommonEntity> mIntegralRankData;
    /**
     * True from the moment a load is scheduled until refreshListData or showError clears it.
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
        boolean isCustomHandle = false;

        // The toolbar's up arrow closes this screen; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            isCustomHandle = true;
        } else {
            isCustomHandle = super.onOptionsItemSelected(item);
        }

        return isCustomHandle;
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
        // Clearing the flag after a failed load lets the next onRefresh call schedule a new
        // request.
        super.showError(msg);
        isRefresing = false;
    }

    @Override
    public void showLoading(String msg) {
        // Only the fragment of the tab now shown gets the spinner.
        mRankAdapter.getItem(mCurrentPosition).showLoading(msg);
    }

    @Override
    public void hideLoading() {
        // Clears the spinner on every page, because a tab switch during a load can leave one
        // showing on a page that is no longer selected.
        for (int i = 0; i < mRankAdapter.getCount(); i++) {
            mRankAdapter.getItem(i).hideLoading();
        }
    }

    public void showLoadingbyPosition(int position) {
        // All pages are cleared first, so only the given page is left showing a spinner.
        hideLoading();
        mRankAdapter.getItem(position).showLoading(null);
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setTitle("");

        // One tab per array entry; with three entries the pager gets pages 0, 1 and 2, which
        // become the lookup keys "0", "1" and "2".
        mCategoryList = new ArrayList<>();
        String[] categoryArray = getResources().getStringArray(R.array.leagues_saves_rank);
        for (int n = 0; n < categoryArray.length; n++) {
            mCategoryList.add(new BaseEntity(categoryArray[n], categoryArray[n]));
        }
        // Keeping every page alive off screen means no tab's fragment is torn down while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(mCategoryList.size());
        mRankAdapter = new LeaguesRankPagerAdapter(getSupportFragmentManager(), mCategoryList, 13);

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
                LeaguesSaveRankFragment tmpFragment = (LeaguesSaveRankFragment) mViewPager.getAdapter().instantiateItem(mViewPager, position);

                // Stored before either branch, because showLoadingbyPosition and UpdateData both
                // work on the current position.
                mCurrentPosition = position;

                // While a load is pending the new tab only shows a spinner; otherwise it is filled
                // from the cache, and nothing happens if the cache is still null.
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

        // Built with this activity as its view; onRefresh is the only caller of its load method in
        // this class.
        mRankListPresenter = new TeamRankPresenterImpl(mContext, this);

        // Without a connection no load is scheduled; the error view's click handler calls
        // restore() and then onRefresh() to retry.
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

    private void UpdateData(int currentPager, ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {
        // A null or empty response changes nothing, so the previous cache and fragment contents
        // stay as they were.
        if (responseListEntity == null || responseListEntity.getHashList() == null || responseListEntity.getHashList().isEmpty()) {
            return;
        }

        mIntegralRankData = responseListEntity;

        // The map is keyed by the tab index as a string, e.g. position 2 looks up "2"; the key
        // comes from mCurrentPosition, while currentPager is only passed on to the fragment.
        List<TeamRankCommonEntity> data = responseListEntity.getHashList().get("" + mCurrentPosition);

        mRankAdapter.getItem(mCurrentPosition).refreshListData(currentPager, data);
    }

    @Override
    public void refreshListData(ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {
        // Clearing the flag before updating means a tab selected afterwards is filled from the
        // cache instead of showing a spinner.
        isRefresing = false;
        hideLoading();
        UpdateData(mCurrentPosition, responseListEntity);
    }

    @Override
    public void addMoreListData(ResponseHashListEntity<TeamRankCommonEntity> responseListEntity) {

    }

    @Override
    public void navigateToNewsDetail(String newsId, int newsFromType, TeamRankCommonEntity entity) {

    }

    public void onRefresh() {
        // Both conditions must hold; when the tab strip is null nothing is scheduled and the flag
        // stays false, so a later call can try again.
        if (!isRefresing && mSmartTabLayout != null) {
            // The request runs 200 ms later on the UI thread, while the flag below is set at once,
            // so calls within that delay are ignored.
            mSmartTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRankListPresenter.loadRankData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 13, false);

                }
            }, 200);
            isRefresing = true;
        }

    }
}
