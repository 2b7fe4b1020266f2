/*
 * Binds the dribbling fragment's three views: bind finds each id in source with findRequiredView,
 * failing with the quoted field name if one is missing, and casts it to the field's type. unbind
 * nulls all three, which refreshListData guards against by checking mFramelayout.
 */
package com.galrifen.qtfootball.ui.fragment.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class PlayerStatDetailDribblingFragment$$ViewBinder<T extends PlayerStatDetailDribblingFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.txt_value, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.txt_rank, "field 'mRank'");
  }

  @Override public void unbind(T target) {
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
  }
}
