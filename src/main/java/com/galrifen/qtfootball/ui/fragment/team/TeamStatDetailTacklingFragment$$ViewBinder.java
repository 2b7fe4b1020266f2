/*
 * Wires the tackling fragment's seven views. For each id, bind finds the view in the source, casts
 * it to the field's declared type and stores it, naming the field so a missing view can be
 * reported. unbind sets the same seven fields back to null.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class TeamStatDetailTacklingFragment$$ViewBinder<T extends TeamStatDetailTacklingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value1, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.txt_value1, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank1, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.txt_rank1, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.txt_value2, "field 'mValue2'");
    target.mValue2 = finder.castView(view, R.id.txt_value2, "field 'mValue2'");
    view = finder.findRequiredView(source, R.id.txt_rank2, "field 'mRank2'");
    target.mRank2 = finder.castView(view, R.id.txt_rank2, "field 'mRank2'");
    // The two ListViews are looked up like the text views, so both must exist in the layout or
    // binding fails.
    view = finder.findRequiredView(source, R.id.tackling_list, "field 'mTacklingRankList'");
    target.mTacklingRankList = finder.castView(view, R.id.tackling_list, "field 'mTacklingRankList'");
    view = finder.findRequiredView(source, R.id.interceptions_list, "field 'mInterceptionRankList'");
    target.mInterceptionRankList = finder.castView(view, R.id.interceptions_list, "field 'mInterceptionRankList'");
  }

  /**
   * After this, mFramelayout is null, which refreshListData checks before it updates any view.
   */
  @Override public void unbind(T target) {
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
    target.mValue2 = null;
    target.mRank2 = null;
    target.mTacklingRankList = null;
    target.mInterceptionRankList = null;
  }
}
