/*
 * Copies the five views that LiveDataInMatchHeaderFragment reads into its fields, and clears them
 * again. bind looks up each view by id with findRequiredView, which raises an error naming the
 * field when the id is absent. castView then converts the view to the field's type. unbind nulls
 * all five, and the fragment's refreshListData relies on that through its mFramelayout null check.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class LiveDataInMatchHeaderFragment$$ViewBinder<T extends LiveDataInMatchHeaderFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
        target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
        view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.lineup_header, "field 'mLineUp'");
        target.mLineUp = finder.castView(view, R.id.lineup_header, "field 'mLineUp'");
        view = finder.findRequiredView(source, R.id.switch_home, "field 'mHomeSwitchButton'");
        target.mHomeSwitchButton = finder.castView(view, R.id.switch_home, "field 'mHomeSwitchButton'");
        view = finder.findRequiredView(source, R.id.switch_away, "field 'mAwaySwitchButton'");
        target.mAwaySwitchButton = finder.castView(view, R.id.switch_away, "field 'mAwaySwitchButton'");
    }

    @Override public void unbind(T target) {
        target.mFramelayout = null;
        target.mListView = null;
        target.mLineUp = null;
        target.mHomeSwitchButton = null;
        target.mAwaySwitchButton = null;
    }
}
