/*
 * Connects TeamInfoActivity's six view fields and its two navigation click handlers to the views
 * in its content layout. bind looks up each required view by id, casts it into the matching field,
 * and gives the schedule and players buttons listeners that call goToTeamSchedule and
 * goToTeamPlayer. unbind clears the same six fields so the activity no longer holds its views.
 */
package com.galrifen.qtfootball.ui.activity.team;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrifen.qtfootball.R;

public class TeamInfoActivity$$ViewBinder<T extends TeamInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_rank, "field 'mBtnRank'");
    target.mBtnRank = finder.castView(view, R.id.btn_rank, "field 'mBtnRank'");
    // One lookup serves both the field and the click method, so the description string names both
    // for any error about a missing view.
    view = finder.findRequiredView(source, R.id.btn_team_schedule, "field 'mBtnTeamSchedule' and method 'goToTeamSchedule'");
    target.mBtnTeamSchedule = finder.castView(view, R.id.btn_team_schedule, "field 'mBtnTeamSchedule'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before it calls doClick,
    // so a double tap does not start the delayed navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.goToTeamSchedule();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_teamplayers, "field 'mBtnTeamPlayer' and method 'goToTeamPlayer'");
    target.mBtnTeamPlayer = finder.castView(view, R.id.btn_teamplayers, "field 'mBtnTeamPlayer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.goToTeamPlayer();
      }
    });
    view = finder.findRequiredView(source, R.id.image_team_avtar, "field 'mTeamIcon'");
    target.mTeamIcon = finder.castView(view, R.id.image_team_avtar, "field 'mTeamIcon'");
    view = finder.findRequiredView(source, R.id.txt_name_zh, "field 'mTeamNameZh'");
    target.mTeamNameZh = finder.castView(view, R.id.txt_name_zh, "field 'mTeamNameZh'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTeamName'");
    target.mTeamName = finder.castView(view, R.id.txt_name, "field 'mTeamName'");
  }

  /**
   * Clears only the fields. The click listeners stay attached to the buttons.
   */
  @Override public void unbind(T target) {
    target.mBtnRank = null;
    target.mBtnTeamSchedule = null;
    target.mBtnTeamPlayer = null;
    target.mTeamIcon = null;
    target.mTeamNameZh = null;
    target.mTeamName = null;
  }
}
