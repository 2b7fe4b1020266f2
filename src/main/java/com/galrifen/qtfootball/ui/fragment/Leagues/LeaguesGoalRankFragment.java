/*
 * Shows a team goal ranking as a list under a pull-to-refresh layout, in one of five goal
 * categories chosen by an integer position. initViewsAndEvents builds a hidden column header and a
 * row adapter. A pull gesture asks the hosting LeaguesGoalsRankActivity to reload, and the new
 * rows arrive through refreshListData. That method stores the category in mCurrentPosition,
 * retitles the header, replaces the adapter's rows and reveals the list and header. Row views read
 * mCurrentPosition when they are created and bound, and categories 3 and 4 carry no per-match
 * average column.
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
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesGoalsRankActivity;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;
import com.galrifen.qtfootball.utils.StringUtils;

import java.util.List;

public class LeaguesGoalRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener {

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
     * Category from the last refreshListData, starting at 0: 0 all goals, 1 home, 2 away, 3 set
     * pieces, 4 headers.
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
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_leagues_goalrank, null);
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
                    TextView mGoal, mGoalAverage;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        // Each row reuses the header layout, with its background set to
                        // transparent.
                        View convertView = layoutInflater.inflate(R.layout.list_header_leagues_goalrank, null);
                        convertView.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeanName = ButterKnife.findById(convertView, R.id.txt_team_name);
                        mGoal = ButterKnife.findById(convertView, R.id.txt_goal);
                        mGoalAverage = ButterKnife.findById(convertView, R.id.txt_goalaverage);
                        //定位球和头球没有场均
                        if (mCurrentPosition > 2) {
                            // This check runs only when a row view is inflated, so it follows
                            // mCurrentPosition as it was at that moment; rows inflated while the
                            // category is 0 to 2 keep the average column visible.
                            mGoalAverage.setVisibility(View.GONE);
                        }
                        return convertView;
                    }

                    @Override
                    public void showData(final int position, final TeamRankCommonEntity itemData) {
                        // Concatenating with an empty string turns the rank, and the total below,
                        // into text.
                        mRank.setText("" + itemData.getRank());
                        mTeanName.setText(itemData.getTeamNameZh());
                        mGoal.setText("" + itemData.getTotal());
                        // Only categories 0 to 2 fill the average cell, using
                        // StringUtils.getRoundDouble.
                        if (mCurrentPosition < 3) {
                            mGoalAverage.setText(StringUtils.getRoundDouble(itemData.getSucessRate()));
                        }
                        //设置点击事件
                        mCurrentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position captured at bind time is checked again against the
                                // current data list, because refreshListData may have replaced the
                                // rows since. A tap that is out of range is ignored; otherwise the
                                // row goes to the inherited onItemClickListener.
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
        // Pulling down calls onRefresh on this fragment.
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
        // The fragment does not register for the event bus here; onEventComming is left empty to
        // match.
        return false;
    }

    @Override
    public void showError(String msg) {
        // The spinner is stopped before the inherited toggleShowError shows msg.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The hosting Activity must be a LeaguesGoalsRankActivity, or the cast throws
     * ClassCastException; the reload itself is left to that activity.
     */
    @Override
    public void onRefresh() {
        ((LeaguesGoalsRankActivity) mContext).onRefresh();
    }

    /**
     * Takes a category position and the new rows. It stops the spinner and records the category
     * before any notify, so rows bound afterwards use the right columns. It then titles the header
     * for categories 0 to 4, and any other value leaves the header as it was. For example,
     * position 3 titles the goal column for set-piece goals and hides the average column.
     */
    @Override
    public void refreshListData(int position, List responseListEntity) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mCurrentPosition = position;

        if (mCurrentPosition == 0) { //进球
            ((TextView) mListHeader.findViewById(R.id.txt_goal)).setText("总进球数");
            ((TextView) mListHeader.findViewById(R.id.txt_goalaverage)).setText("场均进球数");
        } else if (mCurrentPosition == 1) {
            ((TextView) mListHeader.findViewById(R.id.txt_goal)).setText("主场进球数");
            ((TextView) mListHeader.findViewById(R.id.txt_goalaverage)).setText("场均主场进球数");
        } else if (mCurrentPosition == 2) {
            ((TextView) mListHeader.findViewById(R.id.txt_goal)).setText("客场进球数");
            ((TextView) mListHeader.findViewById(R.id.txt_goalaverage)).setText("场均客场进球数");
        } else if (mCurrentPosition == 3) {
            ((TextView) mListHeader.findViewById(R.id.txt_goal)).setText("定位球进球数");
            mListHeader.findViewById(R.id.txt_goalaverage).setVisibility(View.GONE);
        } else if (mCurrentPosition == 4) {
            ((TextView) mListHeader.findViewById(R.id.txt_goal)).setText("头球进球数");
            mListHeader.findViewById(R.id.txt_goalaverage).setVisibility(View.GONE);
        }

        // A null or empty list, or an adapter not built yet, leaves the old rows and the
        // visibility unchanged; only the header text above has changed.
        if (responseListEntity != null && !responseListEntity.isEmpty() && mListViewAdapter != null) {
            //清空数据
            mListViewAdapter.getDataList().clear();
            // Rows are replaced, not appended: the list is cleared and then refilled in the order
            // received.
            mListViewAdapter.getDataList().addAll(responseListEntity);
            mListViewAdapter.notifyDataSetChanged();
            // The list and header become visible only once data is present.
            if (mListView != null) {
                mListView.setVisibility(View.VISIBLE);
                setHeadViewVisibility(View.VISIBLE);
                // A second notify is posted through the ListView, so it runs on the UI thread
                // 100 ms after the list and header are made visible.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListViewAdapter.notifyDataSetChanged();
                    }
                }, 100);
            }
        }
    }

    /**
     * Hiding sets GONE and also shifts the header up by its own height through negative top
     * padding; showing restores zero padding. Before layout, getHeight returns 0, so the first
     * call from initViewsAndEvents adds no offset.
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
