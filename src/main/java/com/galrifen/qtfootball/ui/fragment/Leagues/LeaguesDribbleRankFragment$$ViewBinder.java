/*
 * Copies the pull-to-refresh container and the list view out of an inflated hierarchy into the
 * dribble fragment's fields, and clears them again on unbind. bind must run after the layout
 * exists: findRequiredView fails with an error naming the field if an id is missing, and castView
 * casts to the field's declared type.
 */
package com.galrifen.qtfootball.ui.fragment.Leagues;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.galrifen.qtfootball.R;

public class LeaguesDribbleRankFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesDribbleRankFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_leagues_integral_swip_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_leagues_integral_swip_layout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.fragment_leagues_integral_list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.fragment_leagues_integral_list_view, "field 'mListView'");
    }

    /**
     * Nulling these fields is what the fragment's null checks on the refresh layout guard against.
     */
    @Override public void unbind(T target) {
        target.mSwipeRefreshLayout = null;
        target.mListView = null;
    }
}
