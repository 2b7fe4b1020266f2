/*
 * Binds the fragment's container view: bind finds the view with id fragment_container in the
 * source and stores it as a FrameLayout in the target's field, and unbind clears that field again.
 */
package com.galrifen.qtfootball.ui.fragment.livematch;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class MatchLiveDataFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.livematch.MatchLiveDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fragment_container, "field 'mFragmentContainer'");
    target.mFragmentContainer = (FrameLayout) finder.castView(view, R.id.fragment_container, "field 'mFragmentContainer'");
  }

  @Override public void unbind(T target) {
    target.mFragmentContainer = null;
  }
}
