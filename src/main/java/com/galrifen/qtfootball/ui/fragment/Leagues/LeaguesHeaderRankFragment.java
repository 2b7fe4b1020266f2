/*
 * Shows a team aerial-duel ranking as a list under a pull-to-refresh layout, in one of two modes
 * chosen by an integer position. initViewsAndEvents builds a hidden column header and a row
 * adapter. A pull asks the hosting LeaguesHeaderRankActivity to reload. The results arrive through
 * refreshListData, which stores the mode in mCurrentPosition, retitles the header, replaces the
 * rows and reveals the list and header. Rows read mCurrentPosition each time they are bound: mode
 * 0 shows total duels with a rounded per-match average, and mode 1 shows successful duels with a
 * success rate in percent.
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
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesHeaderRankActivity;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;
import com.galrifen.qtfootball.utils.StringUtils;

import java.util.List;

public class LeaguesHeaderRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener {

    @Bind(R.id.fragment_leagues_integral_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.fragment_leagues_integral_list_view)
    ListView mListView;

    /**
     * Wraps mListViewAdapter and is the adapter actually set on mListView.
     */
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    /**
     * Holds the rows that are shown; refreshListData replaces its data list as a whole.
     */
    private ListViewDataAdapter<TeamRankCommonEntity> mListViewAdapter = null;
    /**
     * Column header row, inflated from the same layout that each data row uses.
     */
    private View mListHeader;
    /**
     * Mode from the last refreshListData, starting at 0: 0 all aerial duels, 1 successful ones.
     */
    private int mCurrentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 首次对用户可见时
     */
    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * 对用户可见时
     */
    @Override
    protected void onUserVisible() {

    }

    /**
     * 对用户不可见时
     */
    @Override
    protected void onUserInvisible() {
    }

    @Override
    public void showLoading(String msg) {
        // The bound views are null before ButterKnife binds them and after unbind, so loading
        // calls made outside that span are ignored.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        logger.i("initViewsAndEvents = ");
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_leagues_commonrank, null);
        // The header is added before setAdapter below; on older Android versions, adding a header
        // after the adapter is set throws.
        mListView.addHeaderView(mListHeader);
        // The header and the list both start hidden and stay hidden until refreshListData receives
        // a non-empty list.
        setHeadViewVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<TeamRankCommonEntity>() {

            @Override
            public ViewHolderBase<TeamRankCommonEntity> createViewHolder(int position) {
                return new ViewHolderBase<TeamRankCommonEntity>() {
                    TextView mRank, mTeanName;
                    TextView mTotal, mAverage;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        // Each row reuses the header layout, with its background set to
                        // transparent.
                        View convertView = layoutInflater.inflate(R.layout.list_header_leagues_commonrank, null);
                        convertView.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeanName = ButterKnife.findById(convertView, R.id.txt_team_name);
                        mTotal = ButterKnife.findById(convertView, R.id.txt_total);
                        mAverage = ButterKnife.findById(convertView, R.id.txt_average);
                        return convertView;
                    }

                    @Override
                    public void showData(final int position, final TeamRankCommonEntity itemData) {
                        mRank.setText("" + itemData.getRank());
                        mTeanName.setText(itemData.getTeamNameZh());
                        mTotal.setText("" + itemData.getTotal());
                        //总争顶显示场均，成功争顶显示成功率
                        if (mCurrentPosition == 0) {
                            // Mode 0 rounds the value through StringUtils.getRoundDouble. Any
                            // other mode prints it as is with a percent sign appended; for
                            // example, a value of 45 reads "45%".
                            mAverage.setText(StringUtils.getRoundDouble(itemData.getSucessRate()));
                        } else {
                            mAverage.setText(itemData.getSucessRate() + "%");
                        }
                        //设置点击事件
                        mCurrentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position captured at bind time is checked again against the
                                // current rows, since they may have been replaced; a tap that is
                                // out of range is ignored.
                                if (mListViewAdapter != null && position >= 0 && position < mListViewAdapter.getDataList().size()) {
                                    onItemClickListener(position, mListViewAdapter.getDataList().get(position));
                                }
                            }
                        });
                    }
                };
            }
        });
        // The data adapter is wrapped rather than set directly; rows are still changed and
        // notified through mListViewAdapter.
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mListView.setAdapter(mMultiItemRowListAdapter);
        //下拉刷新
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1), getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3), getResources().getColor(R.color.gplus_color_4));
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_leagues_integral_list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void showError(String msg) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The spinner is stopped first, then the inherited toggleShowError shows msg.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The hosting Activity must be a LeaguesHeaderRankActivity, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onRefresh() {
        ((LeaguesHeaderRankActivity) mContext).onRefresh();
    }

    /**
     * Stops the spinner and records the mode before notifying, so rebound rows pick the matching
     * format. Positions 0 and 1 retitle the total and average columns, and any other value leaves
     * the titles as they were.
     */
    @Override
    public void refreshListData(int position, List responseListEntity) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mCurrentPosition = position;

        if (mCurrentPosition == 0) { //争顶
            ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("总争顶次数");
            ((TextView) mListHeader.findViewById(R.id.txt_average)).setText("场均争顶次数");
        } else if (mCurrentPosition == 1) {
            ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("成功争顶次数");
            ((TextView) mListHeader.findViewById(R.id.txt_average)).setText("争顶成功率");
        }

        // A null or empty list, or an adapter not built yet, leaves the old rows and the
        // visibility unchanged.
        if (responseListEntity != null && !responseListEntity.isEmpty() && mListViewAdapter != null) {
            //清空数据
            mListViewAdapter.getDataList().clear();
            // The rows are cleared and then refilled in the order received, so nothing from the
            // previous mode remains.
            mListViewAdapter.getDataList().addAll(responseListEntity);
            mListViewAdapter.notifyDataSetChanged();
            if (mListView != null) {
                mListView.setVisibility(View.VISIBLE);
                setHeadViewVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hiding sets GONE and shifts the header up by its own height through negative top padding;
     * showing restores zero padding. Before layout, getHeight returns 0, so the first call adds no
     * offset.
     */
    private void setHeadViewVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            mListHeader.setVisibility(View.VISIBLE);
            mListHeader.setPadding(0, 0, 0, 0);
        } else {
            mListHeader.setVisibility(View.GONE);
            mListHeader.setPadding(0, -mListHeader.getHeight(), 0, 0);
        }
    }
}
