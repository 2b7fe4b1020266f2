/*
 * Fills the four view fields of TeamStatDetailDribblingFragment from its layout and nulls them in
 * unbind. Each lookup goes through findRequiredView, then castView casts the view to the field
 * type; txt_value1 must be an AutofitTextView here.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

import me.grantland.widget.AutofitTextView;

public class TeamStatDetailDribblingFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.team.TeamStatDetailDribblingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id throws instead of leaving a null, so after bind returns all four fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
    target.mFramelayout = (FrameLayout) finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
    view = finder.findRequiredView(source, R.id.txt_value1, "field 'mValue'");
    target.mValue = (AutofitTextView) finder.castView(view, R.id.txt_value1, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.txt_rank1, "field 'mRank'");
    target.mRank = (TextView) finder.castView(view, R.id.txt_rank1, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.dribbling_list, "field 'mRankList'");
    target.mRankList = (ListView) finder.castView(view, R.id.dribbling_list, "field 'mRankList'");
  }

  /**
   * Clears the same four fields that bind sets, so the fragment drops its references to the views.
   */
  @Override public void unbind(T target) {
    target.mFramelayout = null;
    target.mValue = null;
    target.mRank = null;
    target.mRankList = null;
  }
}
