/*
 * Attaches four views of the possession fragment's layout to that fragment's fields, and detaches
 * them again. bind looks each view up by resource id in the source and casts it to the field's
 * type. unbind clears the same four fields, so bind has to run before the fragment uses any of
 * them.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.SquadLayout;

public class LiveDataInMatchPossessionFragment$$ViewBinder<T extends LiveDataInMatchPossessionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes the same two steps. findRequiredView fails when the id is missing from
   * source, and the quoted field description names that field in the failure. castView then
   * converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.framelayout, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.formationstation, "field 'mStationLayout'");
    target.mStationLayout = finder.castView(view, R.id.formationstation, "field 'mStationLayout'");
    view = finder.findRequiredView(source, R.id.switch_home, "field 'mHomeSwitchButton'");
    target.mHomeSwitchButton = finder.castView(view, R.id.switch_home, "field 'mHomeSwitchButton'");
    view = finder.findRequiredView(source, R.id.switch_away, "field 'mAwaySwitchButton'");
    target.mAwaySwitchButton = finder.castView(view, R.id.switch_away, "field 'mAwaySwitchButton'");
  }

  /**
   * Nulls every bound field, so the fragment keeps no view references once its layout is gone.
   */
  @Override public void unbind(T target) {
    target.mFrameLayout = null;
    target.mStationLayout = null;
    target.mHomeSwitchButton = null;
    target.mAwaySwitchButton = null;
  }
}
