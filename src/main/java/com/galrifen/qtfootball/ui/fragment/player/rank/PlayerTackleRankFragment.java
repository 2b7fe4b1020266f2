/*
 * Shows a two-tab player leaderboard as ranked rows inside a pull-to-refresh layout.
 * initViewsAndEvents builds a hidden list with a header and an adapter whose holders fill in rank,
 * team logo, name and total. refreshListData relabels the header for the tab and swaps in the
 * rows. A pull to refresh is passed to the hosting PlayerRankActivity. Unlike the shot list, rows
 * always show the total, whatever the tab.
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
 * 球员抢断/拦截排行榜
 */

public class PlayerTackleRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener {
    /**
     * Header row above the list; refreshListData rewrites its value-column label for tabs 0 and 1.
     */
    private View mListHeader;
    @Bind(R.id.fragment_player_scorerank_list_view)
    LoadMoreListView mListView;
    @Bind(R.id.fragment_player_scorerank_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;

    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<PlayerRankCommonEntity> mListViewAdapter = null;

    /**
     * Tab index last passed to refreshListData; here only the header label depends on it.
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
     * Uses the swipe layout's spinner as the loading indicator; the null check covers calls made
     * before binding or after unbind.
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
     * Returns the refresh layout, so the list area is what the base class receives as its loading
     * target.
     */
    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        logger.i("initViewsAndEvents = ");
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_player_rank_3common, null);
        // The header is added before setAdapter, and header and list stay hidden until a non-empty
        // result arrives.
        mListView.addHeaderView(mListHeader);
        // No layout has happened yet, so getHeight is 0 and the collapsing padding is 0 at this
        // point.
        setHeadViewVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        // Each holder finds its row views once in createView and reuses them in every showData
        // call.
        mListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<PlayerRankCommonEntity>() {
            @Override
            public ViewHolderBase<PlayerRankCommonEntity> createViewHolder(int position) {
                return new ViewHolderBase<PlayerRankCommonEntity>() {
                    TextView mRank;
                    ImageView mTeamLogo;
                    TextView mPlayerName;
                    TextView mTotal;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int position) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_player_rank_3common, null);
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeamLogo = ButterKnife.findById(convertView, R.id.image_team_logo);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_player_name);
                        mTotal = ButterKnife.findById(convertView, R.id.txt_value);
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
                        // The value column always shows the total as plain text, so 7 shows as
                        // "7".
                        mTotal.setText(itemData.getTotal() + "");
                        mRank.setText(itemData.getRank() + "");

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
     * Stops the spinner first, then passes the message to the base error display.
     */
    @Override
    public void showError(String msg) {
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
     * Requires the context to be a PlayerRankActivity; any other host makes this cast throw
     * ClassCastException.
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
        // Hiding sets GONE and lifts the top padding by the header's height, so a 48px header gets
        // padding -48; showing restores zero padding.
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
        // The header label is chosen from this tab before the rows are replaced.
        mCurrentPosition = position;
        if (mListHeader != null) {
            // Only tabs 0 and 1 have labels; any other index keeps the previous label.
            if (mCurrentPosition == 0) {
                ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("抢断次数");
            } else if (mCurrentPosition == 1) {
                ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("拦截次数");
            }
        }

        // A null or empty result returns after the spinner and label are updated, so the previous
        // rows and visibility stay unchanged.
        if (responseListEntity == null || responseListEntity.isEmpty()) {
            return;
        }
        if (mListViewAdapter != null) {
            // Replaces the adapter's list contents in place, then notifies the adapter so the rows
            // rebind.
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(responseListEntity);
            mListViewAdapter.notifyDataSetChanged();
            if (mListView != null) {
                // Runs after notifyDataSetChanged, so the adapter already holds the new rows; the
                // list and header become visible only here.
                ViewUtil.setListViewHeightBasedOnChildrenEx(mListView);
                mListView.setVisibility(View.VISIBLE);
                setHeadViewVisibility(View.VISIBLE);
            }
        }
    }
}
