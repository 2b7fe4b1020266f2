/*
 * Copies the six views of the save statistics layout, including the two pie charts, into the
 * fields of TeamStatDetailSaveFragment on bind, and sets them all back to null on unbind. Every
 * lookup is a required one. A layout that lacks an id, or holds a view of another type at it,
 * fails during bind with the quoted field name in the error.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.galrifen.qtfootball.R;

public class TeamStatDetailSaveFragment$$ViewBinder<T extends TeamStatDetailSaveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = (FrameLayout) finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value1, "field 'mValue'");
    target.mValue = (TextView) finder.castView(view, R.id.txt_value1, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank1, "field 'mRank'");
    target.mRank = (TextView) finder.castView(view, R.id.txt_rank1, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.chart_type1, "field 'mChartType1'");
    target.mChartType1 = (PieChart) finder.castView(view, R.id.chart_type1, "field 'mChartType1'");
    view = finder.findRequiredView(source, R.id.chart_type2, "field 'mChartType2'");
    target.mChartType2 = (PieChart) finder.castView(view, R.id.chart_type2, "field 'mChartType2'");
    view = finder.findRequiredView(source, R.id.save_list, "field 'mRankList'");
    target.mRankList = (ListView) finder.castView(view, R.id.save_list, "field 'mRankList'");
  }

  /**
   * Once these fields are cleared, refreshListData's check on mFramelayout turns late results into
   * a no-op.
   */
  @Override public void unbind(T target) {
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
    target.mChartType1 = null;
    target.mChartType2 = null;
    target.mRankList = null;
  }
}
