/*
 * Binds the two views that PlayerShotRankFragment reads, the pull-refresh layout and the list, by
 * finding each by id under the source and casting it into the matching field; unbind sets both
 * fields back to null.
 */
package com.galrifen.qtfootball.ui.fragment.player.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class PlayerShotRankFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.player.rank.PlayerShotRankFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field text names the field in
    // that failure message.
    view = finder.findRequiredView(source, R.id.fragment_player_scorerank_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_player_scorerank_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fragment_player_scorerank_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.fragment_player_scorerank_list_view, "field 'mListView'");
  }

  /**
   * After this, the fragment's null checks on these fields skip the spinner and list updates.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
