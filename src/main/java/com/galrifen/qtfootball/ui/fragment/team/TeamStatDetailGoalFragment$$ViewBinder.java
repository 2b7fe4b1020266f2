/*
 * Binds the seven widgets of the goal-statistics fragment's layout to its fields and clears them
 * again. bind looks up each view by id in the source, casts it to the field's declared type and
 * stores it on the target. unbind nulls the same seven fields, which the fragment checks before
 * touching its views.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class TeamStatDetailGoalFragment$$ViewBinder<T extends TeamStatDetailGoalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once with the quoted field description when the id is absent, so a
    // layout missing any of these ids fails here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.txt_value, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.txt_rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.chart_type1, "field 'mChartType1'");
    target.mChartType1 = finder.castView(view, R.id.chart_type1, "field 'mChartType1'");
    view = finder.findRequiredView(source, R.id.chart_type2, "field 'mChartType2'");
    target.mChartType2 = finder.castView(view, R.id.chart_type2, "field 'mChartType2'");
    view = finder.findRequiredView(source, R.id.chart_type3, "field 'mChartType3'");
    target.mChartType3 = finder.castView(view, R.id.chart_type3, "field 'mChartType3'");
    view = finder.findRequiredView(source, R.id.goal_list, "field 'mGoalRankList'");
    target.mGoalRankList = finder.castView(view, R.id.goal_list, "field 'mGoalRankList'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the destroyed view hierarchy be collected; the fields stay null
    // until bind runs again.
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
    target.mChartType1 = null;
    target.mChartType2 = null;
    target.mChartType3 = null;
    target.mGoalRankList = null;
  }
}
