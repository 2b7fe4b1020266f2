/*
 * Shows teams ranked by a passing statistic in a pull-to-refresh list that reuses the integral
 * table's fragment layout. initViewsAndEvents builds a hidden header and an item adapter, and a
 * pull hands the refresh to the hosting activity. Data comes back through
 * refreshListData(position, list), which stores the stat index in mCurrentPosition, relabels the
 * header and reveals the list. Row holders read mCurrentPosition to decide what the total and
 * average cells show.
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
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesPassRankActivity;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;

import java.util.List;

public class LeaguesPassRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener{
    @Bind(R.id.fragment_leagues_integral_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.fragment_leagues_integral_list_view)
    ListView mListView;


    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<TeamRankCommonEntity> mListViewAdapter = null;
    /**
     * Stat index from the last refreshListData call, starting at 0. Indexes 1 and 3 show a single
     * value and hide the average cell, while 0 and 2 show a total plus success rate.
     */
    private int mCurrentPosition = 0;
    private View mListHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    public void showLoading(String msg) {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        logger.i("initViewsAndEvents = ");
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_leagues_passrank, null);
        // The header is added before setAdapter, and it stays hidden with the list until a
        // non-empty list arrives.
        mListView.addHeaderView(mListHeader);

        setHeadViewVisibility(View.GONE);
        mListView.setVisibility(View.GONE);

        mListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<TeamRankCommonEntity>() {
            @Override
            public ViewHolderBase<TeamRankCommonEntity> createViewHolder(int position) {
                return new ViewHolderBase<TeamRankCommonEntity>() {
                    TextView mRank;
                    TextView mTeanName;
                    TextView mTotal;
                    TextView mAverage;
                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        // Each row reuses the header layout, so its cells share the header's ids
                        // and column widths.
                        View convertView = layoutInflater.inflate(R.layout.list_header_leagues_passrank, null);
                        convertView.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeanName = ButterKnife.findById(convertView, R.id.txt_team_name);
                        mTotal = ButterKnife.findById(convertView, R.id.txt_total);
                        mAverage = ButterKnife.findById(convertView, R.id.txt_average);
                        // Only holders created while the index is 1 or 3 hide the average cell.
                        if (mCurrentPosition == 1 || mCurrentPosition == 3)
                            mAverage.setVisibility(View.GONE);

                        return convertView;
                    }

                    @Override
                    public void showData(final int position, final TeamRankCommonEntity itemData) {
                        // Rank comes from list position, not from the entity, so the order of the
                        // delivered list is the ranking shown; position 0 displays "1".
                        mRank.setText((position + 1) + "");
                        mTeanName.setText(itemData.getTeamNameZh());

                        // Tab 1 casts the success rate to int, so 87.6 shows "87%". Tab 3 parses
                        // para1 as a float and prints one decimal with an m suffix, so "23.46"
                        // shows "23.5m"; parseFloat throws on non-numeric text, and format follows
                        // the default locale's decimal separator. Other tabs show the total.
                        if (mCurrentPosition == 1) {
                            mTotal.setText((int) itemData.getSucessRate() + "%");
                        } else if (mCurrentPosition == 3) {
                            float value = Float.parseFloat(itemData.getPara1());
                            mTotal.setText(String.format("%.1fm",value));
                        } else {
                            mTotal.setText(itemData.getTotal() + "");
                        }

                        // The average cell shows success rate only on tabs 0 and 2.
                        if (mCurrentPosition == 0|| mCurrentPosition == 2)
                            mAverage.setText(itemData.getSucessRate() + "");

                        // Replaced on each fill so it uses this call's position. The bounds check
                        // drops clicks whose position is outside the current list.
                        mCurrentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mListViewAdapter != null && position >= 0 && position < mListViewAdapter.getDataList().size()) {
                                    onItemClickListener(position, mListViewAdapter.getDataList().get(position));
                                }
                            }
                        });
                    }
                };
            }
        });

        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mListView.setAdapter(mMultiItemRowListAdapter);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1), getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        // Pulls go to onRefresh below.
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

    /**
     * Stops the spinner before the base class shows the error state with msg.
     */
    @Override
    public void showError(String msg) {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Requires LeaguesPassRankActivity as the host; any other host makes this cast throw
     * ClassCastException.
     */
    @Override
    public void onRefresh() {
        ((LeaguesPassRankActivity)mContext).onRefresh();
    }

    /**
     * Stops the spinner and records the index, then relabels the header for indexes 1 to 3; index
     * 0 keeps the layout's own labels. A null or empty list leaves the rows and visibility
     * unchanged. Otherwise the adapter's list is replaced in place and the list and header are
     * shown.
     */
    @Override
    public void refreshListData(int position, List responseListEntity) {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);

        mCurrentPosition = position;


        if (mCurrentPosition == 1) {
            ((TextView)mListHeader.findViewById(R.id.txt_total)).setText("传球成功率");
            mListHeader.findViewById(R.id.txt_average).setVisibility(View.GONE);
        } else if (mCurrentPosition == 2) {
            ((TextView)mListHeader.findViewById(R.id.txt_total)).setText("关键传球次数");
            ((TextView)mListHeader.findViewById(R.id.txt_average)).setText("场均关键传球次数");
        } else if (mCurrentPosition == 3) {
            ((TextView)mListHeader.findViewById(R.id.txt_total)).setText("平均传球距离");
            mListHeader.findViewById(R.id.txt_average).setVisibility(View.GONE);
        }

        if (responseListEntity != null && !responseListEntity.isEmpty() && mListViewAdapter != null) {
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
     * For GONE, negative top padding equal to the header's height collapses its space; VISIBLE
     * restores zero padding.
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

    /**
     * Row taps arrive here after the bounds check; being protected, it can be overridden to react
     * to the tapped team.
     */
    protected void onItemClickListener(int position, TeamRankCommonEntity itemData) {
    }
}
