/*
 * Binds the squad fragment's seven view fields to views found by id in the given source, and
 * clears them again on unbind. bind must run before the fragment touches any of these fields.
 * After unbind the fields are null, and fragment code running later sees null.
 */
package com.galrifen.qtfootball.ui.fragment.livematch;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.SquadLayout;

public class MatchSquadFragment$$ViewBinder<T extends MatchSquadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of calls looks up a required view by id and then casts it to the field's declared
    // type. ButterKnife fails with the quoted field description if the id is absent.
    View view;
    view = finder.findRequiredView(source, R.id.fragment_match_squad_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_match_squad_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.switch_home, "field 'mHomeSwitchButton'");
    target.mHomeSwitchButton = finder.castView(view, R.id.switch_home, "field 'mHomeSwitchButton'");
    view = finder.findRequiredView(source, R.id.switch_away, "field 'mAwaySwitchButton'");
    target.mAwaySwitchButton = finder.castView(view, R.id.switch_away, "field 'mAwaySwitchButton'");
    view = finder.findRequiredView(source, R.id.formation_home, "field 'mFormationLayout'");
    target.mFormationLayout = finder.castView(view, R.id.formation_home, "field 'mFormationLayout'");
    view = finder.findRequiredView(source, R.id.txt_back_onoff, "field 'mTextBackOnOff'");
    target.mTextBackOnOff = finder.castView(view, R.id.txt_back_onoff, "field 'mTextBackOnOff'");
    view = finder.findRequiredView(source, R.id.backupon_list, "field 'mBackupOnList'");
    target.mBackupOnList = finder.castView(view, R.id.backupon_list, "field 'mBackupOnList'");
    view = finder.findRequiredView(source, R.id.backup_players, "field 'mBackupPlayerList'");
    target.mBackupPlayerList = finder.castView(view, R.id.backup_players, "field 'mBackupPlayerList'");
  }

  /**
   * Nulls every field that bind set, so the fragment no longer holds the views after teardown. The
   * list here has to match bind's list whenever a binding is added or removed.
   */
  @Override
  public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mHomeSwitchButton = null;
    target.mAwaySwitchButton = null;
    target.mFormationLayout = null;
    target.mTextBackOnOff = null;
    target.mBackupOnList = null;
    target.mBackupPlayerList = null;
  }
}
