/*
 * Builds a fragment pager for player rankings. The constructor creates every page up front, so
 * later calls only look pages up; getCount and getPageTitle read the category list, and getItem
 * reads the fragment list built from it.
 */
package com.galrifen.qtfootball.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galrifen.qtfootball.bean.BaseEntity;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;
import com.galrifen.qtfootball.utils.RankUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Player rank pages: one fragment per category, all of the rank type given at construction, from
 * RankUtils.getPlayerRankFragmentByType. A position always returns the same instance.
 */
public class PlayerRankPagerAdapter extends FragmentPagerAdapter {
    protected List<BaseEntity> mCategoryList = null;
    /**
     * Kept in step with mCategoryList by index; it is filled once in the constructor and not
     * changed afterwards.
     */
    private List<BaseRankFragment> mFragmentList = null;
    private int mRankType;

    public PlayerRankPagerAdapter(
            FragmentManager fm,
            List<BaseEntity> categoryList,
            int rankType) {
        super(fm);
        mCategoryList = categoryList;
        mFragmentList = new ArrayList<BaseRankFragment>();
        mRankType = rankType;
        // Calls size() on the category list directly, so that list must be non-null when the
        // adapter is built, even though getCount and getPageTitle accept null.
        for (int n = 0; n < mCategoryList.size(); n++) {
            mFragmentList.add(RankUtils.getInstance().getPlayerRankFragmentByType(mRankType));
        }
    }

    @Override
    public BaseRankFragment getItem(int position) {
        // A position at or past the fragment count returns null instead of throwing; with three
        // categories, position 3 gives null.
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
