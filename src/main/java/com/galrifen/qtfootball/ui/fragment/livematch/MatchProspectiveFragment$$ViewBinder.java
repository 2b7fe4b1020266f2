/*
 * Connects the match prospective fragment's fields to the views in its inflated layout, and
 * disconnects them again. bind looks up each of the eleven views by resource id under source,
 * casts it to the declared field type and assigns it to target. unbind sets the same eleven fields
 * back to null. bind has to run after the layout exists, because every lookup is required, and any
 * null field left after unbind will make later fragment code that touches it fail.
 */
package com.galrifen.qtfootball.ui.fragment.livematch;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.galrifen.qtfootball.R;

public class MatchProspectiveFragment$$ViewBinder<T extends MatchProspectiveFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field uses the same two steps: findRequiredView fails with ButterKnife's error if the id
   * is missing from source, and castView converts the found view to the field's type. The quoted
   * string names the field in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.match_team_current_data, "field 'mMatchTeamList'");
    target.mMatchTeamList = finder.castView(view, R.id.match_team_current_data, "field 'mMatchTeamList'");
    view = finder.findRequiredView(source, R.id.match_team_compare, "field 'mTeamCompareList'");
    target.mTeamCompareList = finder.castView(view, R.id.match_team_compare, "field 'mTeamCompareList'");
    view = finder.findRequiredView(source, R.id.match_player_compare, "field 'mPlayerCompareList'");
    target.mPlayerCompareList = finder.castView(view, R.id.match_player_compare, "field 'mPlayerCompareList'");
    view = finder.findRequiredView(source, R.id.txt_home_name, "field 'mHomeName'");
    target.mHomeName = finder.castView(view, R.id.txt_home_name, "field 'mHomeName'");
    view = finder.findRequiredView(source, R.id.txt_away_name, "field 'mAwayName'");
    target.mAwayName = finder.castView(view, R.id.txt_away_name, "field 'mAwayName'");
    view = finder.findRequiredView(source, R.id.chart_team2, "field 'mChartTeam2'");
    target.mChartTeam2 = finder.castView(view, R.id.chart_team2, "field 'mChartTeam2'");
    view = finder.findRequiredView(source, R.id.chart_team1, "field 'mChartTeam1'");
    target.mChartTeam1 = finder.castView(view, R.id.chart_team1, "field 'mChartTeam1'");
    view = finder.findRequiredView(source, R.id.fragment_match_prospective_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_match_prospective_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txt_team1_name, "field 'mTeam1Name'");
    target.mTeam1Name = finder.castView(view, R.id.txt_team1_name, "field 'mTeam1Name'");
    view = finder.findRequiredView(source, R.id.txt_team2_name, "field 'mTeam2Name'");
    target.mTeam2Name = finder.castView(view, R.id.txt_team2_name, "field 'mTeam2Name'");
    // The ScrollView bound here is the view the fragment hides until its first data load and shows
    // again in refreshListData.
    view = finder.findRequiredView(source, R.id.match_loading_target_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.match_loading_target_view, "field 'mScrollView'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the fragment holds no view references after
   * its views go away. A new bind call is needed before any of them can be used again.
   */
  @Override public void unbind(T target) {
    target.mMatchTeamList = null;
    target.mTeamCompareList = null;
    target.mPlayerCompareList = null;
    target.mHomeName = null;
    target.mAwayName = null;
    target.mChartTeam2 = null;
    target.mChartTeam1 = null;
    target.mSwipeRefreshLayout = null;
    target.mTeam1Name = null;
    target.mTeam2Name = null;
    target.mScrollView = null;
  }
}
