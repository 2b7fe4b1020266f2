// Stand-in for com.github.obsessive.library.adapter.ViewHolderCreator (obsessive library, not
// served by any registry).
package com.github.obsessive.library.adapter;

/**
 * Makes the holder for the row at the given position of a ListViewDataAdapter.
 */
public interface ViewHolderCreator<T> {

    ViewHolderBase<T> createViewHolder(int position);
}
