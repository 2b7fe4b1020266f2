package com.galrifen.qtfootball.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galrifen.qtfootball.ui.widget.PLALoadMoreListView;

/**
 * Sizes lists that sit inside a ScrollView, where they would otherwise show only one row: the
 * list's height is set to the total height of its rows, so it never scrolls by itself. Given no
 * list (a view unbound once its screen has gone), they do nothing.
 */
public class ViewUtil {

    /**
     * Rows are measured without a width limit. Headers and footers count as rows, plus one divider
     * between each two rows.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        setListViewHeight(listView, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    /**
     * Like setListViewHeightBasedOnChildren, but rows are measured at the list's own width, so rows
     * whose text wraps get their real height. Before the first layout the width is 0 and rows are
     * measured without a limit.
     */
    public static void setListViewHeightBasedOnChildrenEx(ListView listView) {
        if (listView != null) {
            setListViewHeight(listView, widthSpec(listView, 1));
        }
    }

    /**
     * For a grid of numColumns columns: each row of cells is as tall as its tallest cell, e.g. 5
     * items in 2 columns make 3 rows.
     */
    public static void setPLAListViewHeightBasedOnChildren(PLALoadMoreListView listView, int numColumns) {
        ListAdapter adapter = listView == null ? null : listView.getAdapter();
        if (adapter == null || numColumns <= 0) {
            return;
        }
        int widthSpec = widthSpec(listView, numColumns);
        int totalHeight = 0;
        int rowHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            if ((i + 1) % numColumns == 0 || i == adapter.getCount() - 1) {
                totalHeight += rowHeight;
                rowHeight = 0;
            }
        }
        int rows = (adapter.getCount() + numColumns - 1) / numColumns;
        if (rows > 1) {
            totalHeight += listView.getVerticalSpacing() * (rows - 1);
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    private static void setListViewHeight(ListView listView, int widthSpec) {
        ListAdapter adapter = listView == null ? null : listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    /**
     * Width of one column of the view; unlimited while the view has no width yet.
     */
    private static int widthSpec(View view, int numColumns) {
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (width <= 0) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(width / numColumns, View.MeasureSpec.AT_MOST);
    }
}
