/*
 * Binds the pager and tab-strip views of the rank layout into the activity's fields, and clears
 * both fields on unbind. Each lookup is required, so a layout missing either id fails during
 * binding with a message naming the field, before any activity code can use it.
 */
package com.galrifen.qtfootball.ui.activity.leagues;

import android.view.View;

import butterknife.ButterKnife;

import com.github.obsessive.library.smartlayout.SmartTabLayout;
import com.github.obsessive.library.widgets.XViewPager;
import com.galrifen.qtfootball.R;

public class LeaguesPossessionRankActivity$$ViewBinder<T extends LeaguesPossessionRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fragment_match_pager, "field 'mViewPager'");
    target.mViewPager = (XViewPager) finder.castView(view, R.id.fragment_match_pager, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.fragment_team_integralrank_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = (SmartTabLayout) finder.castView(view, R.id.fragment_team_integralrank_smart, "field 'mSmartTabLayout'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mSmartTabLayout = null;
  }
}
