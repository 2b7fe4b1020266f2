/*
 * Copies the six views that GoalKeeperStatDetailPassFragment marks with @Bind out of an inflated
 * hierarchy into its fields, and clears them again. bind looks up each id with findRequiredView,
 * casts it to the field's type with castView and assigns it. unbind sets the same six fields to
 * null, and the fragment relies on that null when it checks mFramelayout before writing results.
 */
package com.galrifen.qtfootball.ui.fragment.player.goalkeeper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.galrifen.qtfootball.R;

import me.grantland.widget.AutofitTextView;

public class GoalKeeperStatDetailPassFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.player.goalkeeper.GoalKeeperStatDetailPassFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // listed here must exist in the layout; castView reports the same description if the view has
    // the wrong type.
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

  @Override
  public void unbind(T target) {
    // Nulling all six together keeps them consistent, so a null mFramelayout also means the other
    // fields are gone.
    target.mFramelayout = null;
    target.mChartType1 = null;
    target.mChartType2 = null;
    target.mValue = null;
    target.mRank = null;
    target.mSucessRate = null;
  }
}
