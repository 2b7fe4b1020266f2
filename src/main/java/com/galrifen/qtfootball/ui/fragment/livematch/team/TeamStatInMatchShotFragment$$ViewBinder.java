/*
 * Connects the shot page's layout to its fragment. bind looks up seven views by id in the source,
 * casts each to its field's type and stores it on the target. unbind sets the same seven fields
 * back to null. The fragment checks mSwipeRefreshLayout for null, so once unbind has run it skips
 * loading and data updates.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.LineupView;

public class TeamStatInMatchShotFragment$$ViewBinder<T extends TeamStatInMatchShotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the layout lacks the id. The quoted
    // field name only labels that error and any cast error from castView.
    view = finder.findRequiredView(source, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.image_team_avtar, "field 'mTeamImage'");
    target.mTeamImage = finder.castView(view, R.id.image_team_avtar, "field 'mTeamImage'");
    view = finder.findRequiredView(source, R.id.lineup_goal, "field 'mLineUp'");
    target.mLineUp = finder.castView(view, R.id.lineup_goal, "field 'mLineUp'");
    view = finder.findRequiredView(source, R.id.txt_teamname, "field 'mTextTeamName'");
    target.mTextTeamName = finder.castView(view, R.id.txt_teamname, "field 'mTextTeamName'");
    view = finder.findRequiredView(source, R.id.txt_stat_value, "field 'mShotNum'");
    target.mShotNum = finder.castView(view, R.id.txt_stat_value, "field 'mShotNum'");
    view = finder.findRequiredView(source, R.id.txt_stat_value2, "field 'mShotInZone'");
    target.mShotInZone = finder.castView(view, R.id.txt_stat_value2, "field 'mShotInZone'");
    view = finder.findRequiredView(source, R.id.txt_stat_value3, "field 'mShotInPenaltyBox'");
    target.mShotInPenaltyBox = finder.castView(view, R.id.txt_stat_value3, "field 'mShotInPenaltyBox'");
  }

  /**
   * Leaves the target holding no view references once the layout is gone.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mTeamImage = null;
    target.mLineUp = null;
    target.mTextTeamName = null;
    target.mShotNum = null;
    target.mShotInZone = null;
    target.mShotInPenaltyBox = null;
  }
}
