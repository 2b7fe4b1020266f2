/*
 * Binds the five view fields of TeamStatDetailFumbleFragment, including its two pie charts, and
 * clears them on unbind. bind finds each view by id in the source and casts it to the field's
 * declared type. unbind resets all five to null, which the fragment's null check on mFramelayout
 * relies on.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class TeamStatDetailFumbleFragment$$ViewBinder<T extends TeamStatDetailFumbleFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a missing id fails the bind, and the quoted field name appears in
   * the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
  }

  @Override public void unbind(T target) {
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
    target.mChartType1 = null;
    target.mChartType2 = null;
  }
}
