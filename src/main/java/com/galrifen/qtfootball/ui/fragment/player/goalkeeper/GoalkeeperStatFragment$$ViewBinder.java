/*
 * Copies five views from an inflated layout into the fragment's bound fields, looking each one up
 * by resource id, and clears the same fields on unbind. bind must run before those fields are
 * used, and after unbind they are null again.
 */
package com.galrifen.qtfootball.ui.fragment.player.goalkeeper;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.PLALoadMoreListView;

public class GoalkeeperStatFragment$$ViewBinder<T extends GoalkeeperStatFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the layout, and castView casts the view to
    // the field's type. The quoted text names the field in that error.
    View view;
    view = finder.findRequiredView(source, R.id.player_stat_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.player_stat_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txt_compare, "field 'mCompare'");
    target.mCompare = finder.castView(view, R.id.txt_compare, "field 'mCompare'");
    view = finder.findRequiredView(source, R.id.txt_attention, "field 'mAttention'");
    target.mAttention = finder.castView(view, R.id.txt_attention, "field 'mAttention'");
    view = finder.findRequiredView(source, R.id.player_in_match_statlist, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.player_in_match_statlist, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.scrollList, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollList, "field 'mScrollView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields lets the fragment's null checks on mSwipeRefreshLayout skip UI work
    // once the views are gone.
    target.mSwipeRefreshLayout = null;
    target.mCompare = null;
    target.mAttention = null;
    target.mListView = null;
    target.mScrollView = null;
  }
}
