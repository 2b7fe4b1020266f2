/*
 * Wires the schedule activity's widgets from its layout into the activity's fields and clears them
 * again. bind looks up six views by resource id on the source, casts each to the field's declared
 * type and stores it on the target. unbind sets the same six fields back to null so the activity
 * stops holding those views.
 */
package com.galrifen.qtfootball.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class LeaguesScheduleActivity$$ViewBinder<T extends LeaguesScheduleActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws when the id is missing from the source, and the quoted field text is
   * used in that error message; castView fails likewise when the found view does not match the
   * field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_pre_turn, "field 'mBtnPreTurn'");
    target.mBtnPreTurn = finder.castView(view, R.id.btn_pre_turn, "field 'mBtnPreTurn'");
    view = finder.findRequiredView(source, R.id.btn_next_turn, "field 'mBtnNextTurn'");
    target.mBtnNextTurn = finder.castView(view, R.id.btn_next_turn, "field 'mBtnNextTurn'");
    view = finder.findRequiredView(source, R.id.txt_current_turn, "field 'mTextTurn'");
    target.mTextTurn = finder.castView(view, R.id.txt_current_turn, "field 'mTextTurn'");
    view = finder.findRequiredView(source, R.id.activity_leagues_schedule_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.activity_leagues_schedule_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.fragment_matchs_schedule_list_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_matchs_schedule_list_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_next_and_pre, "field 'mRlNext2Pre'");
    target.mRlNext2Pre = finder.castView(view, R.id.rl_next_and_pre, "field 'mRlNext2Pre'");
  }

  /**
   * Must clear exactly the fields bind assigned; a field added to bind but left out here would
   * keep its view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.mBtnPreTurn = null;
    target.mBtnNextTurn = null;
    target.mTextTurn = null;
    target.mListView = null;
    target.mSwipeRefreshLayout = null;
    target.mRlNext2Pre = null;
  }
}
