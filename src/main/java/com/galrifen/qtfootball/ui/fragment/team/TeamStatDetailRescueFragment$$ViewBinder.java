/*
 * Copies the four views from the inflated layout into the matching fields of
 * TeamStatDetailRescueFragment on bind, and clears them on unbind. Each lookup uses ButterKnife's
 * required-view search. A layout missing any of these ids therefore fails at bind time, with the
 * quoted field name in the message, rather than leaving a null field.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

import me.grantland.widget.AutofitTextView;

public class TeamStatDetailRescueFragment$$ViewBinder<T extends TeamStatDetailRescueFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = (FrameLayout) finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value1, "field 'mValue'");
    target.mValue = (AutofitTextView) finder.castView(view, R.id.txt_value1, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank1, "field 'mRank'");
    target.mRank = (TextView) finder.castView(view, R.id.txt_rank1, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.rescue_list, "field 'mRankList'");
    target.mRankList = (ListView) finder.castView(view, R.id.rescue_list, "field 'mRankList'");
  }

  /**
   * After this runs, the fragment's null check on mFramelayout in refreshListData treats the views
   * as gone.
   */
  @Override public void unbind(T target) {
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
    target.mRankList = null;
  }
}
