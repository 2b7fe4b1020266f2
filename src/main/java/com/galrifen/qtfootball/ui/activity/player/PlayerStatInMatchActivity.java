/*
 * Shows one player's statistics within the current match. The header (round title, team icons,
 * Chinese team names and score) comes from the shared CurrentMatchData singleton, while the player
 * id, name and icon come from the launching extras. A PlayerBaseFragment chosen by mPlayerType is
 * placed in the fragment container and given that player's data. getBundleExtras has to run before
 * initViewsAndEvents, because the fragment is handed the strings it stores.
 */
package com.galrifen.qtfootball.ui.activity.player;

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
import com.galrifen.qtfootball.bean.PlayerInfoEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.ui.base.BaseActivity;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.goalkeeper.GoalKeeperInMatchFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.player.PlayerStatInMatchFragment;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.utils.Logger;

public class PlayerStatInMatchActivity extends BaseActivity {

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

  private Logger logger = Logger.getLogger(PlayerStatInMatchActivity.class);

  private MatchEntity mMatchEntity;

  private String mPlayerId;
  private String mPlayerName;
  private String mPlayerIcon;

  /**
   * Selects the fragment in initViewsAndEvents: 2 picks PlayerStatInMatchFragment, and any other
   * value picks GoalKeeperInMatchFragment.
   */
  private int mPlayerType = 2;

  private PlayerInfoEntity mPlayer = new PlayerInfoEntity();

  @Override
  protected boolean isApplyKitKatTranslucency() {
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
    boolean reValue = true;
    int id = item.getItemId();
    // Unlike PlayerInfoActivity, the share item returns true here without also passing the item to
    // the superclass.
    if (id == android.R.id.home) {
      if (!getSupportFragmentManager().popBackStackImmediate()) {
        finish();
      }
    } else if (id == R.id.action_share) {
        shareImage();
    } else {
      reValue = super.onOptionsItemSelected(item);
    }

    return reValue;
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
    // Bundle.getString returns null for a missing key, so absent extras reach the fragment as a
    // null id, name or icon.
    mPlayerIcon = extras.getString("playerImage");
    mPlayerId = extras.getString("playerId");
    mPlayerName = extras.getString("playerName");
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_playerstat_in_match;
  }

  @Override
  protected void onEventComming(EventCenter eventCenter) {

  }

  @Override
  protected View getLoadingTargetView() {
    return ButterKnife.findById(this, R.id.fragment_container);
  }

  @Override
  protected void initViewsAndEvents() {
    mToolbar = (Toolbar) findViewById(R.id.include);
    setSupportActionBar(mToolbar);

    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(true);
    ab.setDisplayShowTitleEnabled(false);
    ab.setTitle("");

    // The match is taken from shared state, not from the extras; it must be set before this
    // activity starts, because the lines below use it without a null check.
    mMatchEntity = CurrentMatchData.getInstance().getMatchEntity();


    // The round value is formatted into the match_activity_title string resource.
    mInMatchTitle.setText(String.format(getResources().getString(R.string.match_activity_title), mMatchEntity.getMatchRound()));
    GlideUtils.loadImageWithPlaceholder(mContext, mMatchEntity.getHomeTeamIcon(), mHomeImage);
    GlideUtils.loadImageWithPlaceholder(mContext, mMatchEntity.getAwayTeamIcon(), mAwayImage);
    mHomeName.setText(mMatchEntity.getHomeTeamNameZh());
    mAwayName.setText(mMatchEntity.getAwayTeamNameZh());

    // Concatenating with "" always yields a String, so the CharSequence overload of setText is
    // used whatever type the score has.
    mHomeScore.setText(mMatchEntity.getHomeScore() + "");
    mAwayScroe.setText(mMatchEntity.getAwayScore() + "");

    PlayerBaseFragment playerBaseInMatchFragment;
    // With mPlayerType at its initial 2 the player-stat fragment is created; both fragments are
    // handled through the PlayerBaseFragment cast.
    if (mPlayerType == 2) {
      playerBaseInMatchFragment = (PlayerBaseFragment) Fragment.instantiate(this,
          PlayerStatInMatchFragment.class.getName());
    } else {
      playerBaseInMatchFragment = (PlayerBaseFragment) Fragment.instantiate(this,
          GoalKeeperInMatchFragment.class.getName());
    }

    // Compared with the argument order PlayerInfoActivity uses (id, name, Chinese name, icon), the
    // "playerName" extra fills the third position here and the second is an empty string.
    playerBaseInMatchFragment.setPlayerInfo(mPlayerId, "", mPlayerName, mPlayerIcon);
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    fragmentTransaction.replace(R.id.fragment_container, playerBaseInMatchFragment);
    fragmentTransaction.commit();
    // commit only schedules the replace, so the hint is set on the fragment object before it is
    // attached.
    playerBaseInMatchFragment.setUserVisibleHint(true);

    getSupportFragmentManager().addOnBackStackChangedListener(
        new FragmentManager.OnBackStackChangedListener() {
          @Override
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
   * Adds nothing to the superclass onCreate; this screen's setup is done in getBundleExtras and
   * initViewsAndEvents.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
  }
}
