/*
 * Binds the four view fields of TeamStatInMatchFragment to views looked up by id in the given
 * source, and clears them again. For each field, bind calls findRequiredView, which reports the
 * quoted field name if the id is missing, and then castView to convert the result to the field's
 * declared type.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.team;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class TeamStatInMatchFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.livematch.team.TeamStatInMatchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.image_team_avtar, "field 'mTeamImage'");
    target.mTeamImage = finder.castView(view, R.id.image_team_avtar, "field 'mTeamImage'");
    view = finder.findRequiredView(source, R.id.txt_teamname, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_teamname, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.team_in_match_statlist, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.team_in_match_statlist, "field 'mListView'");
  }

  /**
   * Sets the same four fields back to null, so the fragment keeps no view references after it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mTeamImage = null;
    target.mTxtName = null;
    target.mListView = null;
  }
}
