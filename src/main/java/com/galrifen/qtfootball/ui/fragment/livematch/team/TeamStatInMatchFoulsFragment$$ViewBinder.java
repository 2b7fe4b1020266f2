/*
 * Connects the Fouls fragment's five view fields to views found by id in source, and clears them
 * again. Unlike the cross and dribbling binders, it has no second value field.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.LineupView;

// Generated code from Butter Knife. Do not modify!
public class TeamStatInMatchFoulsFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.livematch.team.TeamStatInMatchFoulsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is located with findRequiredView and then cast to the field's type with castView.
   * Either step fails with the quoted field description, so a layout lacking one of these five ids
   * cannot bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) finder.castView(view, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.image_team_avtar, "field 'mTeamImage'");
    target.mTeamImage = (ImageView) finder.castView(view, R.id.image_team_avtar, "field 'mTeamImage'");
    view = (View) finder.findRequiredView(source, R.id.lineup_goal, "field 'mLineUp'");
    target.mLineUp = (LineupView) finder.castView(view, R.id.lineup_goal, "field 'mLineUp'");
    view = (View) finder.findRequiredView(source, R.id.txt_teamname, "field 'mTextTeamName'");
    target.mTextTeamName = (TextView) finder.castView(view, R.id.txt_teamname, "field 'mTextTeamName'");
    view = (View) finder.findRequiredView(source, R.id.txt_stat_value, "field 'mValue'");
    target.mValue = (TextView) finder.castView(view, R.id.txt_stat_value, "field 'mValue'");
  }

  /**
   * Resets the same five fields to null, which refreshListData detects through
   * mSwipeRefreshLayout.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mTeamImage = null;
    target.mLineUp = null;
    target.mTextTeamName = null;
    target.mValue = null;
  }
}
