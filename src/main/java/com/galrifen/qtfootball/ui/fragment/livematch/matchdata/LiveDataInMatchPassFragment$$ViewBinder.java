/*
 * Binds the two views that LiveDataInMatchPassFragment uses, the frame layout and the list, by id
 * with findRequiredView and castView, which raise an error naming the field if a view is missing.
 * unbind sets both back to null, and the fragment's refreshListData checks for that to drop
 * responses that arrive late.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class LiveDataInMatchPassFragment$$ViewBinder<T extends LiveDataInMatchPassFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.framelayout, "field 'mFramelayout'");
        target.mFramelayout = finder.castView(view, R.id.framelayout, "field 'mFramelayout'");
        view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    }

    @Override public void unbind(T target) {
        target.mFramelayout = null;
        target.mListView = null;
    }
}
