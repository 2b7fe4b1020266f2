/*
 * Binds LeaguesShotRankActivity's pager and tab strip. bind looks up each required view by id in
 * source, casts it to its widget type and stores it in the matching field. unbind sets both fields
 * back to null.
 */
package com.galrifen.qtfootball.ui.activity.leagues;

import android.view.View;

import butterknife.ButterKnife;

import com.github.obsessive.library.smartlayout.SmartTabLayout;
import com.github.obsessive.library.widgets.XViewPager;
import com.galrifen.qtfootball.R;

public class LeaguesShotRankActivity$$ViewBinder<T extends LeaguesShotRankActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field description is what the error names if the id is missing or the view
        // has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.fragment_match_pager, "field 'mViewPager'");
        target.mViewPager = (XViewPager) finder.castView(view, R.id.fragment_match_pager, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.fragment_team_integralrank_smart, "field 'mSmartTabLayout'");
        target.mSmartTabLayout = (SmartTabLayout) finder.castView(view, R.id.fragment_team_integralrank_smart, "field 'mSmartTabLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields means the activity no longer holds these views after unbinding.
        target.mViewPager = null;
        target.mSmartTabLayout = null;
    }
}
