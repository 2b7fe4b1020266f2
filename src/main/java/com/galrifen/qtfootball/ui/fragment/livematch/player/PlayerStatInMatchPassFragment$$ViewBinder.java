/*
 * Copies the views of the pass statistics layout into the matching fields of a
 * PlayerStatInMatchPassFragment, and later clears them. bind resolves each of eleven ids from the
 * source in turn, checks that the view exists and casts it to the field's type. unbind sets the
 * same eleven fields back to null, and the fragment relies on that null to tell whether its views
 * are still attached.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.player;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets one binder serve subclasses of the fragment. Fields are assigned
 * directly, so they must stay non-private in the fragment and within this package.
 */
public class PlayerStatInMatchPassFragment$$ViewBinder<T extends PlayerStatInMatchPassFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is first looked up with findRequiredView, which fails with the quoted field
   * description if the layout lacks that id, and the result is then cast. The description names
   * the field in any error, so it must change together with the field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (XSwipeRefreshLayout) finder.castView(view, R.id.player_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.image_player_avtar, "field 'mPlayerImage'");
    target.mPlayerImage = (CircleImageView) finder.castView(view, R.id.image_player_avtar, "field 'mPlayerImage'");
    view = finder.findRequiredView(source, R.id.txt_player_name, "field 'mTextPlayerName'");
    target.mTextPlayerName = (TextView) finder.castView(view, R.id.txt_player_name, "field 'mTextPlayerName'");
    // The eight stat TextViews map one to one from txt_stat_value1..8 to mValue1..8. The fragment
    // fills them by that index, so swapping ids here swaps the displayed values.
    view = finder.findRequiredView(source, R.id.txt_stat_value1, "field 'mValue1'");
    target.mValue1 = (TextView) finder.castView(view, R.id.txt_stat_value1, "field 'mValue1'");
    view = finder.findRequiredView(source, R.id.txt_stat_value2, "field 'mValue2'");
    target.mValue2 = (TextView) finder.castView(view, R.id.txt_stat_value2, "field 'mValue2'");
    view = finder.findRequiredView(source, R.id.txt_stat_value3, "field 'mValue3'");
    target.mValue3 = (TextView) finder.castView(view, R.id.txt_stat_value3, "field 'mValue3'");
    view = finder.findRequiredView(source, R.id.txt_stat_value4, "field 'mValue4'");
    target.mValue4 = (TextView) finder.castView(view, R.id.txt_stat_value4, "field 'mValue4'");
    view = finder.findRequiredView(source, R.id.txt_stat_value5, "field 'mValue5'");
    target.mValue5 = (TextView) finder.castView(view, R.id.txt_stat_value5, "field 'mValue5'");
    view = finder.findRequiredView(source, R.id.txt_stat_value6, "field 'mValue6'");
    target.mValue6 = (TextView) finder.castView(view, R.id.txt_stat_value6, "field 'mValue6'");
    view = finder.findRequiredView(source, R.id.txt_stat_value7, "field 'mValue7'");
    target.mValue7 = (TextView) finder.castView(view, R.id.txt_stat_value7, "field 'mValue7'");
    view = finder.findRequiredView(source, R.id.txt_stat_value8, "field 'mValue8'");
    target.mValue8 = (TextView) finder.castView(view, R.id.txt_stat_value8, "field 'mValue8'");
  }

  /**
   * Nulling every bound field drops the references to views that are going away. The fragment's
   * refreshListData checks mSwipeRefreshLayout for null so it can skip updates that arrive
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mPlayerImage = null;
    target.mTextPlayerName = null;
    target.mValue1 = null;
    target.mValue2 = null;
    target.mValue3 = null;
    target.mValue4 = null;
    target.mValue5 = null;
    target.mValue6 = null;
    target.mValue7 = null;
    target.mValue8 = null;
  }
}
