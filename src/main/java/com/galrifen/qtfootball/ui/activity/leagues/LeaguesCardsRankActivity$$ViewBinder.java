/*
 * Copies the view pager and the tab strip, found by id in the given source, into the activity's
 * fields. If a required view is missing, the lookup fails and reports the quoted field name.
 */
package com.galrifen.qtfootball.ui.activity.leagues;

import android.view.View;

import butterknife.ButterKnife;

import com.github.obsessive.library.smartlayout.SmartTabLayout;
import com.github.obsessive.library.widgets.XViewPager;
import com.galrifen.qtfootball.R;

public class LeaguesCardsRankActivity$$ViewBinder<T extends LeaguesCardsRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_match_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.fragment_match_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.fragment_team_integralrank_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.fragment_team_integralrank_smart, "field 'mSmartTabLayout'");
  }

  /**
   * Clears both fields so the activity stops referencing views from a torn-down layout.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mSmartTabLayout = null;
  }
}
