/*
 * Binds PlayerCompareActivity's comparison list, both player avatars and both name labels to views
 * found in the given source, and makes a debounced click on the second avatar call
 * chooseComparePlayer. bind needs the activity's layout to contain every one of these ids, because
 * each lookup is required. unbind nulls the same five fields so the activity stops referring to
 * those views.
 */
package com.galrifen.qtfootball.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrifen.qtfootball.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerCompareActivity$$ViewBinder<T extends com.galrifen.qtfootball.ui.activity.PlayerCompareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.compare_list_view, "field 'mCompareListView'");
    target.mCompareListView = (ListView) finder.castView(view, R.id.compare_list_view, "field 'mCompareListView'");
    view = finder.findRequiredView(source, R.id.player1_image, "field 'mPlayer1Image'");
    target.mPlayer1Image = (CircleImageView) finder.castView(view, R.id.player1_image, "field 'mPlayer1Image'");
    // One lookup serves both the field and the click listener, so the listener sits on the same
    // view stored in mPlayer2Image.
    view = finder.findRequiredView(source, R.id.player2_image, "field 'mPlayer2Image' and method 'chooseComparePlayer'");
    target.mPlayer2Image = (CircleImageView) finder.castView(view, R.id.player2_image, "field 'mPlayer2Image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chooseComparePlayer();
      }
    });
    view = finder.findRequiredView(source, R.id.player1_name, "field 'mPlayer1Name'");
    target.mPlayer1Name = (TextView) finder.castView(view, R.id.player1_name, "field 'mPlayer1Name'");
    view = finder.findRequiredView(source, R.id.player2_name, "field 'mPlayer2Name'");
    target.mPlayer2Name = (TextView) finder.castView(view, R.id.player2_name, "field 'mPlayer2Name'");
  }

  /**
   * Only the activity's references are cleared; the click listener stays attached to the view
   * itself.
   */
  @Override public void unbind(T target) {
    target.mCompareListView = null;
    target.mPlayer1Image = null;
    target.mPlayer2Image = null;
    target.mPlayer1Name = null;
    target.mPlayer2Name = null;
  }
}
