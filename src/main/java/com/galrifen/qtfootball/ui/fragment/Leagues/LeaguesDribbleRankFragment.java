/*
 * Shows a team dribbling ranking as a pull-to-refresh list under a header row that names the
 * columns. initViewsAndEvents builds the header, the row adapter and the refresh listener, and a
 * pull-down asks the hosting activity to reload. Lists handed to refreshListData set the headings
 * by position, replace the rows and reveal the list and header. That position is kept in
 * mCurrentPosition and read again each time a row is bound, so it decides whether the rate column
 * gets a percent sign. Header and list stay hidden until a non-empty list arrives.
 */
package com.galrifen.qtfootball.ui.fragment.Leagues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.team.TeamRankCommonEntity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesDribbleRankActivity;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;

import java.util.List;

public class LeaguesDribbleRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener {

    @Bind(R.id.fragment_leagues_integral_swip_layout) PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.fragment_leagues_integral_list_view) ListView mListView;
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<TeamRankCommonEntity> mListViewAdapter = null;
    private View mListHeader;
    /**
     * Mode from the last refreshListData call: 0 shows the rate column as a bare number, and any
     * other value appends "%".
     */
    private int mCurrentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override protected void onFirstUserVisible() { }

    @Override protected void onUserVisible() { }

    @Override protected void onUserInvisible() { }

    @Override
    public void showLoading(String message) {
        // The null check covers calls made before binding or after unbind has cleared the field.
        if(mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if(mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        logger.i("initViewsAndEvents = ");
        // Inflated without a parent; refreshListData rewrites its column headings.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_leagues_dribblerank, null);
        // Added before setAdapter, which older platform versions require for list header views.
        mListView.addHeaderView(mListHeader);
        // Hidden until the first non-empty result, so an empty screen shows no orphan headings.
        setHeadViewVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mListViewAdapter = new ListViewDataAdapter<TeamRankCommonEntity>(new ViewHolderCreator<TeamRankCommonEntity>() {

            @Override
            public ViewHolderBase<TeamRankCommonEntity> createViewHolder(int position) {
                return new ViewHolderBase<TeamRankCommonEntity>() {
                    TextView mRank;
                    TextView mTeanName;
                    TextView mTotal;
                    TextView mAverage;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int position) {
                        // Rows reuse the header layout so each value lines up under its heading,
                        // and the background is forced transparent whatever the layout sets.
                        View convertView = layoutInflater.inflate(R.layout.list_header_leagues_dribblerank, null);
                        convertView.setBackgroundColor(getResources().getColor(R.color.transparent));

                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeanName = ButterKnife.findById(convertView, R.id.txt_team_name);
                        mTotal = ButterKnife.findById(convertView, R.id.txt_total);
                        mAverage = ButterKnife.findById(convertView, R.id.txt_average);

                        return convertView;
                    }

                    @Override
                    public void showData(final int position, final TeamRankCommonEntity itemData) {
                        mRank.setText(itemData.getRank() + "");
                        mTeanName.setText(itemData.getTeamNameZh());
                        mTotal.setText(itemData.getTotal() + "");
                        // The field is read at bind time, so rows rebound after refreshListData
                        // changes the mode pick up the new format; for example, mode 1 with a rate
                        // of 45 shows "45%".
                        if (mCurrentPosition == 0) {
                            mAverage.setText(itemData.getSucessRate() + "");
                        } else {
                            mAverage.setText(itemData.getSucessRate() + "%");
                        }
                        // A new listener is set on every bind so that it captures this row's
                        // position.
                        mCurrentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mListViewAdapter != null) {
                                    // Bounds are checked against the current data list, because
                                    // the list may have been replaced since this row was bound.
                                    if (position >= 0 && position < mListViewAdapter.getDataList().size()) {
                                        onItemClickListener(position, mListViewAdapter.getDataList().get(position));
                                    }
                                }
                            }
                        });
                    }
                };
            }
        });

        // The ListView gets this wrapper, not the data adapter itself.
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mListView.setAdapter(mMultiItemRowListAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        // Pull-down gestures arrive at onRefresh below.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_leagues_integral_list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) { }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void showError(String message) {
        if(mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
        toggleShowError(true, message, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }
        );
    }

    /**
     * Reloading is delegated to the host, so mContext must be a LeaguesDribbleRankActivity or the
     * cast throws ClassCastException.
     */
    @Override
    public void onRefresh() {
        ((LeaguesDribbleRankActivity)mContext).onRefresh();
    }

    @Override
    public void refreshListData(int position, List responseListEntity) {
        // The spinner stops first so that it also clears for empty or null results.
        if(mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
        mCurrentPosition = position;
        // Headings change only for 0 and 1; any other value keeps the previous headings while
        // still switching rows to the "%" format.
        if (mCurrentPosition == 0) {
            ((TextView)mListHeader.findViewById(R.id.txt_total)).setText("盘带次数");
            ((TextView)mListHeader.findViewById(R.id.txt_average)).setText("场均盘带次数");
        } else if (mCurrentPosition == 1) {
            ((TextView)mListHeader.findViewById(R.id.txt_total)).setText("成功盘带次数");
            ((TextView)mListHeader.findViewById(R.id.txt_average)).setText("盘带成功率");
        }
        // An empty or null result returns here, leaving the previous rows, list and header as they
        // were.
        if (responseListEntity == null || responseListEntity.isEmpty()) {
            return;
        }
        if (mListViewAdapter != null) {
            // The adapter's own list is refilled and then notified, so every row is rebound with
            // the mode set above.
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(responseListEntity);
            mListViewAdapter.notifyDataSetChanged();
            if (mListView != null) {
                mListView.setVisibility(View.VISIBLE);
                setHeadViewVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the header completely or restores it, because a header view stays in the ListView once
     * added.
     */
    private void setHeadViewVisibility(int visible) {
        if (visible == View.VISIBLE) {
            mListHeader.setVisibility(View.VISIBLE);
            // Restores the padding removed when hiding.
            mListHeader.setPadding(0, 0, 0, 0);
        } else {
            mListHeader.setVisibility(View.GONE);
            // Negative top padding equal to the measured height also pulls up the header's space;
            // for example, a 120-pixel header gets -120. Before the first layout getHeight returns
            // 0, so the padding is then 0.
            mListHeader.setPadding(0, -mListHeader.getHeight(), 0, 0);
        }
    }
}
