/*
 * Fills the seven view fields of TeamStatDetailCrossFragment from its inflated layout, and clears
 * them again in unbind. bind looks up each id through the Finder and casts the view to the field's
 * declared type, in the same order the fields are declared. unbind sets those same fields to null
 * so the fragment no longer holds the views. The quoted "field '...'" strings only name the field
 * in the error the Finder raises when an id is absent or has the wrong type.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.galrifen.qtfootball.R;

public class TeamStatDetailCrossFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailCrossFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws rather than returning null when the id is missing from source, so
   * after bind returns all seven fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = (FrameLayout) finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value1, "field 'mValue'");
    target.mValue = (TextView) finder.castView(view, R.id.txt_value1, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank1, "field 'mRank'");
    target.mRank = (TextView) finder.castView(view, R.id.txt_rank1, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.txt_value2, "field 'mCrossAveLength'");
    target.mCrossAveLength = (TextView) finder.castView(view, R.id.txt_value2, "field 'mCrossAveLength'");
    view = finder.findRequiredView(source, R.id.chart_type1, "field 'mChartType1'");
    target.mChartType1 = (PieChart) finder.castView(view, R.id.chart_type1, "field 'mChartType1'");
    view = finder.findRequiredView(source, R.id.txt_sucess_rate, "field 'mPassSucessRate'");
    target.mPassSucessRate = (TextView) finder.castView(view, R.id.txt_sucess_rate, "field 'mPassSucessRate'");
    view = finder.findRequiredView(source, R.id.cross_list, "field 'mRankList'");
    target.mRankList = (ListView) finder.castView(view, R.id.cross_list, "field 'mRankList'");
  }

  /**
   * Must list the same fields as bind; a field left out here would keep its view after the layout
   * is released.
   */
  @Override public void unbind(T target) {
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
    target.mCrossAveLength = null;
    target.mChartType1 = null;
    target.mPassSucessRate = null;
    target.mRankList = null;
  }
}
