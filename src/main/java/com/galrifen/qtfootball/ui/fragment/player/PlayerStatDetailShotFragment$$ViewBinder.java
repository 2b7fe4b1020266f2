/*
 * Binds the shot-statistics fragment's frame layout, two pie charts and three text views from the
 * inflated layout by resource id. Each field is fetched with findRequiredView and then cast to its
 * declared type. The quoted field name only feeds the error ButterKnife raises when a view is
 * missing or has the wrong type. unbind nulls the same six fields so the fragment stops holding
 * views once its layout is gone.
 */
package com.galrifen.qtfootball.ui.fragment.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.galrifen.qtfootball.R;

public class PlayerStatDetailShotFragment$$ViewBinder<T extends PlayerStatDetailShotFragment> implements ButterKnife.ViewBinder<T> { @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The frame layout is bound first; it is the field the fragment later checks for null to tell
    // whether its views are still bound.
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
    view = finder.findRequiredView(source, R.id.txt_sucess_rate, "field 'mSucessRate'");
    target.mSucessRate = finder.castView(view, R.id.txt_sucess_rate, "field 'mSucessRate'");
  }

  /**
   * Clearing mFramelayout here is what makes refreshListData skip updates that arrive after the
   * views are released.
   */
  @Override
  public void unbind(T target) {
    target.mFramelayout = null;
    target.mChartType1 = null;
    target.mChartType2 = null;
    target.mValue = null;
    target.mRank = null;
    target.mSucessRate = null;
  }
}
