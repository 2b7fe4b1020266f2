/*
 * Binds the schedule list view and its swipe-refresh layout of a TeamScheduleFragment by resource
 * id into the target's fields. findRequiredView reports the quoted field name when an id is
 * missing from the source, and castView converts each found view to the field's type before it is
 * stored.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.R;

public class TeamScheduleFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.team.TeamScheduleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_leagues_schedule_list_view, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.activity_leagues_schedule_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.fragment_matchs_schedule_list_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) finder.castView(view, R.id.fragment_matchs_schedule_list_layout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Clears both bound views so the fragment does not hold views from the bound layout.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mSwipeRefreshLayout = null;
  }
}
