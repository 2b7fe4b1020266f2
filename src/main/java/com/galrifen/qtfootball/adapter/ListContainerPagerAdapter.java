/*
 * Supplies a view pager with its page count and page titles from one category list; getItem is
 * left to subclasses, which can read the same protected list to build each page.
 */
package com.galrifen.qtfootball.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galrifen.qtfootball.bean.BaseEntity;

import java.util.List;

/**
 * One page per category, titled with the category's name. Subclasses supply the pages in getItem.
 */
public abstract class ListContainerPagerAdapter extends FragmentPagerAdapter {
    protected List<BaseEntity> mCategoryList = null;

    public ListContainerPagerAdapter(FragmentManager fm, List<BaseEntity> categoryList) {
        super(fm);
        mCategoryList = categoryList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return mCategoryList != null ? mCategoryList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategoryList != null ? mCategoryList.get(position).getName() : null;
    }
}
