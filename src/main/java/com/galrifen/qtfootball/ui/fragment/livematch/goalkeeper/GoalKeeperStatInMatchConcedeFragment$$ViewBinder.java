/*
 * Fills the three view fields of GoalKeeperStatInMatchConcedeFragment from its layout and clears
 * them later. bind finds each id in source and casts the view to the field's type, so
 * lineup_concede must be a LineupView. A missing id makes findRequiredView fail with the quoted
 * field text in the error. unbind sets the same fields back to null.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.goalkeeper;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class GoalKeeperStatInMatchConcedeFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.livematch.goalkeeper.GoalKeeperStatInMatchConcedeFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.player_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.image_player_avtar, "field 'mPlayerImage'");
    target.mPlayerImage = finder.castView(view, R.id.image_player_avtar, "field 'mPlayerImage'");
    view = finder.findRequiredView(source, R.id.lineup_concede, "field 'mLineUp'");
    target.mLineUp = finder.castView(view, R.id.lineup_concede, "field 'mLineUp'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mPlayerImage = null;
    target.mLineUp = null;
  }
}
