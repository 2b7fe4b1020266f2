/*
 * Connects three views of an inflated layout to the fields of a LiveDataInMatchYellowcardFragment
 * and detaches them again. bind looks up each view by id through findRequiredView and casts it to
 * the field's type, and unbind sets the same three fields back to null.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;

public class LiveDataInMatchYellowcardFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.livematch.matchdata.LiveDataInMatchYellowcardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.listview_timeline, "field 'mCardList'");
    target.mCardList = finder.castView(view, R.id.listview_timeline, "field 'mCardList'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null makes the fragment's mFramelayout null checks in onClickRefresh
    // and refreshListData skip their work once the views are gone.
    target.mFramelayout = null;
    target.mListView = null;
    target.mCardList = null;
  }
}
