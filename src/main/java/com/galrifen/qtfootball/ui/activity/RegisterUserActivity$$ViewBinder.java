/*
 * Wires RegisterUserActivity's fields to the widgets of its layout and its register button to the
 * register method. bind finds each required view by id in source, casts it and stores it in the
 * target's package-visible field. unbind sets those fields back to null.
 */
package com.galrifen.qtfootball.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrifen.qtfootball.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterUserActivity$$ViewBinder<T extends RegisterUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a missing or wrongly typed view fails with a
    // readable error instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.edit_username, "field 'mUserName'");
    target.mUserName = (MaterialEditText) finder.castView(view, R.id.edit_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'mPassword'");
    target.mPassword = (MaterialEditText) finder.castView(view, R.id.edit_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.edit_repassword, "field 'mRePassword'");
    target.mRePassword = (MaterialEditText) finder.castView(view, R.id.edit_repassword, "field 'mRePassword'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'register'");
    target.mBtnRegister = (Button) finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
    // The debouncing listener drops rapid repeat taps, so each burst of taps calls register once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.register();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mUserName = null;
    target.mPassword = null;
    target.mRePassword = null;
    target.mBtnRegister = null;
  }
}
