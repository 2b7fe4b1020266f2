/*
 * Generated ButterKnife binder that finds the name and number TextViews of a FormationPlayerView
 * by id and clears the references again on unbind.
 */
package com.galrifen.qtfootball.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class FormationPlayerView$$ViewBinder<T extends FormationPlayerView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description if the id is missing from the inflated
   * layout, so both labels must exist in it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player_name, "field 'mPlayerName'");
    target.mPlayerName = finder.castView(view, R.id.player_name, "field 'mPlayerName'");
    view = finder.findRequiredView(source, R.id.player_number, "field 'mPlayerNumber'");
    target.mPlayerNumber = finder.castView(view, R.id.player_number, "field 'mPlayerNumber'");
  }

  /**
   * Drops the references only; the views are not touched.
   */
  @Override public void unbind(T target) {
    target.mPlayerName = null;
    target.mPlayerNumber = null;
  }
}
