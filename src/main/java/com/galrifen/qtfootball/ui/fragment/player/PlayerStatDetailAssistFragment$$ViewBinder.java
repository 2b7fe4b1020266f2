/*
 * Copies the five views that the assist fragment's annotated fields need out of a bound layout
 * into those fields, and nulls the same fields again on unbind.
 */
package com.galrifen.qtfootball.ui.fragment.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class PlayerStatDetailAssistFragment$$ViewBinder<T extends PlayerStatDetailAssistFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls finds a required view by id, failing with the quoted field description if
    // the layout lacks it, then casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.txt_value, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.txt_rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.txt_assist_num, "field 'mAssistNum'");
    target.mAssistNum = finder.castView(view, R.id.txt_assist_num, "field 'mAssistNum'");
    view = finder.findRequiredView(source, R.id.txt_secondassist_num, "field 'mSecondAssistNum'");
    target.mSecondAssistNum = finder.castView(view, R.id.txt_secondassist_num, "field 'mSecondAssistNum'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields lets refreshListData tell, through mFramelayout, that the views are
    // gone.
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
    target.mAssistNum = null;
    target.mSecondAssistNum = null;
  }
}
