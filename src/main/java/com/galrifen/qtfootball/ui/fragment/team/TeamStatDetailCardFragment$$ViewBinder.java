/*
 * Connects the card-statistics fragment to its layout. bind looks up each of nine view ids in
 * source through the ButterKnife Finder, casts each view to the type of its field and stores it in
 * the matching field of target. unbind sets the same nine fields back to null. The fragment's
 * refreshListData checks mFramelayout for null, so after unbind it no longer touches the views.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.galrifen.qtfootball.R;

public class TeamStatDetailCardFragment$$ViewBinder<T extends TeamStatDetailCardFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails when the id is missing from source, and the quoted field description
   * names the field in the failure message. A view left out of the layout therefore stops binding
   * here instead of failing later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value1, "field 'mYellowValue'");
    target.mYellowValue = finder.castView(view, R.id.txt_value1, "field 'mYellowValue'");
    view = finder.findRequiredView(source, R.id.txt_rank1, "field 'mRank1'");
    target.mRank1 = finder.castView(view, R.id.txt_rank1, "field 'mRank1'");
    view = finder.findRequiredView(source, R.id.txt_value2, "field 'mRedValue'");
    target.mRedValue = finder.castView(view, R.id.txt_value2, "field 'mRedValue'");
    view = finder.findRequiredView(source, R.id.txt_rank2, "field 'mRank2'");
    target.mRank2 = finder.castView(view, R.id.txt_rank2, "field 'mRank2'");
    view = finder.findRequiredView(source, R.id.chart_type1, "field 'mChartType1'");
    target.mChartType1 = finder.castView(view, R.id.chart_type1, "field 'mChartType1'");
    view = finder.findRequiredView(source, R.id.chart_type2, "field 'mChartType2'");
    target.mChartType2 = finder.castView(view, R.id.chart_type2, "field 'mChartType2'");
    view = finder.findRequiredView(source, R.id.yellowcard_list, "field 'mYellowCardRankList'");
    target.mYellowCardRankList = finder.castView(view, R.id.yellowcard_list, "field 'mYellowCardRankList'");
    view = finder.findRequiredView(source, R.id.redcard_list, "field 'mRedCardRankList'");
    target.mRedCardRankList = finder.castView(view, R.id.redcard_list, "field 'mRedCardRankList'");
  }

  /**
   * Drops every reference bind set, so the fragment keeps none of the views it no longer shows.
   * After this, mFramelayout being null is what makes refreshListData skip its updates.
   */
  @Override public void unbind(T target) {
    target.mFramelayout = null;
    target.mYellowValue = null;
    target.mRank1 = null;
    target.mRedValue = null;
    target.mRank2 = null;
    target.mChartType1 = null;
    target.mChartType2 = null;
    target.mYellowCardRankList = null;
    target.mRedCardRankList = null;
  }
}
