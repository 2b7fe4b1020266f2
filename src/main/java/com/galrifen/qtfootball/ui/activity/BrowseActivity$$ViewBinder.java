package com.galrifen.qtfootball.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.ProgressWebView;

/**
 * The layout must contain both browser_web and toolbar_title. findRequiredView fails when an id is
 * missing, and castView fails on the wrong view type.
 */
public class BrowseActivity$$ViewBinder<T extends com.galrifen.qtfootball.ui.activity.BrowseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.browser_web, "field 'mWebView'");
    target.mWebView = (ProgressWebView) finder.castView(view, R.id.browser_web, "field 'mWebView'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mBarTitle'");
    target.mBarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mBarTitle'");
  }

  /**
   * Clears the references so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mBarTitle = null;
  }
}
