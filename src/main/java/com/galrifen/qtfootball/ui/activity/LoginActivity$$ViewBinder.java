/*
 * Wires LoginActivity's views for ButterKnife. bind looks up each required view in the given
 * source and stores it, cast, in the matching activity field. For the four buttons, the same view
 * also gets a debouncing click listener that calls the activity's handler method. unbind clears
 * the same six fields, so bind must run after the layout exists, and the activity may see nulls
 * after unbind.
 */
package com.galrifen.qtfootball.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrifen.qtfootball.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source. The description string names
    // both the field and the method, so such a failure points at what needed the view.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'login'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    // DebouncingOnClickListener ignores a repeat click until it re-enables itself, so a quick
    // double tap on the login button runs login once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'register'");
    target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_xinlang_login, "field 'mBtnWeiBoLogin' and method 'weiBoLogin'");
    target.mBtnWeiBoLogin = finder.castView(view, R.id.btn_xinlang_login, "field 'mBtnWeiBoLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.weiBoLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_weixin_login, "field 'mBtnWeiXinLogin' and method 'weiXinLogin'");
    target.mBtnWeiXinLogin = finder.castView(view, R.id.btn_weixin_login, "field 'mBtnWeiXinLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.weiXinLogin();
      }
    });
    // The two text fields get no listener; only their references are stored, for login to read the
    // typed username and password.
    view = finder.findRequiredView(source, R.id.txtuser, "field 'mTextUserName'");
    target.mTextUserName = finder.castView(view, R.id.txtuser, "field 'mTextUserName'");
    view = finder.findRequiredView(source, R.id.txtpass, "field 'mTextPasswrod'");
    target.mTextPasswrod = finder.castView(view, R.id.txtpass, "field 'mTextPasswrod'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mBtnLogin = null;
    target.mBtnRegister = null;
    target.mBtnWeiBoLogin = null;
    target.mBtnWeiXinLogin = null;
    target.mTextUserName = null;
    target.mTextPasswrod = null;
  }
}
