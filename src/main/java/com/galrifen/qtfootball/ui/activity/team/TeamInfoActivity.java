/*
 * Shows one team's header (logo, both names and league rank) and switches the content area below
 * it between a stats fragment, which is shown first, and schedule and member fragments opened by
 * two buttons. Team data arrives in the launch extras as one of two parcelable entity types.
 * getBundleExtras copies it into a single BaseInfoEntity, and setTeamInfo passes it on to each
 * fragment. Each fragment is created once, cached in mFragmentMap by class name, and swapped with
 * hide/show, while mContent tracks the visible one. The back key and the toolbar up button return
 * to the stats fragment before the activity is allowed to finish.
 */
package com.galrifen.qtfootball.ui.activity.team;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.BaseInfoEntity;
import com.galrifen.qtfootball.bean.LeaguesRankEntity;
import com.galrifen.qtfootball.bean.TeamSimpleInfoEntity;
import com.galrifen.qtfootball.ui.base.BaseActivity;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamMemberFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamScheduleFragment;
import com.galrifen.qtfootball.ui.fragment.team.TeamStatFragment;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.utils.RankNumber2En;

import java.util.HashMap;
import java.util.Map;

public class TeamInfoActivity extends BaseActivity {
    /**
     * Log
     */
    private Logger logger = Logger.getLogger(TeamInfoActivity.class);

    @Bind(R.id.btn_rank)
    Button mBtnRank;

    @Bind(R.id.btn_team_schedule)
    Button mBtnTeamSchedule;

    @Bind(R.id.btn_teamplayers)
    Button mBtnTeamPlayer;

    @Bind(R.id.image_team_avtar)
    ImageView mTeamIcon;

    @Bind(R.id.txt_name_zh)
    TextView mTeamNameZh;

    @Bind(R.id.txt_name)
    TextView mTeamName;

    /**
     * The stats fragment, kept in a field so the back-stack listener can hide or show it whichever
     * fragment is current.
     */
    Fragment teamStatInMatchFragment;

    /**
     * Stays null when the "TeamInfo" extra is of neither supported type. The header is then left
     * unfilled, and navigateToFragment needs this set before it can create a new fragment.
     */
    private BaseInfoEntity mTeamInfo;

    /**
     * The fragment currently shown in the container. Navigation compares its class name with the
     * target and hides it. Back handling casts it to TeamBaseFragment, so every fragment placed
     * here must extend that class.
     */
    private Fragment mContent;

