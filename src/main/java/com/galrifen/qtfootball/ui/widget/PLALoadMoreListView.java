package com.galrifen.qtfootball.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.github.obsessive.library.pla.PLAAdapterView;

/**
 * Two-column list of stat cells. It sits inside a ScrollView, where
 * ViewUtil.setPLAListViewHeightBasedOnChildren(list, 2) stretches it to show every row, so it
 * never scrolls or pages by itself.
 */
public class PLALoadMoreListView extends GridView {

    public PLALoadMoreListView(Context context) {
        super(context);
        setNumColumns(2);
    }

    public PLALoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(2);
    }

    public PLALoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNumColumns(2);
    }

    /**
     * The stats arrive in one response and this view has no load-more listener, so there is
     * nothing to switch off.
     */
    public void setCanLoadMore(boolean canLoadMore) {
    }

    /**
     * Delivers taps to a PLA listener. The position is the cell's index in the adapter; the parent
     * passed on is null, as this view is not a PLAAdapterView.
     */
    public void setOnItemClickListener(final PLAAdapterView.OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(null, view, position, id);
            }
        });
    }
}
