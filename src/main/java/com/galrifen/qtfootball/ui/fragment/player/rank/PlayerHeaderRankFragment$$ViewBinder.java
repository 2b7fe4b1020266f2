/*
 * Finds the swipe layout and the list view by resource ID in the given source, casts each one and
 * stores it in the fragment's matching field. findRequiredView fails with the quoted field name in
 * its message when a view is missing. unbind sets both fields back to null.
 */
package com.galrifen.qtfootball.ui.fragment.player.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class PlayerHeaderRankFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.player.rank.PlayerHeaderRankFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_player_scorerank_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_player_scorerank_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fragment_player_scorerank_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.fragment_player_scorerank_list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
