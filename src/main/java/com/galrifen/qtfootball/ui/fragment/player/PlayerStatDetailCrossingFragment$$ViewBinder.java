/*
 * Binds the crossing fragment's six annotated view fields to views in a layout and releases them
 * again. bind looks up each id in source with findRequiredView, which fails with the quoted field
 * name if the view is missing, then casts the view to the field's type. unbind sets the same six
 * fields back to null, so the fragment must not touch them afterwards without a check.
 */
package com.galrifen.qtfootball.ui.fragment.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.galrifen.qtfootball.R;

public class PlayerStatDetailCrossingFragment$$ViewBinder<T extends PlayerStatDetailCrossingFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.chart_type1, "field 'mChartType1'");
    target.mChartType1 = finder.castView(view, R.id.chart_type1, "field 'mChartType1'");
    view = finder.findRequiredView(source, R.id.txt_value1, "field 'mValue1'");
    target.mValue1 = finder.castView(view, R.id.txt_value1, "field 'mValue1'");
    view = finder.findRequiredView(source, R.id.txt_rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.txt_rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.txt_value2, "field 'mValue2'");
    target.mValue2 = finder.castView(view, R.id.txt_value2, "field 'mValue2'");
    view = finder.findRequiredView(source, R.id.txt_sucess_rate, "field 'mSucessRate'");
    target.mSucessRate = finder.castView(view, R.id.txt_sucess_rate, "field 'mSucessRate'");
  }

  /**
   * After this runs every bound field is null; refreshListData relies on that by testing
   * mFramelayout before writing to any view.
   */
  @Override public void unbind(T target) {
    target.mFramelayout = null;
    target.mChartType1 = null;
    target.mValue1 = null;
    target.mRank = null;
    target.mValue2 = null;
    target.mSucessRate = null;
  }
}
