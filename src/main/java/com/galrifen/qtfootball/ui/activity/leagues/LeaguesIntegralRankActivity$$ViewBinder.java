/*
 * Binds the pager and tab strip of LeaguesIntegralRankActivity into its fields by resource id and
 * clears them again. bind looks up each required view and casts it to the field's type, so a
 * missing id or wrong view type fails there with the quoted field name in the message; unbind
 * nulls both fields so the activity stops holding those views.
 */
package com.galrifen.qtfootball.ui.activity.leagues;

import android.view.View;

import butterknife.ButterKnife;

import com.github.obsessive.library.smartlayout.SmartTabLayout;
import com.github.obsessive.library.widgets.XViewPager;
import com.galrifen.qtfootball.R;

@SuppressWarnings("unchecked")
public class LeaguesIntegralRankActivity$$ViewBinder<T extends com.galrifen.qtfootball.ui.activity.leagues.LeaguesIntegralRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_match_pager, "field 'mViewPager'");
    target.mViewPager = (XViewPager) finder.castView(view, R.id.fragment_match_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.fragment_team_integralrank_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = (SmartTabLayout) finder.castView(view, R.id.fragment_team_integralrank_smart, "field 'mSmartTabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mSmartTabLayout = null;
  }
}
