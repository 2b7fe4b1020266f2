/*
 * Shows a player's profile header (avatar, team icon, English and Chinese names, age, jersey
 * number, position, country) and hosts a PlayerStatFragment below it for that player's statistics.
 * The player arrives in the extras under "PlayerInfo", either as a PlayerRankEntity that
 * getBundleExtras converts into a PlayerInfoEntity or as a PlayerInfoEntity used directly.
 * initViewsAndEvents reads that entity, so the extras must be parsed before it runs. Tapping the
 * team icon opens TeamInfoActivity for the player's team, and the Up button pops this activity's
 * fragment back stack before it finishes.
 */
package com.galrifen.qtfootball.ui.activity.player;

import android.os.Bundle;
import android.os.Parcelable;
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
import com.galrifen.qtfootball.bean.PlayerInfoEntity;
import com.galrifen.qtfootball.bean.PlayerRankEntity;
import com.galrifen.qtfootball.bean.TeamSimpleInfoEntity;
import com.galrifen.qtfootball.ui.activity.team.TeamInfoActivity;
import com.galrifen.qtfootball.ui.base.BaseActivity;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.ui.fragment.player.PlayerStatFragment;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.utils.NationalMap;
import com.galrifen.qtfootball.utils.PlayerPositionUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerInfoActivity extends BaseActivity {

  @Bind(R.id.image_player_avtar)
  CircleImageView mPlayerImage;

  @Bind(R.id.txt_player_position)
  TextView mPlayerPosition;
  @Bind(R.id.txt_player_number)
  TextView mPlayerNumber;
  @Bind(R.id.txt_national)
  TextView mPlayerNational;
  @Bind(R.id.txt_player_age)
  TextView mPlayerAge;
  @Bind(R.id.txt_name_zh)
  TextView mPlayerNameZh;
  @Bind(R.id.txt_name)
  TextView mPlayerName;
  @Bind(R.id.img_team_icon)
  ImageView mTeamIcon;

  /**
   * Stays null until getBundleExtras finds a supported parcelable; while it is null the header
   * keeps its layout contents and the fragment is given no player data.
   */
  private PlayerInfoEntity mPlayerInfo;

  private Logger logger = Logger.getLogger(PlayerInfoActivity.class);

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
    switch (id) {
      case android.R.id.home:
        // popBackStackImmediate returns false when there is nothing to pop, so Up first undoes a
        // pushed fragment and only closes the activity when the back stack is empty.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
          finish();
        }
        break;
      case R.id.action_share:
        shareImage();
        // falls through to the default handling
      default:
        reValue = super.onOptionsItemSelected(item);
        break;
    }
    return reValue;
  }


  @Override
  protected void getBundleExtras(Bundle extras) {
    // A missing key or any other parcelable type matches neither branch below and leaves
    // mPlayerInfo null.
    Parcelable parcelable = extras.getParcelable("PlayerInfo");
    if (parcelable instanceof PlayerRankEntity) {
      PlayerRankEntity entity = (PlayerRankEntity) parcelable;
      mPlayerInfo = new PlayerInfoEntity();
      mPlayerInfo.setPlayerId(entity.getPlayerId());
      mPlayerInfo.setPlayerName(entity.getPlayerName());
      mPlayerInfo.setPlayerNameZh(entity.getPlayerName_zh());
      mPlayerInfo.setPlayerIcon(entity.getPlayerIcon());
      mPlayerInfo.setTeamIcon(entity.getTeamIcon());
      mPlayerInfo.setAge(entity.getAge());
      mPlayerInfo.setJerseyNum(entity.getJerseyNum());
      // Only this conversion path maps the raw position and country through PlayerPositionUtil and
      // NationalMap; a PlayerInfoEntity passed directly is shown as it is, so its position and
      // country must already be display text.
      mPlayerInfo.setPosition(PlayerPositionUtil.getPlayerPosition(entity.getPosition()));
      mPlayerInfo.setCountry(NationalMap.getInstance().getChineseName(entity.getCountry()));
      mPlayerInfo.setTeamId(entity.getTeamId());
      mPlayerInfo.setTeamName(entity.getTeamName());
      mPlayerInfo.setTeamName_zh(entity.getTeamName_zh());

    } else if (parcelable instanceof PlayerInfoEntity) {
      mPlayerInfo = (PlayerInfoEntity) parcelable;
    }
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_player_info;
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
    mToolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(mToolbar);

    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(true);
    ab.setDisplayShowTitleEnabled(false);
    ab.setTitle("");

    if (mPlayerInfo != null) {
      GlideUtils.loadImageWithPlaceholder(mContext, mPlayerInfo.getPlayerIcon(), mPlayerImage);
      GlideUtils.loadImageWithPlaceholder(mContext, mPlayerInfo.getTeamIcon(), mTeamIcon);
      mPlayerName.setText(mPlayerInfo.getPlayerName());
      mPlayerNameZh.setText(mPlayerInfo.getPlayerNameZh());
      mPlayerAge.setText(mPlayerInfo.getAge());
      // compareToIgnoreCase returns 0 only when the value is "-1"; in that case setText is skipped
      // and the number view keeps whatever text the layout gave it.
      if (mPlayerInfo.getJerseyNum().compareToIgnoreCase("-1") != 0) {
        mPlayerNumber.setText(mPlayerInfo.getJerseyNum());  // -1 means no jersey number
      }
      mPlayerPosition.setText(mPlayerInfo.getPosition());
      mPlayerNational.setText(mPlayerInfo.getCountry());

      // The listener reads mPlayerInfo at click time and copies the team's id, both names and the
      // team icon as its logo into a TeamSimpleInfoEntity, which TeamInfoActivity receives under
      // the "TeamInfo" key.
      mTeamIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          TeamSimpleInfoEntity entity = new TeamSimpleInfoEntity();
          entity.setTeamName(mPlayerInfo.getTeamName());
          entity.setTeamNameZh(mPlayerInfo.getTeamName_zh());
          entity.setTeamId(mPlayerInfo.getTeamId());
          entity.setTeamLogo(mPlayerInfo.getTeamIcon());

          Bundle bundle = new Bundle();
          bundle.putParcelable("TeamInfo", entity);
          readyGo(TeamInfoActivity.class, bundle);
        }
      });
    }

    // Fragment.instantiate creates PlayerStatFragment from its class name; the casts below require
    // it to be a PlayerBaseFragment and throw ClassCastException otherwise.
    Fragment toFragment = Fragment.instantiate(this,
        PlayerStatFragment.class.getName());

    // Player data is set on the fragment before the transaction is committed: setPlayerInfo
    // receives id, name, Chinese name and icon, and setPlayerInfoEx the whole entity.
    if (mPlayerInfo != null) {
      ((PlayerBaseFragment) toFragment).setPlayerInfo(mPlayerInfo.getPlayerId(),
          mPlayerInfo.getPlayerName(), mPlayerInfo.getPlayerNameZh(), mPlayerInfo.getPlayerIcon());
      ((PlayerBaseFragment) toFragment).setPlayerInfoEx(mPlayerInfo);
    }

    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    // replace removes any fragment already in the container, and without addToBackStack this step
    // is not undone by the Up handling above.
    fragmentTransaction.replace(R.id.fragment_container, toFragment);
    fragmentTransaction.commit();
    // commit only schedules the transaction, so the fragment is not yet attached here; the
    // visibility hint is set directly on the fragment object.
    toFragment.setUserVisibleHint(true);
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
}
