// Stand-in for com.baoyz.widget.PullRefreshLayout (baoyz pull-to-refresh widget). It hands the work
// on to the support library's SwipeRefreshLayout; only the members the app calls are here.
package com.baoyz.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class PullRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private int mRefreshStyle;

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    /**
     * Only kept: the spinner is always SwipeRefreshLayout's own.
     */
    public void setRefreshStyle(int type) {
        mRefreshStyle = type;
    }
}
