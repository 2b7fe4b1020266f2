/*
 * Looks up the pull-to-refresh layout and the list view by id in the source, casts each to its
 * field's type and stores it in the assist rank fragment; unbind sets both fields back to null.
 */
package com.galrifen.qtfootball.ui.fragment.player.rank;

import android.view.View;

import com.galrifen.qtfootball.R;

// Generated code from Butter Knife. Do not modify!
public class PlayerAssistRankFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.player.rank.PlayerAssistRankFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * A required lookup fails when the id is missing, and the quoted field name labels that failure.
   */
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_player_scorerank_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_player_scorerank_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fragment_player_scorerank_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.fragment_player_scorerank_list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
