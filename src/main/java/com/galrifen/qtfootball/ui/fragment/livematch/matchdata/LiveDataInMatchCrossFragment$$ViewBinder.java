/*
 * Copies five views from the inflated layout into the fragment's annotated fields, and clears
 * those fields again when the fragment is unbound.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class LiveDataInMatchCrossFragment$$ViewBinder<T extends LiveDataInMatchCrossFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required by its id and then cast to the field's type. The quoted
    // field name is passed along for the message if the lookup or cast fails.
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

  @Override
  public void unbind(T target) {
    // Sets every field that bind filled back to null, so the fragment holds no view references
    // once it is unbound.
    target.mFramelayout = null;
    target.mListView = null;
    target.mLineUp = null;
    target.mHomeSwitchButton = null;
    target.mAwaySwitchButton = null;
  }
}
