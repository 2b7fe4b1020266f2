/*
 * Attaches the five views of the goals layout to the fragment's fields, and detaches them again.
 * bind looks up each id in source through the finder and casts the view to the field's type, so a
 * missing id or a view of the wrong type makes the bind fail. unbind sets the same fields back to
 * null. The fragment's refreshListData checks mSwipeRefreshLayout for null before it touches the
 * other views.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.player;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class PlayerStatInMatchGoalsFragment$$ViewBinder<T extends PlayerStatInMatchGoalsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The quoted field name appears in the finder's
        // error message when a required view is absent.
        View view;
        view = finder.findRequiredView(source, R.id.player_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.player_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.image_player_avtar, "field 'mPlayerImage'");
        target.mPlayerImage = finder.castView(view, R.id.image_player_avtar, "field 'mPlayerImage'");
        view = finder.findRequiredView(source, R.id.lineup_goal, "field 'mLineUp'");
        target.mLineUp = finder.castView(view, R.id.lineup_goal, "field 'mLineUp'");
        view = finder.findRequiredView(source, R.id.txt_player_name, "field 'mTextPlayerName'");
        target.mTextPlayerName = finder.castView(view, R.id.txt_player_name, "field 'mTextPlayerName'");
        view = finder.findRequiredView(source, R.id.txt_stat_value, "field 'mValue'");
        target.mValue = finder.castView(view, R.id.txt_stat_value, "field 'mValue'");
    }

    @Override
    public void unbind(T target) {
        target.mSwipeRefreshLayout = null;
        target.mPlayerImage = null;
        target.mLineUp = null;
        target.mTextPlayerName = null;
        target.mValue = null;
    }
}
