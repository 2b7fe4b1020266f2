/*
 * Binds the timeline fragment's two views: the pull-to-refresh layout and the load-more list are
 * each looked up by id in the source, cast to their field types and stored on the target, and
 * unbind sets both fields back to null.
 */
package com.galrifen.qtfootball.ui.fragment.livematch;

import android.view.View;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;

public class MatchOnlineFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.livematch.MatchOnlineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the text used in the error raised when the view is missing or has
    // the wrong type.
    view = (View) finder.findRequiredView(source, R.id.fragment_match_online_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (PullRefreshLayout) finder.castView(view, R.id.fragment_match_online_swip_layout, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.listview_timeline, "field 'mListTimeLine'");
    target.mListTimeLine = (LoadMoreListView) finder.castView(view, R.id.listview_timeline, "field 'mListTimeLine'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mListTimeLine = null;
  }
}
