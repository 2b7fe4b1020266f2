/*
 * Binds the six view fields of TeamStatInMatchGoalsFragment to views looked up by id in the given
 * source, and clears them on unbind. Each field is found with findRequiredView, which names the
 * field in its error when the id is absent, and is then converted to the field's declared type
 * with castView.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.team;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class TeamStatInMatchGoalsFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.livematch.team.TeamStatInMatchGoalsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    // The team image field is bound to the image_player_avtar id, matching the @Bind annotation on
    // mTeamImage.
    view = finder.findRequiredView(source, R.id.image_player_avtar, "field 'mTeamImage'");
    target.mTeamImage = finder.castView(view, R.id.image_player_avtar, "field 'mTeamImage'");
    view = finder.findRequiredView(source, R.id.lineup_goal, "field 'mLineUp'");
    target.mLineUp = finder.castView(view, R.id.lineup_goal, "field 'mLineUp'");
    view = finder.findRequiredView(source, R.id.goal_list, "field 'mGoalListView'");
    target.mGoalListView = finder.castView(view, R.id.goal_list, "field 'mGoalListView'");
    view = finder.findRequiredView(source, R.id.txt_teamname, "field 'mTextTeamName'");
    target.mTextTeamName = finder.castView(view, R.id.txt_teamname, "field 'mTextTeamName'");
    view = finder.findRequiredView(source, R.id.txt_stat_value, "field 'mTextNum'");
    target.mTextNum = finder.castView(view, R.id.txt_stat_value, "field 'mTextNum'");
  }

  /**
   * Nulls all six fields, so the fragment holds no views once unbound.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mTeamImage = null;
    target.mLineUp = null;
    target.mGoalListView = null;
    target.mTextTeamName = null;
    target.mTextNum = null;
  }
}
