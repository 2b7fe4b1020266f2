/*
 * Binds the five views of the header-statistics fragment, each looked up by id in the inflated
 * source and cast to its field's type, and nulls the same fields on unbind. The fragment's
 * refreshListData relies on that null to skip results that arrive late.
 */
package com.galrifen.qtfootball.ui.fragment.player;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class PlayerStatDetailHeaderFragment$$ViewBinder<T extends PlayerStatDetailHeaderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.chart_type1, "field 'mChartType1'");
    target.mChartType1 = finder.castView(view, R.id.chart_type1, "field 'mChartType1'");
    // The field mValue is bound to txt_value1, not txt_value as in the goal binder.
    view = finder.findRequiredView(source, R.id.txt_value1, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.txt_value1, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.txt_rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.txt_sucess_rate, "field 'mSucessRate'");
    target.mSucessRate = finder.castView(view, R.id.txt_sucess_rate, "field 'mSucessRate'");
  }

  /**
   * Only the fields are cleared; the views themselves are not touched.
   */
  @Override
  public void unbind(T target) {
    target.mFramelayout = null;
    target.mChartType1 = null;
    target.mValue = null;
    target.mRank = null;
    target.mSucessRate = null;
  }
}
