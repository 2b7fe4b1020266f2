/*
 * Binds the fragment's five views, found by id in the inflated layout, to its fields in bind and
 * sets the same fields back to null in unbind. Each findRequiredView call passes a field
 * description that ButterKnife puts in its error if the id is missing. castView then converts the
 * found view to the field's declared type: FrameLayout, ListView, HalfLineupView or
 * CheckedTextView.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.HalfLineupView;

public class LiveDataInMatchShotFragment$$ViewBinder<T extends LiveDataInMatchShotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
   * Nulls every field that bind set, so the fragment holds no view references after unbinding.
   * refreshListData checks mFramelayout against null for this reason.
   */
  @Override public void unbind(T target) {
    target.mFramelayout = null;
    target.mListView = null;
    target.mLineUp = null;
    target.mHomeSwitchButton = null;
    target.mAwaySwitchButton = null;
  }
}
