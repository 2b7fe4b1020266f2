/*
 * Shows a one-column ranking of players inside a pull-to-refresh layout, with the rows supplied by
 * the hosting PlayerRankActivity through refreshListData. initViewsAndEvents adds a header row and
 * wires up the adapters, then hides both the list and the header until the first non-empty data
 * arrives. refreshListData replaces the rows, sets the header label and stores the position, and
 * showData reads that position to choose how the value column is formatted. A pull gesture is
 * passed on to the activity's onRefresh, so the fragment never fetches data itself. The loading
 * and error methods only switch the refresh spinner, plus the base-class error view for errors.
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

public class PlayerGoalRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener {
    @Bind(R.id.fragment_player_scorerank_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.fragment_player_scorerank_list_view)
    LoadMoreListView mListView;

    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<PlayerRankCommonEntity> mListViewAdapter = null;
    private View mListHeader;

    /**
     * Holds the position last passed to refreshListData. At 0, rows append the secondary figure in
     * parentheses when it is positive; at any other value they show only the total.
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
     * The null check covers calls that arrive after unbind has cleared the bound field;
     * hideLoading and showError guard the same way.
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
                .inflate(R.layout.list_header_player_rank_3common, null);

        // The header is added before setAdapter further down, which is the order older ListView
        // versions require.
        mListView.addHeaderView(mListHeader);
        // The header has not been laid out yet, so getHeight is 0 and the padding changes nothing;
        // only GONE hides it at this point.
        setHeadViewVisibility(View.GONE);

        // The list stays hidden until refreshListData receives a non-empty list, so a null or
        // empty first response leaves it hidden.
        mListView.setVisibility(View.GONE);

        //
        // Setup Adapters
        //
        mListViewAdapter = new ListViewDataAdapter<PlayerRankCommonEntity>(
                new ViewHolderCreator<PlayerRankCommonEntity>() {
                    @Override
                    public ViewHolderBase<PlayerRankCommonEntity> createViewHolder(final int position) {
                        return new ViewHolderBase<PlayerRankCommonEntity>() {
                            TextView mRank;
                            ImageView mTeamLogo;
                            TextView mPlayerName;
                            TextView mTotal;

                            @Override
                            public View createView(LayoutInflater layoutInflater, int rowPosition) {
                                View view = layoutInflater.inflate(R.layout.list_item_player_rank_3common, null);

                                mRank = ButterKnife.findById(view, R.id.txt_rank);
                                mTeamLogo = ButterKnife.findById(view, R.id.image_team_logo);
                                mPlayerName = ButterKnife.findById(view, R.id.txt_player_name);
                                mTotal = ButterKnife.findById(view, R.id.txt_value);

                                return view;
                            }

                            @Override
                            public void showData(int position, final PlayerRankCommonEntity itemData) {

                                // Glide loads the team icon asynchronously and shows the
                                // placeholder until the image arrives.
                                Glide.with(mContext).load(itemData.getTeamIcon())
                                        .fitCenter().placeholder(R.drawable.ic_logo_loading)
                                        .into(mTeamLogo);

                                mPlayerName.setText(itemData.getPlayerNameZh());

                                // Example with mCurrentPosition 0: a total of 12 and para1 of 3
                                // display as "12(3)", while a para1 of 0 displays as "12". Any
                                // other position shows only "12".
                                if (mCurrentPosition == 0) {
                                    if(itemData.getPara1() > 0){
                                        mTotal.setText(itemData.getTotal() + "(" + itemData.getPara1() + ")");
                                    }else{
                                        mTotal.setText("" + itemData.getTotal());
                                    }
                                } else {
                                    mTotal.setText("" + itemData.getTotal());
                                }

                                mRank.setText("" + itemData.getRank());
                                mRank.setBackgroundColor(getResources().getColor(R.color.transparent));
                                mRank.setTextColor(getResources().getColor(R.color.white));
                                // Each bind attaches a new listener to the row view. A click
                                // reaches onItemClickListener only while the position is inside
                                // the current data list, so a position left over from a longer
                                // list does nothing.
                                mCurrentView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (mListViewAdapter != null) {
                                            if (position >= 0 && position < mListViewAdapter.getDataList().size()) {
                                                onItemClickListener(position,
                                                        mListViewAdapter.getDataList().get(position));
                                            }
                                        }
                                    }
                                });
                            }
                        };
                    }
                });

        // The list view receives this wrapping adapter, but data changes are made through
        // mListViewAdapter and its notifyDataSetChanged.
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);

        mListView.setAdapter(mMultiItemRowListAdapter);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));

        // A pull gesture calls onRefresh, which hands the reload to the activity.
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
     * Casts mContext to PlayerRankActivity, so hosting this fragment in any other context throws a
     * ClassCastException on refresh.
     */
    @Override
    public void onRefresh() {
        ((PlayerRankActivity) mContext).onRefresh();
    }


    /**
     * VISIBLE restores zero padding. Any other value hides the header and pulls it up by its
     * measured height with a negative top padding.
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
     * Stops the spinner, sets the header label for the position, and stores the position before
     * the rows are redrawn. A null or empty list leaves the previous rows and the list's
     * visibility unchanged.
     */
    @Override
    public void refreshListData(int position, List responseListEntity) {

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (mListHeader != null) {
            // Position 0 uses the label that matches the "total(para1)" format in showData; every
            // other position uses the plain-total label.
            if (position == 0) {
                ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("进球数(点球数)");
            } else {
                ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("进球数");
            }
        }
        logger.i("refreshListData---------1----------position =" + position);
        mCurrentPosition = position;
        if (responseListEntity != null) {
            if (!responseListEntity.isEmpty()) {
                if (mListViewAdapter != null) {
                    // The adapter's own list is cleared and refilled in place; the list object
                    // itself is not replaced.
                    mListViewAdapter.getDataList().clear();
                    mListViewAdapter.getDataList().addAll(responseListEntity);
                    logger.i("refreshListData---------2----------position =" + position);
                    mListViewAdapter.notifyDataSetChanged();

                    if (mListView != null) {
                        logger.i("refreshListData---------3----------position =" + position);
                        // The list height is recomputed from its children after the data changes,
                        // and only then are the list and the header shown.
                        ViewUtil.setListViewHeightBasedOnChildrenEx(mListView);
                        logger.i("refreshListData---------4----------position =" + position);
                        mListView.setVisibility(View.VISIBLE);
                        setHeadViewVisibility(View.VISIBLE);
                    }
                }

            }
        }
        logger.i("refreshListData---------5--------position =" + position);
    }
}
