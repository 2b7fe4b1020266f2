/*
 * Shows one match: both scores, team names and icons, the round title and a status line, above a
 * tabbed pager of match pages. initViewsAndEvents reads the match from the shared CurrentMatchData
 * singleton, fills the header and maps the match status to a starting tab index in
 * mCurrentPosition. It then asks the presenter to initialize on the UI thread.
 * initializePagerViews, the CommonContainerView callback, installs the pager adapter, opens the
 * chosen tab and links it to the tab strip. Tapping a team icon opens team statistics for that
 * team's id.
 */
package com.galrifen.qtfootball.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.widgets.XViewPager;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.adapter.MatchStatusContainerPagerAdapter;
import com.galrifen.qtfootball.bean.BaseEntity;
import com.galrifen.qtfootball.bean.MatchEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.Presenter;
import com.galrifen.qtfootball.presenter.impl.MatchContainerPresenterImpl;
import com.galrifen.qtfootball.ui.activity.team.TeamStatInMatchActivity;
import com.galrifen.qtfootball.ui.base.BaseActivity;
import com.galrifen.qtfootball.ui.widget.SmartTabLayoutEx;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.view.CommonContainerView;

import java.util.List;

public class MatchActivity extends BaseActivity implements CommonContainerView {

    private Logger logger = Logger.getLogger(MatchActivity.class);

    /**
     * The bound fields are package-visible rather than private because MatchActivity$$ViewBinder,
     * in the same package, assigns them directly.
     */
    @Bind(R.id.txt_score_team1)
    TextView mTxtScoreTeam1;
    @Bind(R.id.txt_score_team2)
    TextView mTxtScoreTeam2;
    @Bind(R.id.txt_team1)
    TextView mTeam1Name;
    @Bind(R.id.txt_team2)
    TextView mTeam2Name;

    @Bind(R.id.img_team1)
    ImageView mImageTeam1;
    @Bind(R.id.img_team2)
    ImageView mImageTeam2;
    @Bind(R.id.txt_match_title)
    TextView mMatchTitle;

    @Bind(R.id.fragment_match_tab_smart)
    SmartTabLayoutEx mSmartTabLayout;
    @Bind(R.id.fragment_match_pager)
    XViewPager mViewPager;
    @Bind(R.id.txt_match_status)
    TextView mMatchStatus;

