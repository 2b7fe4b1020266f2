/*
 * Shows one team's statistics for the current match under a header with the round title, both team
 * logos, Chinese names and scores. getBundleExtras stores the team id from the extras.
 * initViewsAndEvents then reads the match held by CurrentMatchData, fills the header, and picks
 * the home or away side by comparing ids. A TeamStatInMatchFragment set up with that side's info
 * is placed in the container.
 */
package com.galrifen.qtfootball.ui.activity.team;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.MatchEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.ui.base.BaseActivity;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.team.TeamStatInMatchFragment;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.utils.Logger;

public class TeamStatInMatchActivity extends BaseActivity {

    /**
     * Log
     */
    private Logger logger = Logger.getLogger(TeamStatInMatchActivity.class);

    /**
     * Read from the "TeamId" extra and must be non-null, since initViewsAndEvents calls
     * compareToIgnoreCase on it.
     */
    private String mTeamId;

    /**
     * Taken from the CurrentMatchData singleton rather than the extras, so a match must be stored
     * there before this activity starts.
     */
    private MatchEntity mMatchEntity;

    @Bind(R.id.txt_in_match_title)
    TextView mInMatchTitle;

    @Bind(R.id.home_image)
    ImageView mHomeImage;

    @Bind(R.id.away_image)
    ImageView mAwayImage;

    @Bind(R.id.txt_home_team)
    TextView mHomeName;

    @Bind(R.id.txt_away_team)
    TextView mAwayName;

    @Bind(R.id.txt_home_score)
    TextView mHomeScore;

    @Bind(R.id.txt_away_score)
    TextView mAwayScroe;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int id = item.getItemId();
        // Up pops one back-stack entry and finishes the activity only when none was popped. Share
        // is consumed here and, unlike TeamInfoActivity, does not reach the superclass.
        if (id == android.R.id.home) {
            if (!getSupportFragmentManager().popBackStackImmediate()) {
                finish();
            }
        } else if (id == R.id.action_share) {
            shareImage();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mTeamId = extras.getString("TeamId");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_teamstat_in_match;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return ButterKnife.findById(this, R.id.fragment_container);
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // Config the Toolbar, let the fragment action bar as the activity action bar
        mToolbar = (Toolbar) findViewById(R.id.include);
        setSupportActionBar(mToolbar);
        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();
        // Hide the default title of action bar
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setTitle("");

        mMatchEntity = CurrentMatchData.getInstance().getMatchEntity();
        // The round is passed through Integer.valueOf as the single argument to the title format
        // string from resources.
        mInMatchTitle.setText(String.format(getResources().getString(R.string.match_activity_title), Integer.valueOf(mMatchEntity.getMatchRound())));
        GlideUtils.loadImageWithPlaceholder(mContext, mMatchEntity.getHomeTeamIcon(), mHomeImage);
        GlideUtils.loadImageWithPlaceholder(mContext, mMatchEntity.getAwayTeamIcon(), mAwayImage);
        mHomeName.setText(mMatchEntity.getHomeTeamNameZh());
        mAwayName.setText(mMatchEntity.getAwayTeamNameZh());

        // Appending "" makes the argument a String, so setText shows the score as text instead of
        // treating a number as a resource id.
        mHomeScore.setText(mMatchEntity.getHomeScore() + "");
        mAwayScroe.setText(mMatchEntity.getAwayScore() + "");

        TeamBaseFragment teamStatInMatchFragment = (TeamBaseFragment) Fragment.instantiate(this,
                TeamStatInMatchFragment.class.getName());
        // A case-insensitive match with the home id selects the home side. Any other id, including
        // one matching neither team, gets the away side's info.
        if (mTeamId.compareToIgnoreCase(mMatchEntity.getHomeTeamId()) == 0) {
            teamStatInMatchFragment.setTeamInfo(
                    mMatchEntity.getHomeTeamId(),
                    mMatchEntity.getHomeTeamName(),
                    mMatchEntity.getHomeTeamNameZh(),
                    mMatchEntity.getHomeTeamIcon());
        } else {
            teamStatInMatchFragment.setTeamInfo(
                    mMatchEntity.getAwayTeamId(),
                    mMatchEntity.getAwayTeamName(),
                    mMatchEntity.getAwayTeamNameZh(),
                    mMatchEntity.getAwayTeamIcon());
        }

        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        // replace clears the container. The fragment is not put on the back stack, so the up
        // button finishes the activity unless something else has pushed an entry.
        fragmentTransaction.replace(R.id.fragment_container, teamStatInMatchFragment);
        fragmentTransaction.commit();
        teamStatInMatchFragment.setUserVisibleHint(true);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
