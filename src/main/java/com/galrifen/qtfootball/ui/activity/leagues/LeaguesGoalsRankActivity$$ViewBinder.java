/*
 * Finds the pager and the tab strip by resource id inside the given source and casts them into the
 * activity's mViewPager and mSmartTabLayout fields; unbind sets both fields back to null.
 */
package com.galrifen.qtfootball.ui.activity.leagues;

import android.view.View;

import butterknife.ButterKnife;

import com.github.obsessive.library.smartlayout.SmartTabLayout;
import com.github.obsessive.library.widgets.XViewPager;
import com.galrifen.qtfootball.R;

public class LeaguesGoalsRankActivity$$ViewBinder<T extends com.galrifen.qtfootball.ui.activity.leagues.LeaguesGoalsRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, naming the field in its message, so a layout
    // missing either view fails when binding rather than later.
    view = finder.findRequiredView(source, R.id.fragment_match_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.fragment_match_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.fragment_team_integralrank_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.fragment_team_integralrank_smart, "field 'mSmartTabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mSmartTabLayout = null;
  }
}
