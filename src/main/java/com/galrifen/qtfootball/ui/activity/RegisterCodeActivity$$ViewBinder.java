/*
 * Binds RegisterCodeActivity's mobile and code inputs, the protocol text and two buttons to views
 * found in the given source, each of them required. Debounced click listeners make the get-code
 * button call getValidateCode and the next-step button call goNextSteps. unbind nulls the five
 * fields set here.
 */
package com.galrifen.qtfootball.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrifen.qtfootball.R;

public class RegisterCodeActivity$$ViewBinder<T extends com.galrifen.qtfootball.ui.activity.RegisterCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_mobile, "field 'mTxtMobile'");
    target.mTxtMobile = (EditText) finder.castView(view, R.id.txt_mobile, "field 'mTxtMobile'");
    // Each button is looked up once and that single view serves both as the field and as the
    // holder of the click listener.
    view = finder.findRequiredView(source, R.id.btn_validate, "field 'mBtnGetCode' and method 'getValidateCode'");
    target.mBtnGetCode = (Button) finder.castView(view, R.id.btn_validate, "field 'mBtnGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.getValidateCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register_next_step, "field 'mBtnNextStep' and method 'goNextSteps'");
    target.mBtnNextStep = (Button) finder.castView(view, R.id.btn_register_next_step, "field 'mBtnNextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.goNextSteps();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_protocol, "field 'mTxtProtocol'");
    target.mTxtProtocol = (TextView) finder.castView(view, R.id.txt_protocol, "field 'mTxtProtocol'");
    view = finder.findRequiredView(source, R.id.txt_code, "field 'mEditCode'");
    target.mEditCode = (EditText) finder.castView(view, R.id.txt_code, "field 'mEditCode'");
  }

  /**
   * The click listeners stay on the views; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.mTxtMobile = null;
    target.mBtnGetCode = null;
    target.mBtnNextStep = null;
    target.mTxtProtocol = null;
    target.mEditCode = null;
  }
}
