/*
 * Binds the swipe-refresh layout and the member list view of a TeamMemberFragment by resource id
 * into the target's fields. findRequiredView fails with the given field description when an id is
 * missing from the source, and unbind sets both fields back to null.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.R;

public class TeamMemberFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.team.TeamMemberFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.memberteam_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) finder.castView(view, R.id.memberteam_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.teammember_list, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.teammember_list, "field 'mListView'");
  }

  /**
   * Only the two view references are dropped, so the target keeps no pointers to views from the
   * bound layout.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
