// Stand-in for com.github.obsessive.library.adapter.ListViewDataAdapter (obsessive library, not
// served by any registry). A BaseAdapter over a list of items, its rows made by ViewHolderBases.
package com.github.obsessive.library.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class ListViewDataAdapter<T> extends BaseAdapter {

    private ViewHolderCreator<T> mViewHolderCreator;
    private ArrayList<T> mItemDataList = new ArrayList<T>();
    private boolean mForceCreateView = false;

    public ListViewDataAdapter(ViewHolderCreator<T> viewHolderCreator) {
        mViewHolderCreator = viewHolderCreator;
    }

    /**
     * The items the rows show; change it, then call notifyDataSetChanged.
     */
    public ArrayList<T> getDataList() {
        return mItemDataList;
    }

    /**
     * When true every getView makes a new holder and view instead of reusing the old row.
     */
    public void forceCreateView(boolean forceCreateView) {
        mForceCreateView = forceCreateView;
    }

    @Override
    public int getCount() {
        return mItemDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mItemDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderBase<T> holder;
        if (mForceCreateView || convertView == null || !(convertView.getTag() instanceof ViewHolderBase)) {
            holder = mViewHolderCreator.createViewHolder(position);
            convertView = holder.createView(LayoutInflater.from(parent.getContext()), getItemViewType(position));
            holder.mCurrentView = convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderBase<T>) convertView.getTag();
        }
        holder.showData(position, getItem(position));
        return convertView;
    }
}
