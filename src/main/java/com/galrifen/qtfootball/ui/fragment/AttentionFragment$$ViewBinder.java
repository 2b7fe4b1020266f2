/*
 * Connects the fragment's five view fields to views in its inflated layout and clears them again.
 * bind finds each view by id, treating it as required, and casts it to the field's declared type.
 * unbind drops the references so the views can be released.
 */
package com.galrifen.qtfootball.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class AttentionFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.AttentionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup uses the field name in its message, so a layout without one of these
    // ids fails at bind time and names the field.
    View view;
    view = finder.findRequiredView(source, R.id.attention_team, "field 'mAttionTeamRecyclerView'");
    target.mAttionTeamRecyclerView = finder.castView(view, R.id.attention_team, "field 'mAttionTeamRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_attention_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_attention_swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.attention_login, "field 'mAttentionLogin'");
    target.mAttentionLogin = finder.castView(view, R.id.attention_login, "field 'mAttentionLogin'");
    view = finder.findRequiredView(source, R.id.attention_nologin, "field 'mAttentionNoLogin'");
    target.mAttentionNoLogin = finder.castView(view, R.id.attention_nologin, "field 'mAttentionNoLogin'");
    view = finder.findRequiredView(source, R.id.btn_tologin, "field 'mBtn2Login'");
    target.mBtn2Login = finder.castView(view, R.id.btn_tologin, "field 'mBtn2Login'");
  }

  @Override
  public void unbind(T target) {
    // Sets every field that bind assigned back to null, so the fragment holds no views after its
    // layout is torn down.
    target.mAttionTeamRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mAttentionLogin = null;
    target.mAttentionNoLogin = null;
    target.mBtn2Login = null;
  }
}
