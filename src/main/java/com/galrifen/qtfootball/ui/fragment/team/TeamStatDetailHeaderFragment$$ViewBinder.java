/*
 * Generated-style ButterKnife binder that copies six views from the fragment's header layout into
 * its annotated fields, then clears them. bind must run after the layout is inflated. The
 * fragment's refreshListData reads these fields and checks mFramelayout for null to tell whether
 * views are bound.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.galrifen.qtfootball.R;

import me.grantland.widget.AutofitTextView;

public class TeamStatDetailHeaderFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailHeaderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value1, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.txt_value1, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank1, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.txt_rank1, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.chart_type1, "field 'mChartType1'");
    target.mChartType1 = finder.castView(view, R.id.chart_type1, "field 'mChartType1'");
    view = finder.findRequiredView(source, R.id.txt_sucess_rate, "field 'mSucessRate'");
    target.mSucessRate = finder.castView(view, R.id.txt_sucess_rate, "field 'mSucessRate'");
    view = finder.findRequiredView(source, R.id.header_list, "field 'mRankList'");
    target.mRankList = finder.castView(view, R.id.header_list, "field 'mRankList'");
  }

  @Override
  public void unbind(T target) {
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
    target.mChartType1 = null;
    target.mSucessRate = null;
    target.mRankList = null;
  }
}
