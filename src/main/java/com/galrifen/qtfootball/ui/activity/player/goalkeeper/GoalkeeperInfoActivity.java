/*
 * Shows one goalkeeper's profile header and puts a goalkeeper stats fragment under it. The player
 * arrives under the "PlayerInfo" extra in one of two forms. A ranking entry is copied field by
 * field into a new PlayerInfoEntity, with its position and country turned into display text. A
 * PlayerInfoEntity is used as it is. initViewsAndEvents then fills the header from mPlayerInfo,
 * links the team icon to the team screen and hands the same player to a GoalkeeperStatFragment
 * placed in the fragment container. When the extra is neither type, mPlayerInfo stays null, the
 * header stays empty and the fragment gets no player.
 */
package com.galrifen.qtfootball.ui.activity.player.goalkeeper;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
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
import com.galrifen.qtfootball.ui.fragment.player.goalkeeper.GoalkeeperStatFragment;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.utils.NationalMap;
import com.galrifen.qtfootball.utils.PlayerPositionUtil;

import de.hdodenhof.circleimageview.CircleImageView;

//守门员详情
public class GoalkeeperInfoActivity extends BaseActivity {

	private Logger logger = Logger.getLogger(GoalkeeperInfoActivity.class);
	
	/**
	 * Written only by getBundleExtras and read by initViewsAndEvents and the team icon click
	 * handler; null when the extra is missing or of another type.
	 */
	private PlayerInfoEntity mPlayerInfo;
	
	/**
	 * Filled by the generated view binder from these ids and set back to null by its unbind.
	 */
	@Bind(R.id.image_player_avtar)  CircleImageView  mPlayerImage;
	@Bind(R.id.txt_player_position) TextView  mPlayerPosition;
	@Bind(R.id.txt_player_number)   TextView  mPlayerNumber;
	@Bind(R.id.txt_national)        TextView  mPlayerNational;
	@Bind(R.id.txt_player_age)      TextView  mPlayerAge;
	@Bind(R.id.txt_name_zh)         TextView  mPlayerNameZh;
	@Bind(R.id.txt_name)            TextView  mPlayerName;
	@Bind(R.id.img_team_icon)       ImageView mTeamIcon; 
	
	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up first pops the top back-stack entry and finishes only when there was nothing
                // to pop. The stat fragment is committed without a back-stack entry, so with only
                // that fragment the pop returns false and the activity closes.
                if (!getSupportFragmentManager().popBackStackImmediate())
                    finish();
                break;
            //分享
            case R.id.action_share:
            	// No break follows, so after sharing, control falls through to the superclass
            	// handler and result takes its return value.
            	shareImage();
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
	
	@Override
	protected void getBundleExtras(Bundle extras) {
		// getParcelable returns null for an absent key, and null fails both instanceof tests,
		// which leaves mPlayerInfo null.
		Parcelable parcelable = extras.getParcelable("PlayerInfo");
		
		if((parcelable instanceof PlayerRankEntity)) {
			PlayerRankEntity rankEntity = (PlayerRankEntity)parcelable;
			mPlayerInfo = new PlayerInfoEntity();
			mPlayerInfo.setPlayerId(rankEntity.getPlayerId());
			mPlayerInfo.setPlayerName(rankEntity.getPlayerName());
			mPlayerInfo.setPlayerNameZh(rankEntity.getPlayerName_zh());
			mPlayerInfo.setPlayerIcon(rankEntity.getPlayerIcon());
			mPlayerInfo.setTeamIcon(rankEntity.getTeamIcon());
			mPlayerInfo.setAge(rankEntity.getAge());
			mPlayerInfo.setJerseyNum(rankEntity.getJerseyNum());
			// Unlike the other fields, position and country are not copied raw but converted to
			// display text through PlayerPositionUtil and NationalMap.
			mPlayerInfo.setPosition(PlayerPositionUtil.getPlayerPosition(rankEntity.getPosition()));
			mPlayerInfo.setCountry(NationalMap.getInstance().getChineseName(rankEntity.getCountry()));
			mPlayerInfo.setTeamId(rankEntity.getTeamId());
			mPlayerInfo.setTeamName(rankEntity.getTeamName());
			mPlayerInfo.setTeamName_zh(rankEntity.getTeamName_zh());
		} else if((parcelable instanceof PlayerInfoEntity)) {
			mPlayerInfo = (PlayerInfoEntity)parcelable;
		}
	}

	@Override
	protected int getContentViewLayoutID() {
		
		return R.layout.activity_goalkeeper_info;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {
		
	}
	
	@Override
    protected View getLoadingTargetView()
    {
		// The fragment container is the area the base class covers with loading or error states,
		// so the header stays visible.
		return ButterKnife.findById(this, R.id.fragment_container);
    }

	@Override
	protected void initViewsAndEvents() {
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		
        ActionBar ab = getSupportActionBar();
        // Enabling home-as-up is what makes the toolbar deliver android.R.id.home to
        // onOptionsItemSelected.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setTitle("");
        
        if (mPlayerInfo != null) {
    		GlideUtils.loadImageWithPlaceholder(mContext, mPlayerInfo.getPlayerIcon(), mPlayerImage);
    		GlideUtils.loadImageWithPlaceholder(mContext, mPlayerInfo.getTeamIcon(), mTeamIcon);
    		
    		mPlayerName.setText(mPlayerInfo.getPlayerName());
    		mPlayerNameZh.setText(mPlayerInfo.getPlayerNameZh());
    		mPlayerAge.setText(mPlayerInfo.getAge());
    		mPlayerNumber.setText(mPlayerInfo.getJerseyNum());
    		mPlayerPosition.setText(mPlayerInfo.getPosition());
    		mPlayerNational.setText(mPlayerInfo.getCountry());
    		
    		mTeamIcon.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					//跳转到球队
					TeamSimpleInfoEntity teamEntity = new TeamSimpleInfoEntity();
		    		teamEntity.setTeamName(mPlayerInfo.getTeamName());
		    		teamEntity.setTeamNameZh(mPlayerInfo.getTeamName_zh());
		    		teamEntity.setTeamId(mPlayerInfo.getTeamId());
		    		teamEntity.setTeamLogo(mPlayerInfo.getTeamIcon());
					Bundle bundle = new Bundle();
					bundle.putParcelable("TeamInfo", teamEntity);
					readyGo(TeamInfoActivity.class, bundle);
				}
    			
    		});
    	}
        
        // The fragment is created by class name with no arguments; player data reaches it only
        // through the setters below.
        Fragment goalKeeperStatFragment = Fragment.instantiate(this, GoalkeeperStatFragment.class.getName());
		if (mPlayerInfo != null) {
			//设置球员id,球员姓名,头像地址
			((PlayerBaseFragment)goalKeeperStatFragment).setPlayerInfo(mPlayerInfo.getPlayerId(), 
				                                                       mPlayerInfo.getPlayerName(), mPlayerInfo.getPlayerNameZh(),
				                                                       mPlayerInfo.getPlayerIcon());
			((PlayerBaseFragment)goalKeeperStatFragment).setPlayerInfoEx(mPlayerInfo);
		}

		//启动Fragment
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// replace removes whatever the container held before, so the container holds only this
		// fragment.
		transaction.replace(R.id.fragment_container, goalKeeperStatFragment);
		transaction.commit();
		
		// The hint is set right after commit, which runs later, not at once, so the fragment is
		// already marked visible when it is attached.
		goalKeeperStatFragment.setUserVisibleHint(true);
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
		
		// With no custom transition toggled on, the null mode returned below is not meant to be
		// used.
		return false;
	}

	@Override
	protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		
		return null;
	}

}
