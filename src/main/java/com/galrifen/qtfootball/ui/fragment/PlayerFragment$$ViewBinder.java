/*
 * Fills the three view fields of a PlayerFragment from its inflated layout and nulls them again.
 * bind looks up and casts each view by id. unbind releases the same three fields.
 */
package com.galrifen.qtfootball.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;

public class PlayerFragment$$ViewBinder<T extends PlayerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if source lacks the id, and castView throws if the view is not of
    // the field's type, each naming the field in the message.
    View view;
    view = finder.findRequiredView(source, R.id.fragment_player_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (PullRefreshLayout) finder.castView(view, R.id.fragment_player_list_swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fragment_player_list_list_view, "field 'mListView'");
    target.mListView = (LoadMoreListView) finder.castView(view, R.id.fragment_player_list_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_schedule, "field 'mBtnSchedule'");
    target.mBtnSchedule = (TextView) finder.castView(view, R.id.btn_schedule, "field 'mBtnSchedule'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, any use of these fields sees null.
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
    target.mBtnSchedule = null;
  }
}
