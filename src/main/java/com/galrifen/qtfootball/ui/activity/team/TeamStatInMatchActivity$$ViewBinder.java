/*
 * Binds seven header view fields of TeamStatInMatchActivity to its layout. bind finds each
 * required view by id and casts it into the matching field, and unbind sets all seven fields back
 * to null. No click listeners are attached.
 */
package com.galrifen.qtfootball.ui.activity.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class TeamStatInMatchActivity$$ViewBinder<T extends TeamStatInMatchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description when an id is absent from the layout,
   * and castView fails when the view's type does not match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_in_match_title, "field 'mInMatchTitle'");
    target.mInMatchTitle = finder.castView(view, R.id.txt_in_match_title, "field 'mInMatchTitle'");
    view = finder.findRequiredView(source, R.id.home_image, "field 'mHomeImage'");
    target.mHomeImage = finder.castView(view, R.id.home_image, "field 'mHomeImage'");
    view = finder.findRequiredView(source, R.id.away_image, "field 'mAwayImage'");
    target.mAwayImage = finder.castView(view, R.id.away_image, "field 'mAwayImage'");
    view = finder.findRequiredView(source, R.id.txt_home_team, "field 'mHomeName'");
    target.mHomeName = finder.castView(view, R.id.txt_home_team, "field 'mHomeName'");
    view = finder.findRequiredView(source, R.id.txt_away_team, "field 'mAwayName'");
    target.mAwayName = finder.castView(view, R.id.txt_away_team, "field 'mAwayName'");
    view = finder.findRequiredView(source, R.id.txt_home_score, "field 'mHomeScore'");
    target.mHomeScore = finder.castView(view, R.id.txt_home_score, "field 'mHomeScore'");
    view = finder.findRequiredView(source, R.id.txt_away_score, "field 'mAwayScroe'");
    target.mAwayScroe = finder.castView(view, R.id.txt_away_score, "field 'mAwayScroe'");
  }

  /**
   * Clears the same seven fields that bind sets, so the activity stops holding its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mInMatchTitle = null;
    target.mHomeImage = null;
    target.mAwayImage = null;
    target.mHomeName = null;
    target.mAwayName = null;
    target.mHomeScore = null;
    target.mAwayScroe = null;
  }
}
