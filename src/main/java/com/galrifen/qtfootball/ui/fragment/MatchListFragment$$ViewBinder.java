/*
 * Connects MatchListFragment's two view fields to the inflated layout. bind looks up each required
 * view by id in the source, casts it and assigns it to the field. unbind nulls both fields so the
 * fragment stops holding the views.
 */
package com.galrifen.qtfootball.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;

public class MatchListFragment$$ViewBinder<T extends MatchListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is missing, so the
        // layout must contain both ids.
        view = finder.findRequiredView(source, R.id.fragment_matchs_list_swipe_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_matchs_list_swipe_layout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.fragment_matchs_list_list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.fragment_matchs_list_list_view, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mSwipeRefreshLayout = null;
        target.mListView = null;
    }
}
