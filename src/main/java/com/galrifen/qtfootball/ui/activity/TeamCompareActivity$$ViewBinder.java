/*
 * Binds the five view fields of TeamCompareActivity and the click handler on the second team's
 * image, then clears those fields again. bind finds each view by id from the source through the
 * ButterKnife Finder and casts it to the field's type. findRequiredView is used for every id, so a
 * missing view or a wrong type fails inside bind instead of later. unbind sets the same five
 * fields back to null.
 */
package com.galrifen.qtfootball.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrifen.qtfootball.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamCompareActivity$$ViewBinder<T extends com.galrifen.qtfootball.ui.activity.TeamCompareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.compare_list_view, "field 'mCompareListView'");
    target.mCompareListView = (ListView) finder.castView(view, R.id.compare_list_view, "field 'mCompareListView'");
    view = finder.findRequiredView(source, R.id.team1_image, "field 'mTeam1Image'");
    target.mTeam1Image = (CircleImageView) finder.castView(view, R.id.team1_image, "field 'mTeam1Image'");
    view = finder.findRequiredView(source, R.id.team2_image, "field 'mTeam2Image' and method 'chooseComparePlayer'");
    target.mTeam2Image = (CircleImageView) finder.castView(view, R.id.team2_image, "field 'mTeam2Image'");
    // The listener goes on the view just found for mTeam2Image, so that image does two jobs: it
    // shows the logo and it opens the team picker. DebouncingOnClickListener drops rapid repeat
    // taps, so the picker is not launched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chooseComparePlayer();
      }
    });
    view = finder.findRequiredView(source, R.id.team1_name, "field 'mTeam1Name'");
    target.mTeam1Name = (TextView) finder.castView(view, R.id.team1_name, "field 'mTeam1Name'");
    view = finder.findRequiredView(source, R.id.team2_name, "field 'mTeam2Name'");
    target.mTeam2Name = (TextView) finder.castView(view, R.id.team2_name, "field 'mTeam2Name'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays attached to the
    // image view.
    target.mCompareListView = null;
    target.mTeam1Image = null;
    target.mTeam2Image = null;
    target.mTeam1Name = null;
    target.mTeam2Name = null;
  }
}
