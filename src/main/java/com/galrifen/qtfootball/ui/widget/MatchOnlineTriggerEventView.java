/*
 * Displays trigger events as a list under a header, each row showing an event's name, total and
 * ranking. init builds a ListViewDataAdapter whose view holders inflate and fill the rows,
 * inflates the header, and wraps the adapter in a MultiItemRowListAdapter. onFinishInflate then
 * finds the list view among the inflated children and attaches the header and the wrapped adapter.
 * setDataList feeds new events into the inner adapter and notifies it.
 */
package com.galrifen.qtfootball.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.match.TriggerEvent;

import java.util.List;

/** Shows the list of trigger events of a match with their totals and rankings. */
public class MatchOnlineTriggerEventView extends RelativeLayout {

    private ListView mTriggerList;
    private View mListHeader;
    private List<TriggerEvent> mItemDataList;
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<TriggerEvent> mListViewAdapter = null;

    /**
     * Both shorter constructors delegate here, so init always runs before onFinishInflate needs
     * the header and adapter.
     */
    public MatchOnlineTriggerEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mItemDataList =  null;

        init(context, attrs);
    }

    public MatchOnlineTriggerEventView(Context context) {
        this(context, null);
    }

    public MatchOnlineTriggerEventView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated children must include a ListView with id lv_triggerList.
        mTriggerList = (ListView)findViewById(R.id.lv_triggerList);
        // The header is added before the adapter is set, which older platform versions require.
        mTriggerList.addHeaderView(mListHeader);
        mTriggerList.setAdapter(mMultiItemRowListAdapter);
    }

    private void init(Context context, AttributeSet attrs) {
        mListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<TriggerEvent>() {
            @Override
            public ViewHolderBase<TriggerEvent> createViewHolder(int position) {
                return new ViewHolderBase<TriggerEvent>(){
                    TextView mTypeName;
                    TextView mTypeValue;
                    TextView mRank;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        // Inflated with no parent, so the root layout params declared in the row
                        // XML are not applied.
                        View convertView = layoutInflater.inflate(R.layout.list_online_trigger_list_item, null);
                        mTypeName = (TextView)convertView.findViewById(R.id.txtTriggerType);
                        mTypeValue = (TextView)convertView.findViewById(R.id.txtNum);
                        mRank = (TextView)convertView.findViewById(R.id.txtRank);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, final TriggerEvent itemData) {
                        // Text is set in a message posted to a Handler on the calling thread's
                        // looper, so the row is filled just after showData returns rather than
                        // during it.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                mTypeName.setText(itemData.getName());
                                mTypeValue.setText(itemData.getTotal() + "");
                                mRank.setText(itemData.getRanking() + "");
                            }
                        });
                    }
                };
            }
        });
        mListHeader = LayoutInflater.from(context).inflate(R.layout.list_online_trigger_list_header, null);
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(context, mListViewAdapter, 1, 0);
    }

    public void setDataList(List<TriggerEvent> itemDataList) {
        mItemDataList = itemDataList;
        // Replaces the adapter's existing data, so repeated calls show only the latest rows.
        mListViewAdapter.getDataList().clear();
        mListViewAdapter.getDataList().addAll(itemDataList);
        mListViewAdapter.notifyDataSetChanged();
    }
}
