/*
 * Shows a four-tab player leaderboard as a list of ranked rows inside a pull-to-refresh layout.
 * initViewsAndEvents builds a hidden list with a header row and an adapter whose holders fill in
 * rank, team logo, name and value. Results arrive through refreshListData, which records the tab,
 * relabels the header and swaps in the new rows. A pull to refresh is passed to the hosting
 * PlayerRankActivity. mCurrentPosition is shared between refreshListData and the row holders, so
 * the tab number also decides how each row renders.
 */
package com.galrifen.qtfootball.ui.fragment.player.rank;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.bumptech.glide.Glide;
import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.player.PlayerRankCommonEntity;
import com.galrifen.qtfootball.ui.activity.player.rank.PlayerRankActivity;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;
import com.galrifen.qtfootball.utils.ViewUtil;

import java.util.List;

/**
 * 球员射门排行榜
 */

public class PlayerShotRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener {
    /**
     * Header row added above the list; refreshListData rewrites its value-column label for each
     * tab.
     */
    private View mListHeader;
    @Bind(R.id.fragment_player_scorerank_list_view)
    LoadMoreListView mListView;
    @Bind(R.id.fragment_player_scorerank_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;

    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<PlayerRankCommonEntity> mListViewAdapter = null;

    /**
     * Tab index last passed to refreshListData. Rows read it at bind time, and a value above 2
     * switches them to the rate display.
     */
    private int mCurrentPosition = 0;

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

    /**
     * Drives the swipe layout's own spinner. The null check covers calls made before binding or
     * after unbind.
     */
    @Override
    public void showLoading(String title) {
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

    /**
     * Returns the refresh layout, so the whole list area is what the base class receives as its
     * loading target.
     */
    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        logger.i("initViewsAndEvents = ");
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_player_rank_4common, null);
        // The header is added before setAdapter. Header and list both start hidden until
        // refreshListData delivers a non-empty list.
        mListView.addHeaderView(mListHeader);
        // The header has not been laid out yet, so getHeight is 0 and the collapsing padding
        // applied here is 0.
        setHeadViewVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        // Each holder keeps its own row views, which createView finds once and showData reuses on
        // every bind.
        mListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<PlayerRankCommonEntity>() {
            @Override
            public ViewHolderBase<PlayerRankCommonEntity> createViewHolder(int position) {
                return new ViewHolderBase<PlayerRankCommonEntity>() {
                    TextView mRank;
                    ImageView mTeamLogo;
                    TextView mPlayerName;
                    TextView mTotal;
                    TextView mSucessRate;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int position) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_player_rank_4common, null);
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeamLogo = ButterKnife.findById(convertView, R.id.image_team_logo);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_player_name);
                        mTotal = ButterKnife.findById(convertView, R.id.txt_value);
                        mSucessRate = ButterKnife.findById(convertView, R.id.txt_sucess_rate);
                        // The row's own rate column stays hidden; on tab 3 the rate is written
                        // into the value column instead.
                        mSucessRate.setVisibility(View.GONE);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, PlayerRankCommonEntity itemData) {
                        Glide.with((Context) mContext)
                                .load(itemData.getTeamIcon())
                                .fitCenter()
                                .placeholder(R.drawable.ic_logo_loading)
                                .into(mTeamLogo);

                        mPlayerName.setText(itemData.getPlayerNameZh());
                        mTotal.setText(itemData.getTotal() + "");
                        mRank.setText(itemData.getRank() + "");
                        // Reads the fragment's current tab at bind time. On tab 3 the value column
                        // shows the rate with a percent sign, so a rate of 12 shows as "12%" and
                        // replaces the total set just above.
                        if (mCurrentPosition > 2) {
                            mTotal.setText(itemData.getSucessRate() + "%");
                        }

                        // Rank styling is reset on every bind, so recycled rows look the same at
                        // every position.
                        mRank.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRank.setTextColor(getResources().getColor(R.color.white));

                    }
                };
            }
        });

        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mListView.setAdapter(mMultiItemRowListAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        // Routes pull gestures to onRefresh below.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_player_scorer_list;

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Only stops the spinner; the list and header keep whatever they last showed.
     */
    @Override
    public void showError(String msg) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Requires the fragment's context to be a PlayerRankActivity; any other host makes this cast
     * throw ClassCastException.
     */
    @Override
    public void onRefresh() {
        ((PlayerRankActivity) mContext).onRefresh();
    }

    /**
     * 设置headview是否显示
     *
     * @param visibility
     */
    private void setHeadViewVisibility(int visibility) {
        // Hiding sets GONE and also lifts the top padding by the header's own height, so a 48px
        // header gets padding -48. Showing restores zero padding.
        if (visibility == View.VISIBLE) {
            mListHeader.setVisibility(View.VISIBLE);
            mListHeader.setPadding(0, 0, 0, 0);
        } else {
            mListHeader.setVisibility(View.GONE);
            mListHeader.setPadding(0, -mListHeader.getHeight(), 0, 0);
        }
    }

    @Override
    public void refreshListData(int position, List responseListEntity) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Stored before the header update and the rebind, so notifyDataSetChanged below renders
        // the rows for the new tab.
        mCurrentPosition = position;
        if (mListHeader != null) {
            // Sets the header label for tabs 0 to 3 and hides the header's rate column in each
            // case. Any other index leaves the previous label.
            if (mCurrentPosition == 0) {
                ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("总射门次数");
                mListHeader.findViewById(R.id.txt_sucess_rate).setVisibility(View.GONE);
            } else if (mCurrentPosition == 1) {
                ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("禁区内射门次数");
                mListHeader.findViewById(R.id.txt_sucess_rate).setVisibility(View.GONE);
            } else if (mCurrentPosition == 2) {
                ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("射中目标次数");
                mListHeader.findViewById(R.id.txt_sucess_rate).setVisibility(View.GONE);
            } else if (mCurrentPosition == 3) {
                ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("射门转化为进球比例");
                mListHeader.findViewById(R.id.txt_sucess_rate).setVisibility(View.GONE);
            }
        }

        // A null or empty result returns after the spinner and header are updated, so the previous
        // rows and visibility stay unchanged.
        if (responseListEntity == null || responseListEntity.isEmpty()) {
            return;
        }
        if (mListViewAdapter != null) {
            // Replaces the adapter's list contents in place, then notifies the adapter so every
            // row rebinds.
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(responseListEntity);
            mListViewAdapter.notifyDataSetChanged();
            if (mListView != null) {
                // Runs after notifyDataSetChanged, so the adapter already holds the new rows. The
                // list and header only become visible here.
                ViewUtil.setListViewHeightBasedOnChildrenEx(mListView);
                mListView.setVisibility(View.VISIBLE);
                setHeadViewVisibility(View.VISIBLE);
            }
        }
    }

}
