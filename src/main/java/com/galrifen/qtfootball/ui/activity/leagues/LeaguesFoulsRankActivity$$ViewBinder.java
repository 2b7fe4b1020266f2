/*
 * Binds the fouls screen's pager and tab strip to their fields by finding each required view id in
 * the source and casting it to the field's type. Unbinding nulls both fields so the activity stops
 * referencing the views.
 */
package com.galrifen.qtfootball.ui.activity.leagues;

import android.view.View;

import butterknife.ButterKnife;

import com.github.obsessive.library.smartlayout.SmartTabLayout;
import com.github.obsessive.library.widgets.XViewPager;
import com.galrifen.qtfootball.R;

public class LeaguesFoulsRankActivity$$ViewBinder<T extends LeaguesFoulsRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is not in the inflated layout, findRequiredView fails and names the quoted field.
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
