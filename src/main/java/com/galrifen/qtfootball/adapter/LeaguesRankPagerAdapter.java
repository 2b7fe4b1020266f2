/*
 * Supplies one ranking page per league category to a ViewPager, with the fragment class chosen by
 * a rank type. The constructor asks RankUtils for a fragment matching mRankType once per category,
 * so every page shares the same kind of fragment. Titles come from the category names.
 */
package com.galrifen.qtfootball.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galrifen.qtfootball.bean.BaseEntity;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;
import com.galrifen.qtfootball.utils.RankUtils;

import java.util.ArrayList;
import java.util.List;

public class LeaguesRankPagerAdapter extends FragmentPagerAdapter {
    protected List<BaseEntity> mCategoryList = null;
    private List<BaseRankFragment> mFragmentList = null;
    private int mRankType;

    public LeaguesRankPagerAdapter(
            FragmentManager fm,
            List<BaseEntity> categoryList,
            int rankType) {
        super(fm);
        mCategoryList = categoryList;
        mFragmentList = new ArrayList<BaseRankFragment>();
        mRankType = rankType;
        // categoryList must be non-null because it is iterated here, and one fragment is requested
        // for each entry.
        for (int n = 0; n < mCategoryList.size(); n++) {
            mFragmentList.add(RankUtils.getInstance().getLeaguesRankFragmentByType(mRankType));
        }
    }

    @Override
    public BaseRankFragment getItem(int position) {
        // Positions past the prebuilt fragments yield null.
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
