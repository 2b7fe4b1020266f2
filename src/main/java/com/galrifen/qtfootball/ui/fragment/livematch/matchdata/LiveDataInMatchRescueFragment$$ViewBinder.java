/*
 * Attaches five views of the rescue fragment's layout to its fields: the frame layout, the list
 * view, the LineupView and the home and away buttons. bind finds each one by resource id in source
 * and casts it to the field's type, and it fails when a required id is missing. unbind sets the
 * same five fields back to null, so the fragment holds none of these views afterwards.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.LineupView;

public class LiveDataInMatchRescueFragment$$ViewBinder<T extends LiveDataInMatchRescueFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field descriptions appear only in the failure for the view that could not be found
   * or cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.lineup_rescue, "field 'mLineUp'");
    target.mLineUp = finder.castView(view, R.id.lineup_rescue, "field 'mLineUp'");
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
