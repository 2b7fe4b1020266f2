/*
 * Connects PlayerPassRankFragment's two view fields to views in its inflated layout. bind looks up
 * the pull-to-refresh layout and the list by id and fails if either is missing, while unbind
 * clears both fields.
 */
package com.galrifen.qtfootball.ui.fragment.player.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class PlayerPassRankFragment$$ViewBinder<T extends PlayerPassRankFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.fragment_player_scorerank_swip_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_player_scorerank_swip_layout, "field 'mSwipeRefreshLayout'");

        view = finder.findRequiredView(source, R.id.fragment_player_scorerank_list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.fragment_player_scorerank_list_view, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the fragment's null checks skip view work once the views are
        // unbound.
        target.mSwipeRefreshLayout = null;
        target.mListView = null;
    }
}
