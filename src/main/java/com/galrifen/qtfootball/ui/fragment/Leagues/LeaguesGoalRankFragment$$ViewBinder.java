/*
 * Wires the two @Bind fields of LeaguesGoalRankFragment: bind finds the swipe layout and the list
 * view by id in source, casts them and stores them on the target, and unbind clears them again.
 */
package com.galrifen.qtfootball.ui.fragment.Leagues;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class LeaguesGoalRankFragment$$ViewBinder<T extends LeaguesGoalRankFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent and names the field in its message, so a
        // layout without these ids fails at bind time.
        view = finder.findRequiredView(source, R.id.fragment_leagues_integral_swip_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_leagues_integral_swip_layout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.fragment_leagues_integral_list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.fragment_leagues_integral_list_view, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind both fields are null, which is why the fragment null-checks them before
        // use.
        target.mSwipeRefreshLayout = null;
        target.mListView = null;
    }
}
