/*
 * Shows selectable statistic names in a grid and lets a caller toggle each one's chosen flag.
 * getView reuses the tag-cached holder of recycled cells and reflects each item's choice through
 * the pressed state of its text view. setChoiceStat flips an item's flag and triggers a redraw, so
 * the grid's pressed states always follow the list.
 */
package com.galrifen.qtfootball.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.StatItemEntity;

import java.util.List;

public class StatItemAdapter extends BaseAdapter {

    /**
     * The list is used in place, so toggles made here change the caller's StatItemEntity objects.
     */
    private List<StatItemEntity> mStatItemList;
    private Context mContext = null;
    private LayoutInflater mInflater;

    public StatItemAdapter(List<StatItemEntity> statItems, Context context) {
        mStatItemList = statItems;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return mStatItemList.size();
    }

    public Object getItem(int position) {
        return mStatItemList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ItemView itemView = null;
        // A new cell is inflated only when there is no recycled one, and its holder is stored as
        // the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.grid_stat_item, null);
            itemView = new ItemView();
            itemView.mStatName = (TextView) convertView.findViewById(R.id.txtStatType);
            convertView.setTag(itemView);
        } else {
            itemView = (ItemView) convertView.getTag();
        }

        // The pressed state is set in both branches because a recycled cell may carry the state of
        // another item.
        if (mStatItemList.get(position).isChoice()) {
            itemView.mStatName.setPressed(true);
        } else {
            itemView.mStatName.setPressed(false);
        }

        itemView.mStatName.setText(mStatItemList.get(position).getName());

        return convertView;
    }

    public void setChoiceStat(int position) {
        mStatItemList.get(position).setChoice(!mStatItemList.get(position).isChoice());
        // Notifying makes the grid rebind its cells, so the new pressed state shows.
        this.notifyDataSetChanged();
    }

    /**
     * Caches the name TextView so it is looked up once per cell.
     */
    class ItemView {
        protected TextView mStatName;
    }
}
