/*
 * Binds the five views of the in-match fouls fragment by id. For each one it looks the view up in
 * the source with findRequiredView and casts it into the matching target field. unbind clears the
 * same five fields.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.LineupView;

public class LiveDataInMatchFoulsFragment$$ViewBinder<T extends LiveDataInMatchFoulsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout must contain every one of these five ids.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.lineup_foul, "field 'mLineUp'");
    target.mLineUp = finder.castView(view, R.id.lineup_foul, "field 'mLineUp'");
    view = finder.findRequiredView(source, R.id.switch_home, "field 'mHomeSwitchButton'");
    target.mHomeSwitchButton = finder.castView(view, R.id.switch_home, "field 'mHomeSwitchButton'");
    view = finder.findRequiredView(source, R.id.switch_away, "field 'mAwaySwitchButton'");
    target.mAwaySwitchButton = finder.castView(view, R.id.switch_away, "field 'mAwaySwitchButton'");
  }

  /**
   * Setting the fields to null stops the fragment holding on to views from a torn-down layout;
   * refreshListData checks mFramelayout for this.
   */
  @Override public void unbind(T target) {
    target.mFramelayout = null;
    target.mListView = null;
    target.mLineUp = null;
    target.mHomeSwitchButton = null;
    target.mAwaySwitchButton = null;
  }
}
