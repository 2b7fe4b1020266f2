/*
 * Connects the five view fields of the assist fragment to the views in its inflated layout, and
 * clears those fields again when the views are released.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.player;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class PlayerStatInMatchAssistFragment$$ViewBinder<T extends PlayerStatInMatchAssistFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up by its id and then cast to its declared type; a missing id or a view
    // of the wrong type stops binding with an error that quotes the field description string.
    view = finder.findRequiredView(source, R.id.player_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.player_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.image_player_avtar, "field 'mPlayerImage'");
    target.mPlayerImage = finder.castView(view, R.id.image_player_avtar, "field 'mPlayerImage'");
    view = finder.findRequiredView(source, R.id.lineup_goal, "field 'mLineUp'");
    target.mLineUp = finder.castView(view, R.id.lineup_goal, "field 'mLineUp'");
    view = finder.findRequiredView(source, R.id.txt_player_name, "field 'mTextPlayerName'");
    target.mTextPlayerName = finder.castView(view, R.id.txt_player_name, "field 'mTextPlayerName'");
    view = finder.findRequiredView(source, R.id.txt_stat_value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.txt_stat_value, "field 'mValue'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment test mSwipeRefreshLayout for null to tell that its
    // views are gone.
    target.mSwipeRefreshLayout = null;
    target.mPlayerImage = null;
    target.mLineUp = null;
    target.mTextPlayerName = null;
    target.mValue = null;
  }
}
