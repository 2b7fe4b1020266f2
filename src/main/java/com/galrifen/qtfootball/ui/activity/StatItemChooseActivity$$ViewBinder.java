/*
 * Connects StatItemChooseActivity to the grid and title views of its layout and routes btn_confirm
 * taps to onConfirm. bind finds each required view, casts it and stores it in the target's field.
 * unbind sets those fields to null.
 */
package com.galrifen.qtfootball.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrifen.qtfootball.R;

public class StatItemChooseActivity$$ViewBinder<T extends StatItemChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'mStatGridView'");
    target.mStatGridView = (GridView) finder.castView(view, R.id.gridView, "field 'mStatGridView'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mCompareTitle'");
    target.mCompareTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'mCompareTitle'");
    // The confirm button gets no field, only a debounced click listener that calls onConfirm, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onConfirm();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mStatGridView = null;
    target.mCompareTitle = null;
  }
}
