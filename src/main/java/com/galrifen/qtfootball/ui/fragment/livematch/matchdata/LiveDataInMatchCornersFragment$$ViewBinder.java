/*
 * Binds the five view fields of LiveDataInMatchCornersFragment to the views with matching ids, and
 * clears them to null on unbind. Each lookup is required, so a layout missing one of these ids
 * fails during bind instead of leaving a null field.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class LiveDataInMatchCornersFragment$$ViewBinder<T extends LiveDataInMatchCornersFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is found and then cast to the field's declared type. The description string names
     * the field in any error raised for a missing or wrongly typed view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
        target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
        view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.lineup_shot, "field 'mLineUp'");
        target.mLineUp = finder.castView(view, R.id.lineup_shot, "field 'mLineUp'");
        view = finder.findRequiredView(source, R.id.switch_home, "field 'mHomeSwitchButton'");
        target.mHomeSwitchButton = finder.castView(view, R.id.switch_home, "field 'mHomeSwitchButton'");
        view = finder.findRequiredView(source, R.id.switch_away, "field 'mAwaySwitchButton'");
        target.mAwaySwitchButton = finder.castView(view, R.id.switch_away, "field 'mAwaySwitchButton'");
    }

    /**
     * The fragment's refreshListData checks mFramelayout for null, so after this runs a late
     * response is dropped instead of touching views that are gone.
     */
    @Override
    public void unbind(T target) {
        target.mFramelayout = null;
        target.mListView = null;
        target.mLineUp = null;
        target.mHomeSwitchButton = null;
        target.mAwaySwitchButton = null;
    }
}
