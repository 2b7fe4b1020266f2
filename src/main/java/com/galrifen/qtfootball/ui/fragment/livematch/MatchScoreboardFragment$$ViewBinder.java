/*
 * Finds the fragment's pull-refresh layout and timeline list by id in bind and casts each one into
 * the target's fields. unbind clears both fields so the fragment no longer holds the views.
 */
package com.galrifen.qtfootball.ui.fragment.livematch;

import android.view.View;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;

public class MatchScoreboardFragment$$ViewBinder<T extends MatchScoreboardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name if the id is missing from source;
    // castView then gives the view the field's declared type.
    view = finder.findRequiredView(source, R.id.fragment_match_scoreboard_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_match_scoreboard_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listview_timeline, "field 'mListTimeLine'");
    target.mListTimeLine = finder.castView(view, R.id.listview_timeline, "field 'mListTimeLine'");
  }

  @Override
  public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mListTimeLine = null;
  }
}
