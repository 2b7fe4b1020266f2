/*
 * Fills each match-list category page with a fresh MatchListFragment, leaving the page counts and
 * titles to the parent adapter.
 */
package com.galrifen.qtfootball.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galrifen.qtfootball.bean.BaseEntity;
import com.galrifen.qtfootball.ui.fragment.MatchListFragment;

import java.util.List;

public class MatchListContainerPagerAdapter extends ListContainerPagerAdapter {

    public MatchListContainerPagerAdapter(FragmentManager fm, List<BaseEntity> categoryList) {
        super(fm, categoryList);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new MatchListFragment();
        // Only the first page starts marked visible to the user, so the other pages are hidden
        // when created.
        if (position != 0) {
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }
}
