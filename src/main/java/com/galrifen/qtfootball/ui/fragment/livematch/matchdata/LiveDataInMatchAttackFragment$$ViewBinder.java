/*
 * Binds the fragment's frame layout and list view from the inflated source into the target's
 * fields. The finder fails on a missing id. Unbinding clears both fields, so code in the fragment
 * can test them for null to tell that its views are gone.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class LiveDataInMatchAttackFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.livematch.matchdata.LiveDataInMatchAttackFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent; the quoted field name only labels that error.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = (FrameLayout) finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mFramelayout = null;
    target.mListView = null;
  }
}
