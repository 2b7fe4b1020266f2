/*
 * Connects each annotated view field of TeamStatDetailPassFragment to its layout view by id, and
 * clears those fields again when the views are released. bind looks up every view in the source
 * and casts it to the field's declared type; unbind sets the same eight fields back to null.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class TeamStatDetailPassFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailPassFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent, so a layout
    // without any of these eight ids cannot be bound.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value1, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.txt_value1, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank1, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.txt_rank1, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.txt_value2, "field 'mPassAveLength'");
    target.mPassAveLength = finder.castView(view, R.id.txt_value2, "field 'mPassAveLength'");
    view = finder.findRequiredView(source, R.id.chart_type1, "field 'mChartType1'");
    target.mChartType1 = finder.castView(view, R.id.chart_type1, "field 'mChartType1'");
    view = finder.findRequiredView(source, R.id.txt_sucess_rate, "field 'mPassSucessRate'");
    target.mPassSucessRate = finder.castView(view, R.id.txt_sucess_rate, "field 'mPassSucessRate'");
    view = finder.findRequiredView(source, R.id.chart_type2, "field 'mChartType2'");
    target.mChartType2 = finder.castView(view, R.id.chart_type2, "field 'mChartType2'");
    // The list field is bound to the view whose id is shot_list.
    view = finder.findRequiredView(source, R.id.shot_list, "field 'mRankList'");
    target.mRankList = finder.castView(view, R.id.shot_list, "field 'mRankList'");
  }

  @Override
  public void unbind(T target) {
    // After this, mFramelayout is null, which refreshListData checks so that it skips updates on
    // released views.
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
    target.mPassAveLength = null;
    target.mChartType1 = null;
    target.mPassSucessRate = null;
    target.mChartType2 = null;
    target.mRankList = null;
  }
}
