/*
 * Connects the fragment's five view fields to views in its layout and later disconnects them. bind
 * looks up each view by resource id in source through the finder and casts it to the field's type,
 * so it must run before the fragment uses these fields. unbind sets the same five fields back to
 * null. After that, the fragment's null checks on mFramelayout and mListView treat the views as
 * gone.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.LineupView;

// Generated code from Butter Knife. Do not modify!
public class LiveDataInMatchDribblingFragment$$ViewBinder<T extends LiveDataInMatchDribblingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field in the error the finder raises when the id is
    // missing from source or the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.lineup_dribbling, "field 'mLineUp'");
    target.mLineUp = finder.castView(view, R.id.lineup_dribbling, "field 'mLineUp'");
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
