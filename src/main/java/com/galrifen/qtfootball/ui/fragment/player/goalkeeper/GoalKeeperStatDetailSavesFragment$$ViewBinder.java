/*
 * Moves the six @Bind views of GoalKeeperStatDetailSavesFragment from an inflated hierarchy into
 * its fields, and empties them again. bind fetches each id with findRequiredView and assigns it
 * after castView converts it to the field type. unbind resets all six to null, which the fragment
 * detects through mFramelayout before it updates the screen.
 */
package com.galrifen.qtfootball.ui.fragment.player.goalkeeper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.galrifen.qtfootball.R;

public class GoalKeeperStatDetailSavesFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.player.goalkeeper.GoalKeeperStatDetailSavesFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so the saves layout
    // must provide every id used here.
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
    // All six fields are cleared together, matching bind, so none outlives the others.
    target.mFramelayout = null;
    target.mChartType1 = null;
    target.mChartType2 = null;
    target.mValue = null;
    target.mRank = null;
    target.mSucessRate = null;
  }
}
