/*
 * Connects three views of a LeaguesFragment to its fields. bind looks each one up by resource id
 * in the given source and casts it to the field's type. unbind clears the same three fields, so
 * the fragment stops holding the views. bind must run before the fragment touches any of these
 * fields.
 */
package com.galrifen.qtfootball.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;

public class LeaguesFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.LeaguesFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) { 
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so the
        // field is never left silently null after bind.
        view = finder.findRequiredView(source, R.id.fragment_leagues_list_swipe_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (PullRefreshLayout) finder.castView(view, R.id.fragment_leagues_list_swipe_layout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.fragment_leagues_list_list_view, "field 'mListView'");
        target.mListView = (LoadMoreListView) finder.castView(view, R.id.fragment_leagues_list_list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.btn_schedule, "field 'mBtnSchedule'");
        target.mBtnSchedule = (TextView) finder.castView(view, R.id.btn_schedule, "field 'mBtnSchedule'");
    }

    @Override
    public void unbind(T target) { 
        // After this, the fragment's null checks on mSwipeRefreshLayout and mListView see null and
        // skip their work.
        target.mSwipeRefreshLayout = null;
        target.mListView = null;
        target.mBtnSchedule = null;
    }
}
