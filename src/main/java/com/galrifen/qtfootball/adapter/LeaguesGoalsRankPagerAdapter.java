/*
 * Supplies one ranking page per league category to a ViewPager, titled by each category's name.
 * The constructor builds all fragments up front, one LeaguesIntegralRankFragment per category, and
 * getItem only hands back those stored instances.
 */
package com.galrifen.qtfootball.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galrifen.qtfootball.bean.BaseEntity;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesIntegralRankFragment;

import java.util.ArrayList;
import java.util.List;

public class LeaguesGoalsRankPagerAdapter extends FragmentPagerAdapter {
    protected List<BaseEntity> mCategoryList = null;
    private List<LeaguesIntegralRankFragment> mFragmentList = null;

    public LeaguesGoalsRankPagerAdapter(FragmentManager fm, List<BaseEntity> categoryList) {
        super(fm);
        mCategoryList = categoryList;
        mFragmentList = new ArrayList<LeaguesIntegralRankFragment>();
        // categoryList must be non-null because it is iterated here, and its size fixes the
        // fragment count.
        for (int n = 0; n < mCategoryList.size(); n++) {
            mFragmentList.add(new LeaguesIntegralRankFragment());
        }
    }

    @Override
    public LeaguesIntegralRankFragment getItem(int position) {
        // Positions past the prebuilt fragments yield null instead of throwing.
        return position >= mFragmentList.size() ? null : mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mCategoryList != null ? mCategoryList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategoryList != null ? mCategoryList.get(position).getName() : null;
    }
}
