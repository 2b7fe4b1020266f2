/*
 * Ties LeaguesPassRankFragment's two view fields to its layout through ButterKnife, using the same
 * view ids as the integral table. bind finds the pull-to-refresh layout and the list view and
 * casts each, failing with the quoted field name if one is missing.
 */
package com.galrifen.qtfootball.ui.fragment.Leagues;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.galrifen.qtfootball.R;

public class LeaguesPassRankFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesPassRankFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_leagues_integral_swip_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.<PullRefreshLayout>castView(view, R.id.fragment_leagues_integral_swip_layout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.fragment_leagues_integral_list_view, "field 'mListView'");
        target.mListView = finder.<ListView>castView(view, R.id.fragment_leagues_integral_list_view, "field 'mListView'");
    }

    /**
     * Clearing both fields lets the fragment drop its references to the views.
     */
    @Override public void unbind(T target) {
        target.mSwipeRefreshLayout = null;
        target.mListView = null;
    }
}
