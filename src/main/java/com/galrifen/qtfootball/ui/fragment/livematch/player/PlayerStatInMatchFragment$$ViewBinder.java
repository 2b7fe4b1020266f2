/*
 * Connects a PlayerStatInMatchFragment to its layout through ButterKnife. bind finds four views by
 * id in the source, casts each to its field's type and assigns it to the target. unbind clears
 * those four fields to null.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.player;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class PlayerStatInMatchFragment$$ViewBinder<T extends PlayerStatInMatchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking one of these ids makes bind throw with the
    // quoted field name instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.player_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.player_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.image_player_avtar, "field 'mPlayerImage'");
    target.mPlayerImage = finder.castView(view, R.id.image_player_avtar, "field 'mPlayerImage'");
    view = finder.findRequiredView(source, R.id.player_in_match_statlist, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.player_in_match_statlist, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.txt_player_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_player_name, "field 'mTxtName'");
  }

  @Override
  public void unbind(T target) {
    // Clearing mSwipeRefreshLayout here is what the fragment's null checks on that field detect
    // once its view is gone.
    target.mSwipeRefreshLayout = null;
    target.mPlayerImage = null;
    target.mListView = null;
    target.mTxtName = null;
  }
}
