/*
 * Connects a MatchActivity to its layout. bind looks up each view by resource id, casts it to the
 * field's declared type and stores it on the activity. Both team icons also get click listeners
 * that call gotoTeamDetailInMatch with the tapped view. unbind clears the same ten fields, so bind
 * must run before any of these fields are read.
 */
package com.galrifen.qtfootball.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.obsessive.library.widgets.XViewPager;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.SmartTabLayoutEx;

/**
 * The type bound lets one binder fill the fields of MatchActivity or any subclass of it.
 */
public class MatchActivity$$ViewBinder<T extends MatchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source. The
    // description string names the field in that error, which makes a missing or renamed layout id
    // easy to trace.
    view = finder.findRequiredView(source, R.id.txt_score_team1, "field 'mTxtScoreTeam1'");
    target.mTxtScoreTeam1 = (TextView) finder.castView(view, R.id.txt_score_team1, "field 'mTxtScoreTeam1'");
    view = finder.findRequiredView(source, R.id.txt_score_team2, "field 'mTxtScoreTeam2'");
    target.mTxtScoreTeam2 = (TextView) finder.castView(view, R.id.txt_score_team2, "field 'mTxtScoreTeam2'");
    view = finder.findRequiredView(source, R.id.txt_team1, "field 'mTeam1Name'");
    target.mTeam1Name = (TextView) finder.castView(view, R.id.txt_team1, "field 'mTeam1Name'");
    view = finder.findRequiredView(source, R.id.txt_team2, "field 'mTeam2Name'");
    target.mTeam2Name = (TextView) finder.castView(view, R.id.txt_team2, "field 'mTeam2Name'");
    // The description names both the field and the click method because this single view serves
    // both.
    view = finder.findRequiredView(source, R.id.img_team1, "field 'mImageTeam1' and method 'gotoTeamDetailInMatch'");
    target.mImageTeam1 = (ImageView) finder.castView(view, R.id.img_team1, "field 'mImageTeam1'");
    // The debouncing listener drops rapid repeated taps, so a double tap cannot start two team
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so gotoTeamDetailInMatch can tell home from away by
        // comparing identity with mImageTeam1.
        target.gotoTeamDetailInMatch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_team2, "field 'mImageTeam2' and method 'gotoTeamDetailInMatch'");
    target.mImageTeam2 = (ImageView) finder.castView(view, R.id.img_team2, "field 'mImageTeam2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTeamDetailInMatch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_match_title, "field 'mMatchTitle'");
    target.mMatchTitle = (TextView) finder.castView(view, R.id.txt_match_title, "field 'mMatchTitle'");
    view = finder.findRequiredView(source, R.id.fragment_match_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = (SmartTabLayoutEx) finder.castView(view, R.id.fragment_match_tab_smart, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.fragment_match_pager, "field 'mViewPager'");
    target.mViewPager = (XViewPager) finder.castView(view, R.id.fragment_match_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.txt_match_status, "field 'mMatchStatus'");
    target.mMatchStatus = (TextView) finder.castView(view, R.id.txt_match_status, "field 'mMatchStatus'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // the views.
    target.mTxtScoreTeam1 = null;
    target.mTxtScoreTeam2 = null;
    target.mTeam1Name = null;
    target.mTeam2Name = null;
    target.mImageTeam1 = null;
    target.mImageTeam2 = null;
    target.mMatchTitle = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.mMatchStatus = null;
  }
}
