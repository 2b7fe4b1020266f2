/*
 * Binds the fragment's pull-refresh layout and list view by resource id from the given source.
 * ButterKnife's findRequiredView fails, naming the quoted field, when an id is missing, and
 * castView converts the found view to the field's type.
 */
package com.galrifen.qtfootball.ui.fragment.Leagues;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class LeaguesConcededRankFragment$$ViewBinder<T extends LeaguesConcededRankFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_leagues_integral_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_leagues_integral_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fragment_leagues_integral_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.fragment_leagues_integral_list_view, "field 'mListView'");
  }

  /**
   * Clears both views so the fragment holds no views after unbinding; its own null checks rely on
   * this.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
