/*
 * Connects the five views used by the rescue fragment to its fields by resource id and casts each
 * view to its field's type. unbind nulls the same five fields, and the fragment checks for that
 * before it draws.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.team;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class TeamStatInMatchRescueFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.livematch.team.TeamStatInMatchRescueFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted field name appears in the failure
    // message.
    view = finder.findRequiredView(source, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.image_team_avtar, "field 'mTeamImage'");
    target.mTeamImage = finder.castView(view, R.id.image_team_avtar, "field 'mTeamImage'");
    view = finder.findRequiredView(source, R.id.lineup_goal, "field 'mLineUp'");
    target.mLineUp = finder.castView(view, R.id.lineup_goal, "field 'mLineUp'");
    view = finder.findRequiredView(source, R.id.txt_teamname, "field 'mTextTeamName'");
    target.mTextTeamName = finder.castView(view, R.id.txt_teamname, "field 'mTextTeamName'");
    view = finder.findRequiredView(source, R.id.txt_stat_value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.txt_stat_value, "field 'mValue'");
  }

  /**
   * Clears every field that bind set, in the same set of five.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mTeamImage = null;
    target.mLineUp = null;
    target.mTextTeamName = null;
    target.mValue = null;
  }
}
