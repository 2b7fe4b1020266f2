/*
 * Binds the rank screen's pager and tab strip to the activity's fields by resource id and clears
 * them on unbind. A missing id or a view of the wrong type fails during bind, and the message
 * names the affected field.
 */
package com.galrifen.qtfootball.ui.activity.player.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.github.obsessive.library.smartlayout.SmartTabLayout;
import com.github.obsessive.library.widgets.XViewPager;
import com.galrifen.qtfootball.R;

public class PlayerRankActivity$$ViewBinder<T extends PlayerRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_player_rank_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.fragment_player_rank_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.fragment_player_rank_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.fragment_player_rank_smart, "field 'mSmartTabLayout'");
  }

  /**
   * Nulls both fields so the activity drops its view references; keep in step with bind.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mSmartTabLayout = null;
  }
}
