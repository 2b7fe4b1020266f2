/*
 * Hosts the live-data screen: the first time the user sees this fragment, it places a new
 * LiveDataInMatchFragment into its frame container and marks that child as visible to the user.
 * The same container is handed to the base class as the loading target view, and the other
 * lifecycle hooks are left empty.
 */
package com.galrifen.qtfootball.ui.fragment.livematch;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.github.obsessive.library.eventbus.EventCenter;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.base.BaseFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.matchdata.LiveDataInMatchFragment;

/**
 * 直播页面
 *
 */
public class MatchLiveDataFragment extends BaseFragment {
    @Bind(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    /**
     * 初始懒加载，显示直播数据
     */
    @Override
    protected void onFirstUserVisible() {
        // Built by class name with no arguments, so a new child instance is created each time this
        // runs.
        Fragment fragment = Fragment.instantiate(mContext, LiveDataInMatchFragment.class.getName());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();

        // The commit above is queued rather than run immediately, so the visibility hint is
        // already set on the child when it is attached.
        fragment.setUserVisibleHint(true);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
            }
        });
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return mFragmentContainer;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_matchlivedata;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter msg) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
