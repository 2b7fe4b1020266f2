// Stand-in for com.github.obsessive.library.adapter.ViewHolderBase (obsessive library, not served
// by any registry).
package com.github.obsessive.library.adapter;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Makes one row view of a ListViewDataAdapter and fills it with an item.
 */
public abstract class ViewHolderBase<T> {

    /** The row view made by createView. */
    protected View mCurrentView;

    /**
     * @param type the adapter's view type of the row the holder is made for
     */
    public abstract View createView(LayoutInflater layoutInflater, int type);

    public abstract void showData(int position, T itemData);
}
