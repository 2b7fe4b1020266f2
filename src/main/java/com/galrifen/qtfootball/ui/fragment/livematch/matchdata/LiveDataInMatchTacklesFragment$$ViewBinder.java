/*
 * ButterKnife binder for LiveDataInMatchTacklesFragment. bind looks up five views by id in source,
 * casts each one and assigns it to the matching fragment field. unbind sets the same five fields
 * back to null, so the fragment keeps no view references after unbinding.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class LiveDataInMatchTacklesFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.livematch.matchdata.LiveDataInMatchTacklesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent, so a layout missing
    // any of these ids fails here at bind time.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.lineup_tackles, "field 'mLineUp'");
    target.mLineUp = finder.castView(view, R.id.lineup_tackles, "field 'mLineUp'");
    view = finder.findRequiredView(source, R.id.switch_home, "field 'mHomeSwitchButton'");
    target.mHomeSwitchButton = finder.castView(view, R.id.switch_home, "field 'mHomeSwitchButton'");
    view = finder.findRequiredView(source, R.id.switch_away, "field 'mAwaySwitchButton'");
    target.mAwaySwitchButton = finder.castView(view, R.id.switch_away, "field 'mAwaySwitchButton'");
  }

  @Override
  public void unbind(T target) {
    target.mFramelayout = null;
    target.mListView = null;
    target.mLineUp = null;
    target.mHomeSwitchButton = null;
    target.mAwaySwitchButton = null;
  }
}
