/*
 * Connects the six views that the possession fragment's fields expect to its layout, and
 * disconnects them again. bind finds each view by resource id inside source and casts it to the
 * type of the matching field. unbind sets the same six fields back to null, which is why the
 * fragment checks mSwipeRefreshLayout for null before touching views.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.team;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class TeamStatInMatchPossessionFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.livematch.team.TeamStatInMatchPossessionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing from source, and
    // the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.image_team_avtar, "field 'mTeamImage'");
    target.mTeamImage = finder.castView(view, R.id.image_team_avtar, "field 'mTeamImage'");
    view = finder.findRequiredView(source, R.id.formationstation, "field 'mStationLayout'");
    target.mStationLayout = finder.castView(view, R.id.formationstation, "field 'mStationLayout'");
    view = finder.findRequiredView(source, R.id.switch_home, "field 'mHomeSwitchButton'");
    target.mHomeSwitchButton = finder.castView(view, R.id.switch_home, "field 'mHomeSwitchButton'");
    view = finder.findRequiredView(source, R.id.switch_away, "field 'mAwaySwitchButton'");
    target.mAwaySwitchButton = finder.castView(view, R.id.switch_away, "field 'mAwaySwitchButton'");
    view = finder.findRequiredView(source, R.id.txt_teamname, "field 'mTextName'");
    target.mTextName = finder.castView(view, R.id.txt_teamname, "field 'mTextName'");
  }

  /**
   * After this runs, any callback that reaches the fragment late sees null view fields.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mTeamImage = null;
    target.mStationLayout = null;
    target.mHomeSwitchButton = null;
    target.mAwaySwitchButton = null;
    target.mTextName = null;
  }
}
