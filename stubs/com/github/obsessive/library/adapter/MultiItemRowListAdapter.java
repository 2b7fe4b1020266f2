// Stand-in for com.github.obsessive.library.adapter.MultiItemRowListAdapter (obsessive library,
// not served by any registry). Lays itemsPerRow items of another adapter side by side in each row.
package com.github.obsessive.library.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class MultiItemRowListAdapter implements ListAdapter {

    private Context mContext;
    private ListAdapter mAdapter;
    private int mItemsPerRow;
    private int mCellSpacing;

    /**
     * @param cellSpacing pixels between two items of a row
     */
    public MultiItemRowListAdapter(Context context, ListAdapter adapter, int itemsPerRow, int cellSpacing) {
        mContext = context;
        mAdapter = adapter;
        mItemsPerRow = itemsPerRow;
        mCellSpacing = cellSpacing;
    }

    @Override
    public int getCount() {
        return (mAdapter.getCount() + mItemsPerRow - 1) / mItemsPerRow;
    }

    /** The first item of the row. */
    @Override
    public Object getItem(int position) {
        return mAdapter.getItem(position * mItemsPerRow);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    // A row takes the view type and the enabled state of its first item.
    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position * mItemsPerRow);
    }

    @Override
    public int getViewTypeCount() {
        return mAdapter.getViewTypeCount();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return mAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return mAdapter.isEnabled(position * mItemsPerRow);
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    // The observers watch the wrapped adapter, so its notifyDataSetChanged refreshes the rows.
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
        }
        // Old cells are handed back only when all cells of a row are of one view type.
        boolean reuse = mItemsPerRow == 1 || mAdapter.getViewTypeCount() == 1;
        for (int i = 0; i < mItemsPerRow; i++) {
            int index = position * mItemsPerRow + i;
            View oldCell = i < row.getChildCount() ? row.getChildAt(i) : null;
            View cell;
            if (index < mAdapter.getCount()) {
                cell = mAdapter.getView(index, reuse ? oldCell : null, row);
            } else {
                // an empty cell keeps the last items of a short row at their width
                cell = new View(mContext);
                cell.setVisibility(View.INVISIBLE);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    cell.getLayoutParams() != null ? cell.getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            params.leftMargin = i > 0 ? mCellSpacing : 0;
            if (cell != oldCell) {
                if (oldCell != null) {
                    row.removeViewAt(i);
                }
                row.addView(cell, i, params);
            } else {
                cell.setLayoutParams(params);
            }
        }
        return row;
    }
}
