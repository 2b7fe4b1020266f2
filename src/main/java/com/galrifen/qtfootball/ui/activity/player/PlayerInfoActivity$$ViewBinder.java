/*
 * Binds the player-info screen's views onto PlayerInfoActivity: bind looks up eight views by
 * resource ID in source and casts each into the matching field, and unbind sets the same eight
 * fields back to null. Each lookup passes a description such as "field 'mPlayerImage'", which
 * ButterKnife puts into the error message when a view cannot be found or cast.
 */
package com.galrifen.qtfootball.ui.activity.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerInfoActivity$$ViewBinder<T extends PlayerInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when source has no view with the ID, and castView throws when the view
   * is not of the field's type, so a layout missing any of these eight IDs fails here rather than
   * later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_player_avtar, "field 'mPlayerImage'");
    target.mPlayerImage = (CircleImageView) finder.castView(view, R.id.image_player_avtar, "field 'mPlayerImage'");
    view = finder.findRequiredView(source, R.id.txt_player_position, "field 'mPlayerPosition'");
    target.mPlayerPosition = (TextView) finder.castView(view, R.id.txt_player_position, "field 'mPlayerPosition'");
    view = finder.findRequiredView(source, R.id.txt_player_number, "field 'mPlayerNumber'");
    target.mPlayerNumber = (TextView) finder.castView(view, R.id.txt_player_number, "field 'mPlayerNumber'");
    view = finder.findRequiredView(source, R.id.txt_national, "field 'mPlayerNational'");
    target.mPlayerNational = (TextView) finder.castView(view, R.id.txt_national, "field 'mPlayerNational'");
    view = finder.findRequiredView(source, R.id.txt_player_age, "field 'mPlayerAge'");
    target.mPlayerAge = (TextView) finder.castView(view, R.id.txt_player_age, "field 'mPlayerAge'");
    view = finder.findRequiredView(source, R.id.txt_name_zh, "field 'mPlayerNameZh'");
    target.mPlayerNameZh = (TextView) finder.castView(view, R.id.txt_name_zh, "field 'mPlayerNameZh'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mPlayerName'");
    target.mPlayerName = (TextView) finder.castView(view, R.id.txt_name, "field 'mPlayerName'");
    view = finder.findRequiredView(source, R.id.img_team_icon, "field 'mTeamIcon'");
    target.mTeamIcon = (ImageView) finder.castView(view, R.id.img_team_icon, "field 'mTeamIcon'");
  }

  /**
   * Clearing every bound field drops the activity's references to its views once they are no
   * longer needed; only the fields are touched, not the views.
   */
  @Override public void unbind(T target) {
    target.mPlayerImage = null;
    target.mPlayerPosition = null;
    target.mPlayerNumber = null;
    target.mPlayerNational = null;
    target.mPlayerAge = null;
    target.mPlayerNameZh = null;
    target.mPlayerName = null;
    target.mTeamIcon = null;
  }
}