    /**
     * Keyed by fully qualified class name, so each fragment type is instantiated at most once per
     * activity and keeps its state while hidden.
     */
    private Map<String, Fragment> mFragmentMap = new HashMap<String, Fragment>();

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
        // Up button: if the visible fragment's onBack returns true, go to stats. Otherwise pop one
        // back-stack entry. If nothing was popped, go to stats from any other fragment, or finish
        // when already on stats. For example, on the schedule fragment with an empty back stack
        // and onBack false, the result is the stats fragment.
        switch (id) {
            case android.R.id.home:


                if (((TeamBaseFragment)mContent).onBack()) {
                    navigateBackFragment(TeamStatFragment.class.getName());
                } else if (!getSupportFragmentManager().popBackStackImmediate()) {
                    if (mContent.getClass()
                            .getName()
                            .compareToIgnoreCase(TeamStatFragment.class.getName()) != 0) {
                        navigateBackFragment(TeamStatFragment.class.getName());
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.action_share:
                shareImage();
                // falls through to the default handling
            default:
                // After sharing, the share item reaches here as well, so result comes from the
                // superclass for it too.
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        logger.i("getBundleExtras");
        // A LeaguesRankEntity also supplies the rank. A TeamSimpleInfoEntity sets no rank, so the
        // rank button text is then left unchanged.
        Parcelable obj = extras.getParcelable("TeamInfo");
        if (obj instanceof LeaguesRankEntity) {
            LeaguesRankEntity teamStateEntity = (LeaguesRankEntity) obj;
            mTeamInfo = new BaseInfoEntity();
            mTeamInfo.setId(teamStateEntity.getTeamId());
            mTeamInfo.setName(teamStateEntity.getTeamName());
            mTeamInfo.setName_zh(teamStateEntity.getTeamName_zh());
            mTeamInfo.setLogo(teamStateEntity.getTeamIcon());
            mTeamInfo.setType(1);
            mTeamInfo.setRank(teamStateEntity.getRanknumber());
        } else if (obj instanceof TeamSimpleInfoEntity) {
            TeamSimpleInfoEntity teamSimpleInfoEntity = (TeamSimpleInfoEntity) obj;
            mTeamInfo = new BaseInfoEntity();
            mTeamInfo.setId(teamSimpleInfoEntity.getTeamId());
            mTeamInfo.setName(teamSimpleInfoEntity.getTeamName());
            mTeamInfo.setName_zh(teamSimpleInfoEntity.getTeamNameZh());
            mTeamInfo.setLogo(teamSimpleInfoEntity.getTeamLogo());
            mTeamInfo.setType(1);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_team_info;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // Loading overlays from the base class cover the fragment container, not the header.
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
        // Set a toolbar to replace the action bar.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Show the up button
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setTitle("");

        // Both tab buttons start unpressed because the stats fragment, which has no button, is
        // shown first.
        mBtnTeamSchedule.setPressed(false);
        mBtnTeamPlayer.setPressed(false);
        teamStatInMatchFragment = Fragment.instantiate(this,
                TeamStatFragment.class.getName());
        if (mTeamInfo != null) {
            ((TeamStatFragment)teamStatInMatchFragment).setTeamInfo(
                    mTeamInfo.getId(), mTeamInfo.getName(), mTeamInfo.getName_zh(), mTeamInfo.getLogo());
            mTeamNameZh.setText(mTeamInfo.getName_zh());
            mTeamName.setText(mTeamInfo.getName());
            GlideUtils.loadImageWithPlaceholder(mContext,  mTeamInfo.getLogo(), mTeamIcon);
            // A rank of 0 means no rank was given. Any other value is converted by RankNumber2En
            // for the button label.
            if (mTeamInfo.getRank() != 0)
                mBtnRank.setText(RankNumber2En.getEnglishNumber(mTeamInfo.getRank()));
        }


        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        // replace clears whatever was in the container. The transaction is not added to the back
        // stack, and the fragment is registered in the map and as mContent so later navigation can
        // hide it.
        fragmentTransaction.replace(R.id.fragment_container, teamStatInMatchFragment);
        fragmentTransaction.commit();
        teamStatInMatchFragment.setUserVisibleHint(true);
        mFragmentMap.put(TeamStatFragment.class.getName(), teamStatInMatchFragment);
        mContent = teamStatInMatchFragment;

        // No transaction in this class adds back-stack entries. While any entry exists the stats
        // fragment is hidden, and once the count drops to 0 it is shown again, each time through a
        // fresh committed transaction.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                int count = getSupportFragmentManager().getBackStackEntryCount();
                FragmentTransaction fragmentTransaction =
                        getSupportFragmentManager().beginTransaction();
                if (count > 0) {
                    fragmentTransaction.hide(teamStatInMatchFragment);
                    fragmentTransaction.commit();
                } else {
                    fragmentTransaction.show(teamStatInMatchFragment);
                    fragmentTransaction.commit();
                }
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @OnClick(R.id.btn_teamplayers)
    public void goToTeamPlayer() {

        logger.i("getSupportFragmentManager().getBackStackEntryCount() = " + getSupportFragmentManager().getBackStackEntryCount());
        // popBackStackImmediate dismisses any pushed screen synchronously before the tab switch,
        // which also triggers the listener's show transaction.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        }
        // The switch runs 100 ms later on this thread's looper, so the transaction committed by
        // the back-stack listener has executed before this navigation hides and shows fragments.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBtnTeamSchedule.setPressed(false);
                // The pressed state is set by hand and serves as the selected-tab indicator.
                mBtnTeamPlayer.setPressed(true);
                navigateToFragment(TeamMemberFragment.class.getName());
            }
        }, 100);



    }

    @OnClick(R.id.btn_team_schedule)
    public void goToTeamSchedule() {

        logger.i("getSupportFragmentManager().getBackStackEntryCount() = " + getSupportFragmentManager().getBackStackEntryCount());
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Same pop-then-delay sequence as goToTeamPlayer, so both buttons behave alike when a
            // screen is pushed.
            getSupportFragmentManager().popBackStackImmediate();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBtnTeamSchedule.setPressed(true);
                mBtnTeamPlayer.setPressed(false);
                navigateToFragment(TeamScheduleFragment.class.getName());
            }
        }, 100);

    }

    /**
     * Does nothing when the target class is already visible (case-sensitive match). On the first
     * visit it instantiates the fragment, passes it the team info, caches it and adds it to the
     * container. It then hides mContent, shows the target, commits, and updates mContent. For
     * example, from stats, tapping players creates TeamMemberFragment, hides stats and shows
     * members. Tapping players again changes nothing.
     */
    private void navigateToFragment(String toTag) {
        if (mContent.getClass().getName().compareTo(toTag) !=0) {
            FragmentTransaction fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();

            // Forward navigation uses the app's slide animations for enter/exit and the
            // framework's for pop enter/pop exit.
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            Fragment fragment = mFragmentMap.get(toTag);
            if (fragment == null) {
                fragment = Fragment.instantiate(mContext, toTag);
                ((TeamBaseFragment)fragment).setTeamInfo(
                        mTeamInfo.getId(), mTeamInfo.getName(), mTeamInfo.getName_zh(), mTeamInfo.getLogo());
                mFragmentMap.put(toTag, fragment);
                fragmentTransaction.add(R.id.fragment_container, fragment);
                fragment.setUserVisibleHint(true);
            }
            fragmentTransaction.hide(mContent).show(fragment);
            fragmentTransaction.commit();
            mContent = fragment;
        }
    }

    /**
     * Mirror of navigateToFragment with the animation pairs swapped for a backward look. A
     * fragment created here gets no setTeamInfo call.
     */
    private void navigateBackFragment(String toTag) {
        if (mContent.getClass().getName().compareTo(toTag) !=0) {
            FragmentTransaction fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();

            fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                    R.anim.slide_in_left, R.anim.slide_out_right);
            Fragment fragment = mFragmentMap.get(toTag);
            if (fragment == null) {
                fragment = Fragment.instantiate(mContext, toTag);
                mFragmentMap.put(toTag, fragment);
                fragmentTransaction.add(R.id.fragment_container, fragment);
                fragment.setUserVisibleHint(true);
            }
            fragmentTransaction.hide(mContent).show(fragment);
            fragmentTransaction.commit();
            mContent = fragment;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key: clear both tab indicators. From any non-stats fragment, return to stats and
        // consume the key. Otherwise the key goes to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            mBtnTeamSchedule.setPressed(false);
            mBtnTeamPlayer.setPressed(false);
            String mTag = TeamStatFragment.class.getName();
            // The comparison ignores case here, while the navigate methods compare
            // case-sensitively. Class names differ in more than case, so the results agree.
            if (mContent.getClass().getName().compareToIgnoreCase(mTag) != 0) {
                navigateBackFragment(TeamStatFragment.class.getName());
                return true;
            }
            if (((TeamBaseFragment) mContent).onBack()) {
                navigateBackFragment(TeamStatFragment.class.getName());
                return true;
            }
        }

        return super.onKeyDown( keyCode, event );
    }
}
