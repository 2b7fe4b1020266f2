/*
 * Binds the tackling fragment's frame layout and four text views by resource id. Each field is
 * fetched as a required view and then cast to its declared type. unbind nulls all five fields
 * again.
 */
package com.galrifen.qtfootball.ui.fragment.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class PlayerStatDetailTacklingFragment$$ViewBinder<T extends PlayerStatDetailTacklingFragment> implements ButterKnife.ViewBinder<T> { @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value1, "field 'mValue1'");
    target.mValue1 = finder.castView(view, R.id.txt_value1, "field 'mValue1'");
    view = finder.findRequiredView(source, R.id.txt_rank1, "field 'mRank1'");
    target.mRank1 = finder.castView(view, R.id.txt_rank1, "field 'mRank1'");
    view = finder.findRequiredView(source, R.id.txt_value2, "field 'mValue2'");
    target.mValue2 = finder.castView(view, R.id.txt_value2, "field 'mValue2'");
    view = finder.findRequiredView(source, R.id.txt_rank2, "field 'mRank2'");
    target.mRank2 = finder.castView(view, R.id.txt_rank2, "field 'mRank2'");
  }

  /**
   * Nulling mFramelayout is what the fragment's refreshListData checks to skip updates after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mFramelayout = null;
    target.mValue1 = null;
    target.mRank1 = null;
    target.mValue2 = null;
    target.mRank2 = null;
  }
}
