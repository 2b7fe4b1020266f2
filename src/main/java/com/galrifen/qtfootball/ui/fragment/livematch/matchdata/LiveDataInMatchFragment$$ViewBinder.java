/*
 * Connects LiveDataInMatchFragment's pull-to-refresh layout, team comparison list and player list
 * to its fields. bind looks each view up by id and casts it to the field's type, and unbind sets
 * the same three fields back to null.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.PLALoadMoreListView;

// Generated code from Butter Knife. Do not modify!
public class LiveDataInMatchFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.livematch.matchdata.LiveDataInMatchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks one of these ids fails here instead of leaving
   * a null field. The quoted field name is used to describe that failure.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_match_livedata_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (PullRefreshLayout) finder.castView(view, R.id.fragment_match_livedata_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_team_compare_data, "field 'mTeamList'");
    target.mTeamList = (ListView) finder.castView(view, R.id.lv_team_compare_data, "field 'mTeamList'");
    view = finder.findRequiredView(source, R.id.lv_player_compare_data, "field 'mPlayerList'");
    target.mPlayerList = (PLALoadMoreListView) finder.castView(view, R.id.lv_player_compare_data, "field 'mPlayerList'");
  }

  /**
   * Drops the three view references so the fragment no longer holds views from the layout once
   * this runs.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mTeamList = null;
    target.mPlayerList = null;
  }
}
