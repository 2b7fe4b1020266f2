/*
 * Copies the three views of GoalKeeperInMatchFragment's layout into that fragment's fields and
 * clears them again. bind looks each view up by resource id in source and casts it to the field's
 * declared type. A missing id makes findRequiredView fail, and the quoted field text names the
 * field in the error. unbind nulls the same three fields so the fragment stops holding its views.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.goalkeeper;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class GoalKeeperInMatchFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.livematch.goalkeeper.GoalKeeperInMatchFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.player_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.image_player_avtar, "field 'mPlayerImage'");
    target.mPlayerImage = finder.castView(view, R.id.image_player_avtar, "field 'mPlayerImage'");
    view = finder.findRequiredView(source, R.id.player_in_match_statlist, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.player_in_match_statlist, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mPlayerImage = null;
    target.mListView = null;
  }
}
