/*
 * Attaches the six views of the foul statistics layout to the matching fields of the fragment, and
 * detaches them again. bind asks the finder for each required view by resource id within the
 * source, then casts it into the target field. The quoted field name is passed along as the
 * description for that lookup. unbind sets the same six fields back to null, so it undoes exactly
 * what bind assigned.
 */
package com.galrifen.qtfootball.ui.fragment.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class PlayerStatDetailFoulFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.player.PlayerStatDetailFoulFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value1, "field 'mValue1'");
    target.mValue1 = finder.castView(view, R.id.txt_value1, "field 'mValue1'");
    view = finder.findRequiredView(source, R.id.txt_rank1, "field 'mRank1'");
    target.mRank1 = finder.castView(view, R.id.txt_rank1, "field 'mRank1'");
    view = finder.findRequiredView(source, R.id.txt_value2, "field 'mValue2'");
    target.mValue2 = finder.castView(view, R.id.txt_value2, "field 'mValue2'");
    view = finder.findRequiredView(source, R.id.lv_foulrank, "field 'mFoulList'");
    target.mFoulList = finder.castView(view, R.id.lv_foulrank, "field 'mFoulList'");
    view = finder.findRequiredView(source, R.id.lv_fouledrank, "field 'mBeFoulList'");
    target.mBeFoulList = finder.castView(view, R.id.lv_fouledrank, "field 'mBeFoulList'");
  }

  /**
   * Clears every field that bind set. After this, the fragment's null check on mFramelayout makes
   * it ignore late results.
   */
  @Override public void unbind(T target) {
    target.mFramelayout = null;
    target.mValue1 = null;
    target.mRank1 = null;
    target.mValue2 = null;
    target.mFoulList = null;
    target.mBeFoulList = null;
  }
}
