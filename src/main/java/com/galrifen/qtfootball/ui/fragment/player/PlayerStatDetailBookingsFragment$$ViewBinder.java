/*
 * Binds the bookings fragment's seven annotated fields (a container, two value/rank text pairs and
 * two pie charts) to views looked up by id, and clears them on unbind.
 */
package com.galrifen.qtfootball.ui.fragment.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.galrifen.qtfootball.R;

public class PlayerStatDetailBookingsFragment$$ViewBinder<T extends PlayerStatDetailBookingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout; castView then casts to the field's type, here FrameLayout.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value1, "field 'mValue1'");
    target.mValue1 = finder.castView(view, R.id.txt_value1, "field 'mValue1'");
    view = finder.findRequiredView(source, R.id.txt_rank1, "field 'mRank1'");
    target.mRank1 = finder.castView(view, R.id.txt_rank1, "field 'mRank1'");
    view = finder.findRequiredView(source, R.id.txt_value2, "field 'mValue2'");
    target.mValue2 = finder.castView(view, R.id.txt_value2, "field 'mValue2'");
    view = finder.findRequiredView(source, R.id.txt_rank2, "field 'mRank2'");
    target.mRank2 = finder.castView(view, R.id.txt_rank2, "field 'mRank2'");
    // Both chart ids are cast to PieChart, so the layout must place PieChart views under
    // chart_type1 and chart_type2.
    view = finder.findRequiredView(source, R.id.chart_type1, "field 'mChartType1'");
    target.mChartType1 = finder.castView(view, R.id.chart_type1, "field 'mChartType1'");
    view = finder.findRequiredView(source, R.id.chart_type2, "field 'mChartType2'");
    target.mChartType2 = finder.castView(view, R.id.chart_type2, "field 'mChartType2'");
  }

  @Override
  public void unbind(T target) {
    // After these nulls, refreshListData's mFramelayout check skips any update.
    target.mFramelayout = null;
    target.mValue1 = null;
    target.mRank1 = null;
    target.mValue2 = null;
    target.mRank2 = null;
    target.mChartType1 = null;
    target.mChartType2 = null;
  }
}
