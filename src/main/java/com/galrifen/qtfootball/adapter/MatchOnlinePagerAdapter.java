/*
 * Pages through up to three views of one triggered match event: a summary, the list of trigger
 * events, and the first event's ranking. setDataSource parses the entity and derives the page
 * count from what data exists. instantiateItem inflates the layout matching the position, binds
 * it, and records the view by position so destroyItem can remove it.
 */
package com.galrifen.qtfootball.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.match.MatchTriggerEventEntity;
import com.galrifen.qtfootball.ui.widget.MatchOnlineTriggerEventView;
import com.galrifen.qtfootball.ui.widget.MatchOnlineTriggerNormalView;
import com.galrifen.qtfootball.ui.widget.MatchOnlineTriggerRankView;

public class MatchOnlinePagerAdapter extends PagerAdapter {

    /**
     * Maps each position to the view added in instantiateItem, so destroyItem removes that exact
     * view.
     */
    private final SparseArray<View> mHolderArray = new SparseArray<View>();

    private int mSize = 0;
    private AdapterView.OnItemClickListener mListener = null;
    private MatchTriggerEventEntity mDataSource;

    public MatchOnlinePagerAdapter(int size) {
        super();
        this.mSize = size;
    }

    public MatchOnlinePagerAdapter(MatchTriggerEventEntity dataSource) {
        super();
        setDataSource(dataSource);
    }

    public void setDataSource(MatchTriggerEventEntity dataSource) {
        this.mDataSource = dataSource;
        // On null, mSize keeps its previous value.
        if (dataSource == null) {
            return;
        }
        // Example: two trigger events whose first has an empty rank list gives 2 pages, and a
        // non-empty rank list gives 3.
        mSize = 1;
        // parseContent runs before the trigger list is inspected below.
        mDataSource.parseContent();

        if (dataSource.getTriggerEventList() != null && dataSource.getTriggerEventList().size() > 0) {
            mSize = 2;
            if (dataSource.getTriggerEventList().get(0).getRankList() != null &&
                    dataSource.getTriggerEventList().get(0).getRankList().size() > 0) {
                mSize = 3;
            }
        }
    }

    @Override
    public int getCount() {
        return mSize;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // This works because isViewFromObject compares views by identity and instantiateItem
        // returns the view itself.
        view.removeView(mHolderArray.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View convertView = null;
        if (position == 0) {
            // The root of each layout is cast to its custom view class, so every layout must
            // declare that class as its root.
            convertView = LayoutInflater.from(view.getContext()).inflate(R.layout.list_item_match_online_event, null);
            ((MatchOnlineTriggerNormalView) convertView).setData(mDataSource);
        } else if (1 == position) {
            convertView = LayoutInflater.from(view.getContext()).inflate(R.layout.list_item_match_online_trigger, null);
            ((MatchOnlineTriggerEventView) convertView).setDataList(mDataSource.getTriggerEventList());
        } else if (2 == position) {
            convertView = LayoutInflater.from(view.getContext()).inflate(R.layout.list_item_match_online_rank, null);
            ((MatchOnlineTriggerRankView) convertView).setDataList(mDataSource.getTriggerEventList().get(0).getRankList());
        }
        view.addView(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mHolderArray.put(position, convertView);
        return convertView;
    }
}
