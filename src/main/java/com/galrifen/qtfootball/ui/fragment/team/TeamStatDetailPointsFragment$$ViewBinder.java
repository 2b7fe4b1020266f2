/*
 * Connects the points fragment's eight @Bind fields to their views: bind looks up each id in the
 * source, casts the view to the field's type and assigns it, and unbind sets the same eight fields
 * back to null. The fields must be bound before the fragment uses them, and after unbind the
 * fragment's null check on mFramelayout keeps late data away from the views.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.galrifen.qtfootball.R;

public class TeamStatDetailPointsFragment$$ViewBinder<T extends TeamStatDetailPointsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the inflated
    // layout, so every view listed here must exist in that layout.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value1, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.txt_value1, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank1, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.txt_rank1, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.chart_type1, "field 'mChartType1'");
    target.mChartType1 = finder.castView(view, R.id.chart_type1, "field 'mChartType1'");
    view = finder.findRequiredView(source, R.id.chart_type2, "field 'mChartType2'");
    target.mChartType2 = finder.castView(view, R.id.chart_type2, "field 'mChartType2'");
    view = finder.findRequiredView(source, R.id.txt_win, "field 'mTextWin'");
    target.mTextWin = finder.castView(view, R.id.txt_win, "field 'mTextWin'");
    view = finder.findRequiredView(source, R.id.txt_drawn, "field 'mTextDrawn'");
    target.mTextDrawn = finder.castView(view, R.id.txt_drawn, "field 'mTextDrawn'");
    view = finder.findRequiredView(source, R.id.txt_lose, "field 'mTextLose'");
    target.mTextLose = finder.castView(view, R.id.txt_lose, "field 'mTextLose'");
  }

  @Override
  public void unbind(T target) {
    // Clearing mFramelayout is what makes refreshListData skip responses that arrive after the
    // views are released.
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
    target.mChartType1 = null;
    target.mChartType2 = null;
    target.mTextWin = null;
    target.mTextDrawn = null;
    target.mTextLose = null;
  }
}
