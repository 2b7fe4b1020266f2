/*
 * Attaches the claim fragment's four annotated fields to their views: bind finds the frame layout,
 * pie chart, value text and rank text by id in the source and casts each to its field's type, and
 * unbind sets all four back to null so the fragment keeps no view references.
 */
package com.galrifen.qtfootball.ui.fragment.player.goalkeeper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.galrifen.qtfootball.R;

public class GoalkeeperStatDetailClaimFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.player.goalkeeper.GoalkeeperStatDetailClaimFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.chart_type1, "field 'mChartType1'");
    // castView performs the cast to PieChart, so the layout must declare this id as that chart
    // type.
    target.mChartType1 = finder.castView(view, R.id.chart_type1, "field 'mChartType1'");
    view = finder.findRequiredView(source, R.id.txt_value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.txt_value, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.txt_rank, "field 'mRank'");
  }

  @Override
  public void unbind(T target) {
    target.mFramelayout = null;
    target.mChartType1 = null;
    target.mValue = null;
    target.mRank = null;
  }
}
