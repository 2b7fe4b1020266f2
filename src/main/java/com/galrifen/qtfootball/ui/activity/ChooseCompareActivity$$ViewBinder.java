package com.galrifen.qtfootball.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

/**
 * The layout must contain mainList, subList and ll_list. Each lookup fails if its id is missing,
 * and ll_list serves as the loading target view.
 */
public class ChooseCompareActivity$$ViewBinder<T extends com.galrifen.qtfootball.ui.activity.ChooseCompareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mainList, "field 'mMainList'");
    target.mMainList = (ListView) finder.castView(view, R.id.mainList, "field 'mMainList'");
    view = (View) finder.findRequiredView(source, R.id.subList, "field 'mSubList'");
    target.mSubList = (ListView) finder.castView(view, R.id.subList, "field 'mSubList'");
    view = (View) finder.findRequiredView(source, R.id.ll_list, "field 'mLoadingLayout'");
    target.mLoadingLayout = (LinearLayout) finder.castView(view, R.id.ll_list, "field 'mLoadingLayout'");
  }

  /**
   * Releases all three view references held by the activity.
   */
  @Override public void unbind(T target) {
    target.mMainList = null;
    target.mSubList = null;
    target.mLoadingLayout = null;
  }
}
