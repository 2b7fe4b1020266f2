/*
 * Connects a LeaguesTackleRankFragment to its layout. bind finds the refresh layout and the list
 * view by id in source, casts each one and stores it directly in the target's fields. unbind
 * clears both fields so the fragment stops referencing those views.
 */
package com.galrifen.qtfootball.ui.fragment.Leagues;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class LeaguesTackleRankFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesTackleRankFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, if the id is absent, so both ids
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.fragment_leagues_integral_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_leagues_integral_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fragment_leagues_integral_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.fragment_leagues_integral_list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
