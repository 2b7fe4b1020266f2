/*
 * Wires the shutout fragment's three annotated fields to their views: bind finds the frame layout,
 * value text and rank text by id in the source and casts each into the target, and unbind clears
 * the same fields.
 */
package com.galrifen.qtfootball.ui.fragment.player.goalkeeper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class GoalKeeperStatDetailShutoutFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.player.goalkeeper.GoalKeeperStatDetailShutoutFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted field
    // name is what its error message reports.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value1, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.txt_value1, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank1, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.txt_rank1, "field 'mRank'");
  }

  @Override
  public void unbind(T target) {
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
  }
}
