/*
 * Maps the five match-detail tabs to their fragments, leaving the page counts and titles to the
 * parent adapter.
 */
package com.galrifen.qtfootball.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galrifen.qtfootball.bean.BaseEntity;
import com.galrifen.qtfootball.ui.fragment.livematch.MatchLiveDataFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.MatchOnlineFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.MatchProspectiveFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.MatchScoreboardFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.MatchSquadFragment;

import java.util.List;

public class MatchStatusContainerPagerAdapter extends ListContainerPagerAdapter {
    public MatchStatusContainerPagerAdapter(FragmentManager fm, List<BaseEntity> categoryList) {
        super(fm, categoryList);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment;

        // Order of tabs is prospective, squad, live data, scoreboard, online. Each call builds a
        // new fragment instance.
        if (position == 0) {
            fragment = new MatchProspectiveFragment();
        } else if (position == 1) {
            fragment = new MatchSquadFragment();
        } else if (position == 2) {
            fragment = new MatchLiveDataFragment();
        } else if (position == 3) {
            fragment = new MatchScoreboardFragment();
        } else if(position == 4) {
            fragment = new MatchOnlineFragment();
        } else {
            // Any position outside 0 to 4 falls back to the prospective tab.
            fragment = new MatchProspectiveFragment();
        }

        return fragment;
    }
}
