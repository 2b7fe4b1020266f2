/*
 * Connects PlayerStatFragment's bound view fields to the inflated layout and disconnects them
 * again. bind looks up each of five ids in the source through the ButterKnife finder, casts the
 * found view to the field's type and assigns it on the target. unbind sets the same five fields
 * back to null. The text passed with each lookup names the field, so a missing or wrongly typed
 * view can be reported against it.
 */
package com.galrifen.qtfootball.ui.fragment.player;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.PLALoadMoreListView;

public class PlayerStatFragment$$ViewBinder<T extends PlayerStatFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view1;
        // findRequiredView fails when the id is absent instead of returning null, so after bind
        // every one of these fields is non-null.
        view1 = (View) finder.findRequiredView(source, R.id.player_stat_swip_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (XSwipeRefreshLayout) finder.castView(view1, R.id.player_stat_swip_layout, "field 'mSwipeRefreshLayout'");
        view1 = (View) finder.findRequiredView(source, R.id.txt_compare, "field 'mCompare'");
        target.mCompare = (TextView) finder.castView(view1, R.id.txt_compare, "field 'mCompare'");
        view1 = (View) finder.findRequiredView(source, R.id.txt_attention, "field 'mAttention'");
        target.mAttention = (TextView) finder.castView(view1, R.id.txt_attention, "field 'mAttention'");
        view1 = (View) finder.findRequiredView(source, R.id.player_in_match_statlist, "field 'mListView'");
        target.mListView = (PLALoadMoreListView) finder.castView(view1, R.id.player_in_match_statlist, "field 'mListView'");
        view1 = (View) finder.findRequiredView(source, R.id.scrollList, "field 'mScrollView'");
        target.mScrollView = (ScrollView) finder.castView(view1, R.id.scrollList, "field 'mScrollView'");
    }

    @Override
    public void unbind(T target) {
        target.mSwipeRefreshLayout = null;
        target.mCompare = null;
        target.mAttention = null;
        target.mListView = null;
        target.mScrollView = null;
    }
}
