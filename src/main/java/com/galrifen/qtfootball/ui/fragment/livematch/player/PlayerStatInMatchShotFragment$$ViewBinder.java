/*
 * Copies five views of the shot statistics layout into a PlayerStatInMatchShotFragment and clears
 * them again. bind looks up each id, fails with the quoted field name if one is missing, and casts
 * the view to the field's type, including the LineupView used for shot lines. unbind nulls all
 * five fields.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.player;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.LineupView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerStatInMatchShotFragment$$ViewBinder<T extends PlayerStatInMatchShotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) finder.castView(view, R.id.player_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.image_player_avtar, "field 'mPlayerImage'");
    target.mPlayerImage = (CircleImageView) finder.castView(view, R.id.image_player_avtar, "field 'mPlayerImage'");
    // lineup_goal must be a LineupView in the layout, or castView fails here.
    view = finder.findRequiredView(source, R.id.lineup_goal, "field 'mLineUp'");
    target.mLineUp = (LineupView) finder.castView(view, R.id.lineup_goal, "field 'mLineUp'");
    view = finder.findRequiredView(source, R.id.txt_player_name, "field 'mTextPlayerName'");
    target.mTextPlayerName = (TextView) finder.castView(view, R.id.txt_player_name, "field 'mTextPlayerName'");
    view = finder.findRequiredView(source, R.id.txt_stat_value, "field 'mValue'");
    target.mValue = (TextView) finder.castView(view, R.id.txt_stat_value, "field 'mValue'");
  }

  /**
   * The fragment tests mSwipeRefreshLayout for null after this runs, so replies that arrive late
   * are skipped.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mPlayerImage = null;
    target.mLineUp = null;
    target.mTextPlayerName = null;
    target.mValue = null;
  }
}
