/*
 * Connects the Cross fragment's six view fields to views looked up by id, and releases them again.
 * bind resolves each id against source and assigns the typed view to the matching field, and
 * unbind sets the same six fields back to null. The fragment's refreshListData checks
 * mSwipeRefreshLayout for null, which is how it notices that unbind has already run.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.LineupView;

// Generated code from Butter Knife. Do not modify!
public class TeamStatInMatchCrossFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.livematch.team.TeamStatInMatchCrossFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView locates the id in source and fails, quoting the
   * field's description, if it is absent; castView then converts the view to the field's declared
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) finder.castView(view, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.image_team_avtar, "field 'mTeamImage'");
    target.mTeamImage = (ImageView) finder.castView(view, R.id.image_team_avtar, "field 'mTeamImage'");
    view = (View) finder.findRequiredView(source, R.id.lineup_goal, "field 'mLineUp'");
    target.mLineUp = (LineupView) finder.castView(view, R.id.lineup_goal, "field 'mLineUp'");
    view = (View) finder.findRequiredView(source, R.id.txt_teamname, "field 'mTextTeamName'");
    target.mTextTeamName = (TextView) finder.castView(view, R.id.txt_teamname, "field 'mTextTeamName'");
    view = (View) finder.findRequiredView(source, R.id.txt_stat_value, "field 'mValue'");
    target.mValue = (TextView) finder.castView(view, R.id.txt_stat_value, "field 'mValue'");
    view = (View) finder.findRequiredView(source, R.id.txt_stat_value2, "field 'mValue2'");
    target.mValue2 = (TextView) finder.castView(view, R.id.txt_stat_value2, "field 'mValue2'");
  }

  /**
   * After this, all six fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mTeamImage = null;
    target.mLineUp = null;
    target.mTextTeamName = null;
    target.mValue = null;
    target.mValue2 = null;
  }
}
