/*
 * Shows a one-column player ranking that has both a value column and a rate column, inside a
 * pull-to-refresh layout that the hosting PlayerRankActivity fills through refreshListData.
 * initViewsAndEvents adds a header and the adapters and keeps the list and the header hidden until
 * non-empty data arrives. refreshListData stores the position, which showData reads to decide
 * whether the value column shows the total or the success rate, and then swaps in the new rows. A
 * pull gesture is forwarded to the activity's onRefresh. The rows here have no click handling.
 */
package com.galrifen.qtfootball.ui.fragment.player.rank;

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

public class PlayerHeaderRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener {
    @Bind(R.id.fragment_player_scorerank_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.fragment_player_scorerank_list_view)
    LoadMoreListView mListView;

    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<PlayerRankCommonEntity> mListViewAdapter = null;
    private View mListHeader;

    /**
     * Holds the position last passed to refreshListData. At 1, the value column shows the success
     * rate with a percent sign; at any other value it shows the total.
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
     * The null check covers calls that arrive after unbind has cleared the bound field.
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
        mListHeader = LayoutInflater.from(mContext)
                .inflate(R.layout.list_header_player_rank_4common, null);

        // The header is added before setAdapter further down, which is the order older ListView
        // versions require.
        mListView.addHeaderView(mListHeader);
        // The header is not laid out yet, so getHeight is 0 and only GONE hides it here.
        setHeadViewVisibility(View.GONE);

        mListView.setVisibility(View.GONE);

        //
        // Setup Adapters
        //
        mListViewAdapter = new ListViewDataAdapter<PlayerRankCommonEntity>(
                new ViewHolderCreator<PlayerRankCommonEntity>() {
                    @Override
                    public ViewHolderBase<PlayerRankCommonEntity> createViewHolder(int position) {
                        return new ViewHolderBase<PlayerRankCommonEntity>() {
                            TextView mRank;
                            ImageView mTeamLogo;
                            TextView mPlayerName;
                            TextView mTotal;
                            TextView mSucessRate;

                            // The five view references are set once per inflated row and are
                            // reused by every later showData call on that row.
                            @Override
                            public View createView(LayoutInflater layoutInflater, int rowPosition) {
                                View view = layoutInflater.inflate(R.layout.list_item_player_rank_4common, null);

                                mRank = ButterKnife.findById(view, R.id.txt_rank);
                                mTeamLogo = ButterKnife.findById(view, R.id.image_team_logo);
                                mPlayerName = ButterKnife.findById(view, R.id.txt_player_name);
                                mTotal = ButterKnife.findById(view, R.id.txt_value);
                                mSucessRate = ButterKnife.findById(view, R.id.txt_sucess_rate);

                                return view;
                            }

                            @Override
                            public void showData(int position, final PlayerRankCommonEntity itemData) {

                                Glide.with(mContext).load(itemData.getTeamIcon())
                                        .fitCenter().placeholder(R.drawable.ic_logo_loading)
                                        .into(mTeamLogo);

                                mPlayerName.setText(itemData.getPlayerNameZh());
                                // Example: with a total of 20 and a success rate of 65, position 1
                                // puts "65%" in the value column and any other position puts "20".
                                // The rate column shows "65%" either way.
                                if (mCurrentPosition == 1) {
                                    mTotal.setText("" + itemData.getSucessRate() + "%");
                                } else {
                                    mTotal.setText("" + itemData.getTotal());
                                }

                                mRank.setText("" + itemData.getRank());
                                mSucessRate.setText(itemData.getSucessRate() + "%");
                                mRank.setBackgroundColor(getResources().getColor(R.color.transparent));
                                mRank.setTextColor(getResources().getColor(R.color.white));
                            }
                        };
                    }
                });


        // The list view receives this wrapping adapter, but data changes go through
        // mListViewAdapter.
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);

        mListView.setAdapter(mMultiItemRowListAdapter);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));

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
     * Casts mContext to PlayerRankActivity, so a different host context throws a
     * ClassCastException on refresh.
     */
    @Override
    public void onRefresh() {
        ((PlayerRankActivity) mContext).onRefresh();
    }


    /**
     * VISIBLE restores zero padding. Any other value hides the header and shifts it up by its
     * measured height.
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
     * The position is stored before the rows are redrawn, so notifyDataSetChanged rebinds them
     * with the new format. A null or empty list leaves the old rows and the list's visibility
     * unchanged.
     */
    @Override
    public void refreshListData(int position, List responseListEntity) {

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mCurrentPosition = position;

        // Only position 0 writes the header labels; other positions keep whatever labels the
        // header already shows.
        if (mListHeader != null && mCurrentPosition == 0) {
            ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("总争顶次数");
            ((TextView) mListHeader.findViewById(R.id.txt_sucess_rate)).setText("争顶成功率");
        }

        if (responseListEntity != null) {
            if (!responseListEntity.isEmpty()) {
                if (mListViewAdapter != null) {
                    // The adapter's own list is cleared and refilled in place, and the change is
                    // then announced.
                    mListViewAdapter.getDataList().clear();
                    mListViewAdapter.getDataList().addAll(responseListEntity);
                    mListViewAdapter.notifyDataSetChanged();

                    if (mListView != null) {
                        // The list height is recomputed from its children before the list and the
                        // header are made visible.
                        ViewUtil.setListViewHeightBasedOnChildrenEx(mListView);
                        mListView.setVisibility(View.VISIBLE);
                        setHeadViewVisibility(View.VISIBLE);
                    }
                }

            }
        }
    }
}
