/*
 * Shows a ranking list of TriggerRank rows under a fixed header. init, run from every constructor,
 * builds the row adapter, inflates the header and wraps the adapter in a MultiItemRowListAdapter;
 * onFinishInflate then finds the ListView, adds the header and attaches the wrapper, so this view
 * must be inflated from XML that contains lv_triggerList. setDataList replaces the adapter's rows
 * and notifies it so the list redraws.
 */
package com.galrifen.qtfootball.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.match.TriggerRank;
import com.galrifen.qtfootball.utils.GlideUtils;

import java.util.List;

public class MatchOnlineTriggerRankView extends RelativeLayout {

    /**
     * Keeps the caller's list reference; setDataList is the only writer and nothing shown reads
     * it.
     */
    private List<TriggerRank> mItemDataList = null;
    private View mListHeader;
    private ListView mTriggerList;
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    /**
     * Inner adapter that owns the row data; the wrapper above is what the ListView actually sees.
     */
    private ListViewDataAdapter<TriggerRank> mListViewAdapter = null;

    private Context mContext;


    public MatchOnlineTriggerRankView(Context context) {
        this(context, null);
    }

    public MatchOnlineTriggerRankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchOnlineTriggerRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTriggerList = (ListView)findViewById(R.id.lv_triggerList);

        // The header is added before the adapter is attached, and mListHeader already exists here
        // because init ran in the constructor.
        mTriggerList.addHeaderView(mListHeader);
        mTriggerList.setAdapter(mMultiItemRowListAdapter);

    }
    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;


        // Each holder inflates one row layout in createView and caches its four child views, which
        // showData later fills.
        mListViewAdapter = new ListViewDataAdapter<TriggerRank>(new ViewHolderCreator<TriggerRank>() {
            @Override
            public ViewHolderBase<TriggerRank> createViewHolder(int position) {
                return new ViewHolderBase<TriggerRank>() {
                    TextView mRank;
                    TextView mName;
                    TextView mTotal;
                    ImageView mTeamIcon;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int position) {
                        View convertView = layoutInflater.inflate(R.layout.list_online_trigger_rank_item, null);

                        mRank = (TextView) convertView.findViewById(R.id.txt_rank);
                        mName = (TextView)convertView.findViewById(R.id.txt_name);
                        mTotal = (TextView)convertView.findViewById(R.id.txt_total);
                        mTeamIcon = (ImageView)convertView.findViewById(R.id.img_icon);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, final TriggerRank itemData) {
                        // The Handler is tied to the calling thread's looper, so the texts and
                        // logo are set on a later pass of that thread's message queue rather than
                        // during showData itself.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mRank.setText(itemData.getRanking());
                                // Appending an empty string turns the value into text, so a null
                                // name or total shows as the word null.
                                mName.setText(itemData.getName()+"");
                                mTotal.setText(itemData.getTotal()+ "");
                                GlideUtils.loadImageWithPlaceholder(mContext, itemData.getTeam_log(), mTeamIcon);

                            }
                        });

                    }
                };
            }

        });

        // Inflated once here with no parent so onFinishInflate can add it as the list header; the
        // wrapper is told one column and no extra header rows.
        mListHeader = LayoutInflater.from(context).inflate(R.layout.list_online_trigger_rank_header, null);
        // 参数: 数据,显示列的个数,增加的头部数量
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(context, mListViewAdapter, 1, 0);

    }
    /**
     * Clears the adapter's rows and copies in the new ones, so an empty list empties the display;
     * a null list throws on addAll after the old rows are already cleared.
     */
    public void setDataList(List<TriggerRank> mDataList)
    {
        mItemDataList = mDataList;
        mListViewAdapter.getDataList().clear();
        mListViewAdapter.getDataList().addAll(mDataList);
        mListViewAdapter.notifyDataSetChanged();
    }

}
