/*
 * Binds the two views that PlayerClearanceRankFragment declares with @Bind. bind finds each id in
 * source with findRequiredView, which fails when the view is absent, and casts it into the
 * matching field. unbind sets both fields back to null.
 */
package com.galrifen.qtfootball.ui.fragment.player.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;

public class PlayerClearanceRankFragment$$ViewBinder<T extends PlayerClearanceRankFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_player_scorerank_swip_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_player_scorerank_swip_layout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.fragment_player_scorerank_list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.fragment_player_scorerank_list_view, "field 'mListView'");
    }

    /**
     * After this runs, the fragment's null checks on these two fields keep late calls such as
     * hideLoading and refreshListData from touching released views.
     */
    @Override public void unbind(T target) {
        target.mSwipeRefreshLayout = null;
        target.mListView = null;
    }
}
