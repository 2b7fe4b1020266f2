/*
 * Butter Knife binder for PlayerStatDetailRescueFragment. bind finds the frame layout and two text
 * views in source and casts each to its field type, failing with the quoted field name if one is
 * missing or of the wrong type.
 */
package com.galrifen.qtfootball.ui.fragment.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

// Generated code from Butter Knife. Do not modify!
public class PlayerStatDetailRescueFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.player.PlayerStatDetailRescueFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.txt_value, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.txt_rank, "field 'mRank'");
  }

  /**
   * Nulls all three fields, which is what the fragment's mFramelayout check in refreshListData
   * relies on.
   */
  @Override public void unbind(T target) {
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
  }
}
