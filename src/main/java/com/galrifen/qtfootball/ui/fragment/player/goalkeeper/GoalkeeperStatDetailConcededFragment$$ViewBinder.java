/*
 * Uses ButterKnife to connect GoalkeeperStatDetailConcededFragment's view fields to its layout.
 * bind finds the frame layout, both pie charts and the value and rank text views by resource id in
 * the source, and casts each one to its field type. unbind sets the same five fields back to null.
 * bind must run before the fragment reads these fields, and the fragment's null check on
 * mFramelayout depends on unbind clearing it.
 */
package com.galrifen.qtfootball.ui.fragment.player.goalkeeper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.galrifen.qtfootball.R;

public class GoalkeeperStatDetailConcededFragment$$ViewBinder<T extends GoalkeeperStatDetailConcededFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes each of these views mandatory, so a layout without one of these ids
    // fails the bind instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.chart_type1, "field 'mChartType1'");
    target.mChartType1 = finder.castView(view, R.id.chart_type1, "field 'mChartType1'");
    view = finder.findRequiredView(source, R.id.chart_type2, "field 'mChartType2'");
    target.mChartType2 = finder.castView(view, R.id.chart_type2, "field 'mChartType2'");
    view = finder.findRequiredView(source, R.id.txt_value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.txt_value, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.txt_rank, "field 'mRank'");
  }

  @Override
  public void unbind(T target) {
    target.mFramelayout = null;
    target.mChartType1 = null;
    target.mChartType2 = null;
    target.mValue = null;
    target.mRank = null;
  }
}
