/*
 * Binds the eight header views of the goalkeeper screen to the activity's fields and later clears
 * them. bind looks up each view by resource id inside source and casts it to the field's type. The
 * quoted field name goes into the error ButterKnife raises when a required view is missing or has
 * the wrong type. unbind nulls the same eight fields, so the activity stops referencing views that
 * may outlive it.
 */
package com.galrifen.qtfootball.ui.activity.player.goalkeeper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoalkeeperInfoActivity$$ViewBinder<T extends GoalkeeperInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView fails when the id is absent from source, and
   * castView converts the result to the declared field type, CircleImageView for the avatar.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_player_avtar, "field 'mPlayerImage'");
    target.mPlayerImage = finder.castView(view, R.id.image_player_avtar, "field 'mPlayerImage'");
    view = finder.findRequiredView(source, R.id.txt_player_position, "field 'mPlayerPosition'");
    target.mPlayerPosition = finder.castView(view, R.id.txt_player_position, "field 'mPlayerPosition'");
    view = finder.findRequiredView(source, R.id.txt_player_number, "field 'mPlayerNumber'");
    target.mPlayerNumber = finder.castView(view, R.id.txt_player_number, "field 'mPlayerNumber'");
    view = finder.findRequiredView(source, R.id.txt_national, "field 'mPlayerNational'");
    target.mPlayerNational = finder.castView(view, R.id.txt_national, "field 'mPlayerNational'");
    view = finder.findRequiredView(source, R.id.txt_player_age, "field 'mPlayerAge'");
    target.mPlayerAge = finder.castView(view, R.id.txt_player_age, "field 'mPlayerAge'");
    view = finder.findRequiredView(source, R.id.txt_name_zh, "field 'mPlayerNameZh'");
    target.mPlayerNameZh = finder.castView(view, R.id.txt_name_zh, "field 'mPlayerNameZh'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mPlayerName'");
    target.mPlayerName = finder.castView(view, R.id.txt_name, "field 'mPlayerName'");
    view = finder.findRequiredView(source, R.id.img_team_icon, "field 'mTeamIcon'");
    target.mTeamIcon = finder.castView(view, R.id.img_team_icon, "field 'mTeamIcon'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order; add or remove a field in both
   * methods together.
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
