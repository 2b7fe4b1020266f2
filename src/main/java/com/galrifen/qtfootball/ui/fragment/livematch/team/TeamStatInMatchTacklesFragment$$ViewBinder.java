/*
 * Connects the tackles page's layout to its fragment. bind finds six views by id in the source,
 * casts each to its field's type and assigns it to the target. unbind nulls the same six fields.
 * The ids match those of the shot page's binder, except that this layout has no third stat value
 * view.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.LineupView;

public class TeamStatInMatchTacklesFragment$$ViewBinder<T extends TeamStatInMatchTacklesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name in its message if the layout lacks the id, so
    // bind does not leave a field null.
    view = finder.findRequiredView(source, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.image_team_avtar, "field 'mTeamImage'");
    target.mTeamImage = finder.castView(view, R.id.image_team_avtar, "field 'mTeamImage'");
    view = finder.findRequiredView(source, R.id.lineup_goal, "field 'mLineUp'");
    target.mLineUp = finder.castView(view, R.id.lineup_goal, "field 'mLineUp'");
    view = finder.findRequiredView(source, R.id.txt_teamname, "field 'mTextTeamName'");
    target.mTextTeamName = finder.castView(view, R.id.txt_teamname, "field 'mTextTeamName'");
    view = finder.findRequiredView(source, R.id.txt_stat_value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.txt_stat_value, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_stat_value2, "field 'mValue2'");
    target.mValue2 = finder.castView(view, R.id.txt_stat_value2, "field 'mValue2'");
  }

  @Override
  public void unbind(T target) {
    // After this, the fragment's mSwipeRefreshLayout check skips any data that arrives late.
    target.mSwipeRefreshLayout = null;
    target.mTeamImage = null;
    target.mLineUp = null;
    target.mTextTeamName = null;
    target.mValue = null;
    target.mValue2 = null;
  }
}
