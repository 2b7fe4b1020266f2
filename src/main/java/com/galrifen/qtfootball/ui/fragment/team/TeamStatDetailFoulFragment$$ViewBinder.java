/*
 * Binds the five view fields of TeamStatDetailFoulFragment from its layout and clears them again.
 * bind looks up each view by id in the source and casts it to the field's declared type. unbind
 * sets the same five fields back to null, so the fragment can tell when its views are gone.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class TeamStatDetailFoulFragment$$ViewBinder<T extends TeamStatDetailFoulFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing one of these ids fails here. The quoted field
   * name is only the description used in that failure message.
   */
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
    view = finder.findRequiredView(source, R.id.foul_list, "field 'mRankList'");
    target.mRankList = finder.castView(view, R.id.foul_list, "field 'mRankList'");
  }

  /**
   * Nulling these fields is what makes the mFramelayout check in refreshListData skip late
   * responses.
   */
  @Override public void unbind(T target) {
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
    target.mValue2 = null;
    target.mRankList = null;
  }
}
