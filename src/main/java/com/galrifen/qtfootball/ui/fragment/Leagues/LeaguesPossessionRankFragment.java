/*
 * Shows a team possession ranking as a pull-to-refresh list whose header row names the stat being
 * shown. initViewsAndEvents builds the header, the row adapter and the refresh listener, and hides
 * both header and list. A pull gesture calls the hosting activity's onRefresh, and results come
 * back through refreshListData. That method relabels the header by stat index, swaps in the new
 * rows and reveals the list. Loading and error states are shown through the refresh spinner;
 * showError also passes the message to the base class's toggleShowError.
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
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesPossessionRankActivity;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;

import java.util.List;

/**
 * Implements OnRefreshListener so the pull gesture on mSwipeRefreshLayout reaches onRefresh once
 * initViewsAndEvents registers this fragment.
 */
public class LeaguesPossessionRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener {
    @Bind(R.id.fragment_leagues_integral_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.fragment_leagues_integral_list_view)
    ListView mListView;

    /**
     * Header row, inflated from the same layout as the item rows; kept so refreshListData can
     * relabel its possession column and setHeadViewVisibility can collapse it.
     */
    private View mListHeader;
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<TeamRankCommonEntity> mListViewAdapter = null;
    /**
     * Stat index last passed to refreshListData: 0, 1 and 2 pick the total, home and away
     * possession labels.
     */
    private int mCurrentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFirstUserVisible() {}

    @Override
    protected void onUserVisible() {}

    @Override
    protected void onUserInvisible() {}

    /**
     * The message is ignored; loading is shown only as the spinning refresh indicator, and the
     * null check skips it once the views are unbound.
     */
    @Override
    public void showLoading(String msg) {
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
        // The header goes in before setAdapter is called below, since older Android versions of
        // ListView reject headers added after an adapter is set.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_leagues_possessionrank, null);
        mListView.addHeaderView(mListHeader);
        // Header and list stay hidden until refreshListData receives a non-empty result, so an
        // empty screen shows no lone header.
        setHeadViewVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mListViewAdapter = new ListViewDataAdapter<TeamRankCommonEntity>(new ViewHolderCreator<TeamRankCommonEntity>() {
            @Override
            public ViewHolderBase<TeamRankCommonEntity> createViewHolder(final int position) {
                return new ViewHolderBase<TeamRankCommonEntity>() {
                    TextView mRank;
                    TextView mTeanName;
                    TextView mPossession;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        // Rows reuse the header layout so their three columns line up under the
                        // header's, but draw a transparent background in place of the layout's
                        // own.
                        View convertView = layoutInflater.inflate(R.layout.list_header_leagues_possessionrank, null);
                        convertView.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeanName = ButterKnife.findById(convertView, R.id.txt_team_name);
                        mPossession = ButterKnife.findById(convertView, R.id.txt_possession);
                        return convertView;
                    }

                    @Override
                    public void showData(final int position, final TeamRankCommonEntity itemData) {
                        mRank.setText(itemData.getRank() + "");
                        mTeanName.setText(itemData.getTeamNameZh());
                        // The int cast drops any fraction, so a possession of 56.8 shows as "56%".
                        mPossession.setText((int) itemData.getPossession() + "%");
                        // The listener is set again on every bind, so a recycled row reports the
                        // position it currently shows; the bounds check keeps get() inside the
                        // list if the data was replaced since binding.
                        mCurrentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        // Registering this fragment routes each pull gesture to onRefresh below.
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
        // The spinner is stopped first so it does not keep running behind the error view.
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
     * The hosting context must be a LeaguesPossessionRankActivity, or this cast throws; the
     * activity's results return through refreshListData.
     */
    @Override
    public void onRefresh() {
        // 开始获取数据
        ((LeaguesPossessionRankActivity) mContext).onRefresh();
    }

    /**
     * The spinner stops on every call, even when the result is null or empty.
     */
    @Override
    public void refreshListData(int position, List responseListEntity) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mCurrentPosition = position;
        // Picks the header label from the stat index; for example 2 sets the away-possession
        // label, and any value outside 0 to 2 leaves the current label unchanged.
        if (mCurrentPosition == 0) {
            ((TextView) mListHeader.findViewById(R.id.txt_possession)).setText("总控球率");
        } else if (mCurrentPosition == 1) {
            ((TextView) mListHeader.findViewById(R.id.txt_possession)).setText("主场控球率");
        } else if (mCurrentPosition == 2) {
            ((TextView) mListHeader.findViewById(R.id.txt_possession)).setText("客场控球率");
        }
        // A null or empty result leaves the previous rows and visibility as they were; otherwise
        // the adapter's own list is cleared and refilled in place, then redrawn.
        if (responseListEntity != null && !responseListEntity.isEmpty()) {
            if (mListViewAdapter != null) {
                mListViewAdapter.getDataList().clear();
                mListViewAdapter.getDataList().addAll(responseListEntity);
                mListViewAdapter.notifyDataSetChanged();
                if (mListView != null) {
                    mListView.setVisibility(View.VISIBLE);
                    setHeadViewVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Collapses or restores the header; hiding uses both GONE and a negative top padding equal to
     * the header's height.
     */
    private void setHeadViewVisibility(int visible) {
        if (visible == View.VISIBLE) {
            mListHeader.setVisibility(View.VISIBLE);
            mListHeader.setPadding(0, 0, 0, 0);
        } else {
            mListHeader.setVisibility(View.GONE);
            // Before the header's first layout getHeight returns 0, so the padding is 0 and only
            // GONE hides it.
            mListHeader.setPadding(0, -mListHeader.getHeight(), 0, 0);
        }
    }
}