    /**
     * Taken from CurrentMatchData rather than from the intent. It is read by the header setup and
     * by gotoTeamDetailInMatch.
     */
    private MatchEntity mMatchEntity;
    private List<BaseEntity> mCategoryList;
    private Presenter mMatchContainerPresenter = null;
    /**
     * This is the tab index the pager opens on. It stays 0 for a not-yet-played match or any
     * status not handled below, and it must be set before the presenter builds the pager.
     */
    int mCurrentPosition = 0;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    /**
     * The intent's extras are ignored; the match comes from CurrentMatchData instead.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandOveredConsume = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // popBackStackImmediate returns false when the back stack is empty, so Up closes
                // the activity only when there is no fragment to pop.
                boolean handledByFragment = getSupportFragmentManager().popBackStackImmediate();
                if (!handledByFragment) {
                    finish();
                }
                break;
            case R.id.action_share:
                shareImage();
                // no break: the share item also goes through the default handling
            default:
                // For the share item and any unknown item, the return value comes from the
                // superclass.
                isHandOveredConsume = super.onOptionsItemSelected(item);
                break;
        }
        return isHandOveredConsume;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_match;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Precondition: CurrentMatchData must already hold the match before this activity starts,
        // because every header line below dereferences mMatchEntity.
        mMatchEntity = CurrentMatchData.getInstance().getMatchEntity();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setTitle("");

        // The presenter is created here so that it exists before the Runnable at the end of this
        // method calls initialized on it.
        mMatchContainerPresenter = new MatchContainerPresenterImpl(this, this);
        mTxtScoreTeam1.setText(mMatchEntity.getHomeScore());
        mTxtScoreTeam2.setText(mMatchEntity.getAwayScore());
        mTeam1Name.setText(mMatchEntity.getHomeTeamNameZh());
        mTeam2Name.setText(mMatchEntity.getAwayTeamNameZh());
        GlideUtils.loadImageWithPlaceholder(mContext, mMatchEntity.getHomeTeamIcon(), mImageTeam1);
        GlideUtils.loadImageWithPlaceholder(mContext, mMatchEntity.getAwayTeamIcon(), mImageTeam2);
        // The round number is substituted into the match_activity_title format string.
        mMatchTitle.setText(String.format(getResources().getString(R.string.match_activity_title), mMatchEntity.getMatchRound()));

        // Status-to-tab mapping: the default is the not-played text on tab 0. Status 1 (lineup)
        // opens tab 1. Statuses 2, 3, 4 and 5 (playing, half time, pause, abort) open tab 2.
        // Status 6 (finished) opens tab 3.
        String strStatus = mContext.getResources().getString(R.string.frame_match_status_noplay);
        if (1 == mMatchEntity.getMatchStatus()) {
            mCurrentPosition = 1;
            strStatus = mContext.getResources().getString(R.string.frame_match_status_lineup);
        } else if (2 == mMatchEntity.getMatchStatus()) {
            mCurrentPosition = 2;
            // Only the playing status uses a format argument. For example, status 2 inserts
            // getMatchingTime() into the playing text and opens tab 2.
            strStatus = String.format(mContext.getResources().getString(R.string.frame_match_status_playing), mMatchEntity.getMatchingTime());
        } else if (3 == mMatchEntity.getMatchStatus()) {
            mCurrentPosition = 2;
            strStatus = mContext.getResources().getString(R.string.frame_match_status_halftime);
        } else if (5 == mMatchEntity.getMatchStatus()) {
            mCurrentPosition = 2;
            strStatus = mContext.getResources().getString(R.string.frame_match_status_abort);
        } else if (6 == mMatchEntity.getMatchStatus()) {
            strStatus = mContext.getResources().getString(R.string.frame_match_status_finished);
            mCurrentPosition = 3;
        } else if (4 == mMatchEntity.getMatchStatus()) {
            mCurrentPosition = 2;
            strStatus = mContext.getResources().getString(R.string.frame_match_status_pause);
        }
        mMatchStatus.setText(strStatus);
        // This must run after the status block, because initializePagerViews reads
        // mCurrentPosition. Presenter setup builds the pager, so it runs on the UI thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mMatchContainerPresenter.initialized();
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void initializePagerViews(List<BaseEntity> categoryList) {
        // The list is stored even when it is null or empty. In that case the pager and tab strip
        // are left without an adapter.
        mCategoryList = categoryList;
        if (mCategoryList != null && !mCategoryList.isEmpty()) {
            mViewPager.setOffscreenPageLimit(4);
            mViewPager.setAdapter(new MatchStatusContainerPagerAdapter(getSupportFragmentManager(), mCategoryList));
            // This opens the tab picked from the match status, for example index 3 for a finished
            // match.
            mViewPager.setCurrentItem(mCurrentPosition);
            mSmartTabLayout.setDistributeEvenly(true);
            mSmartTabLayout.setViewPager(mViewPager);
            mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // instantiateItem is used to fetch the fragment at the selected position. That
                    // fragment is then flagged as user-visible so it can react to being shown.
                    Fragment currentFragment = (Fragment) mViewPager.getAdapter().instantiateItem(mViewPager, position);
                    currentFragment.setUserVisibleHint(true);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @OnClick({R.id.img_team1, R.id.img_team2})
    public void gotoTeamDetailInMatch(View view) {
        Bundle extra = new Bundle();
        // Identity comparison: img_team1 sends the home team id, and any other view, in practice
        // img_team2, sends the away team id.
        if (view == mImageTeam1) {
            extra.putString("TeamId", mMatchEntity.getHomeTeamId());
        } else {
            extra.putString("TeamId", mMatchEntity.getAwayTeamId());
        }
        // The "TeamId" string is the only extra passed to TeamStatInMatchActivity.
        readyGo(TeamStatInMatchActivity.class, extra);
    }
}
