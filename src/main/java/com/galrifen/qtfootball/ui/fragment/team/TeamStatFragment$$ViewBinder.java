/*
 * Wires TeamStatFragment's four view fields to their layout views and clears them again. bind
 * looks up each required view by id in source and casts it to the field's type. unbind nulls the
 * same fields, so the fragment holds no view references after that.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.PLALoadMoreListView;

public class TeamStatFragment$$ViewBinder<T extends TeamStatFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing one of these ids fails at bind time
   * instead of leaving a null field. The quoted string names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.team_stat_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.team_stat_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txt_compare, "field 'mCompare'");
    target.mCompare = finder.castView(view, R.id.txt_compare, "field 'mCompare'");
    view = finder.findRequiredView(source, R.id.txt_attention, "field 'mAttention'");
    target.mAttention = finder.castView(view, R.id.txt_attention, "field 'mAttention'");
    view = finder.findRequiredView(source, R.id.team_statlist, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.team_statlist, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mCompare = null;
    target.mAttention = null;
    target.mListView = null;
  }
}
