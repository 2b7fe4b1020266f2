/*
 * Copies the shot fragment's six views out of its inflated layout into the fragment's fields, and
 * later releases them. For each id, bind looks the view up through the finder, casts it to the
 * field's declared type and stores it. The field name is passed along so a missing or mistyped
 * view can be reported by name. unbind sets the same six fields back to null.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class TeamStatDetailShotFragment$$ViewBinder<T extends TeamStatDetailShotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup-and-cast pair reuses the single local view only long enough to store it, so the
    // order of the pairs does not matter.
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
    view = finder.findRequiredView(source, R.id.shot_list, "field 'mShotRankList'");
    target.mShotRankList = finder.castView(view, R.id.shot_list, "field 'mShotRankList'");
  }

  /**
   * Runs when the fragment's views are torn down; afterwards mFramelayout is null, which
   * refreshListData tests in order to skip results that arrive late.
   */
  @Override public void unbind(T target) {
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
    target.mChartType1 = null;
    target.mChartType2 = null;
    target.mShotRankList = null;
  }
}
