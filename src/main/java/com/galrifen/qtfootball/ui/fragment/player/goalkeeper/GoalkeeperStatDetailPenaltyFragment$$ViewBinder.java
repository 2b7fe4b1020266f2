/*
 * Uses ButterKnife to bind GoalkeeperStatDetailPenaltyFragment's frame layout and its value, rank,
 * success-count and success-rate text views by resource id, casting each one to its field type.
 * unbind sets the same five fields back to null. bind must run before the fragment reads them, and
 * the fragment's null check on mFramelayout depends on unbind clearing it.
 */
package com.galrifen.qtfootball.ui.fragment.player.goalkeeper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class GoalkeeperStatDetailPenaltyFragment$$ViewBinder<T extends GoalkeeperStatDetailPenaltyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so one missing id fails the whole bind.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.txt_value, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.txt_rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.txt_sucess_penalty, "field 'mSucessPenalty'");
    target.mSucessPenalty = finder.castView(view, R.id.txt_sucess_penalty, "field 'mSucessPenalty'");
    view = finder.findRequiredView(source, R.id.txt_sucess_rate, "field 'mSucessRate'");
    target.mSucessRate = finder.castView(view, R.id.txt_sucess_rate, "field 'mSucessRate'");
  }

  @Override
  public void unbind(T target) {
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
    target.mSucessPenalty = null;
    target.mSucessRate = null;
  }
}
