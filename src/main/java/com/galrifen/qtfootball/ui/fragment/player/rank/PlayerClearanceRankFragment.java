/*
 * Shows a ranking of players in a pull-to-refresh list with a header row of column titles.
 * initViewsAndEvents must run first: it builds the hidden header, the row adapter and the refresh
 * listener that the later calls rely on. A pull is forwarded to the hosting PlayerRankActivity
 * through onRefresh. refreshListData then receives a tab position and the rows, stops the spinner,
 * relabels the header and swaps the rows in. Loading and error calls only toggle the refresh
 * spinner and the base class's error view.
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

public class PlayerClearanceRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener {

    /**
     * Both views come from fragment_player_scorer_list and are assigned by
     * PlayerClearanceRankFragment$$ViewBinder; they are null again after unbind, hence the null
     * checks below.
     */
    @Bind(R.id.fragment_player_scorerank_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.fragment_player_scorerank_list_view)
    LoadMoreListView mListView;

    /**
     * Header row of column titles, added to mListView once and kept hidden until the first
     * non-empty list arrives.
     */
    private View mListHeader;

    /**
     * mListViewAdapter holds the rows; mMultiItemRowListAdapter wraps it and is what mListView
     * actually uses, so row changes are made on mListViewAdapter and announced with its
     * notifyDataSetChanged.
     */
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<PlayerRankCommonEntity> mListViewAdapter = null;

    /**
     * * 当前的tab选择是第几项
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

    @Override
    public void showLoading(String message) {

        // The null check makes loading calls harmless before binding or after unbind.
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

        // Inflated with a null parent and attached below as a list header rather than as part of
        // the content layout.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_player_rank_3common, null);
        // The header is added before setAdapter further down, the order ListView needs on older
        // Android versions.
        mListView.addHeaderView(mListHeader);
        // Runs before any layout pass, so getHeight is still 0 and the negative padding is 0; GONE
        // alone hides the header at this point.
        setHeadViewVisibility(View.GONE);
        mListView.setVisibility(View.GONE);

        // Each row gets its own ViewHolderBase: createView looks up the four child views once, and
        // showData fills them for the item at each position.
        mListViewAdapter = new ListViewDataAdapter<PlayerRankCommonEntity>(new ViewHolderCreator<PlayerRankCommonEntity>() {
            @Override
            public ViewHolderBase<PlayerRankCommonEntity> createViewHolder(int position) {

                return new ViewHolderBase<PlayerRankCommonEntity>() {

                    TextView mRank;
                    ImageView mTeamLogo;
                    TextView mPlayerName;
                    TextView mTotal;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int cellType) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_player_rank_3common, null);
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeamLogo = ButterKnife.findById(convertView, R.id.image_team_logo);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_player_name);
                        mTotal = ButterKnife.findById(convertView, R.id.txt_value);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, PlayerRankCommonEntity itemData) {

                        // Glide shows a placeholder until the team icon loads; rank and total are
                        // numbers turned into text with + "".
                        Glide.with((Context) mContext).load(itemData.getTeamIcon()).fitCenter().placeholder(R.drawable.ic_logo_loading).into(mTeamLogo);
                        mPlayerName.setText(itemData.getPlayerNameZh());
                        mTotal.setText(itemData.getTotal() + "");
                        mRank.setText(itemData.getRank() + "");
                        // Rank colors are set on every bind, so reused rows always get the
                        // transparent background and white text.
                        mRank.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRank.setTextColor(getResources().getColor(R.color.white));

                    }
                };


            }
        });


        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mListView.setAdapter(mMultiItemRowListAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        // Pull gestures now call this fragment's onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);

    }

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
    public void showError(String errorMsg) {
        // The spinner is stopped before the error view is shown so it does not keep running behind
        // it.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        toggleShowError(true, errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Forwards the pull to the host; mContext must be a PlayerRankActivity or the cast throws
     * ClassCastException.
     */
    @Override
    public void onRefresh() {
        ((PlayerRankActivity) mContext).onRefresh();
    }


    /**
     * 设置头部可见性(Visibility)
     *
     * @param visibility
     */
    private void setHeadViewVisibility(int visibility) {
        // VISIBLE restores zero padding; any other value hides the header and also pulls it up by
        // its own height, e.g. a 48px header gets top padding -48.
        if (visibility == View.VISIBLE) {
            mListHeader.setVisibility(View.VISIBLE);
            mListHeader.setPadding(0, 0, 0, 0);
        } else {
            mListHeader.setVisibility(View.GONE);
            mListHeader.setPadding(0, -mListHeader.getHeight(), 0, 0);
        }
    }

    @Override
    public void refreshListData(int postition, List responseListEntity) {

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // Stored before relabeling so the header below reads the new tab.
        mCurrentPosition = postition;

        if ((mListHeader != null)) {

            // Only tab 0 sets a header label; any other position leaves the header text as it was.
            if (mCurrentPosition == 0) {
                ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("解围总次数");
            }
        }


        // A null or empty list changes nothing more: existing rows stay, and a list never loaded
        // stays hidden, though the header label above is already updated.
        if ((responseListEntity != null) && !responseListEntity.isEmpty()) {
            if (mListViewAdapter != null) {
                // Rows are replaced, not appended: with 20 old rows and 15 new ones, clear then
                // addAll leaves 15.
                mListViewAdapter.getDataList().clear();
                mListViewAdapter.getDataList().addAll(responseListEntity);
                mListViewAdapter.notifyDataSetChanged();

                if (mListView != null) {
                    // The height pass runs after notifyDataSetChanged, so it sees the new rows;
                    // list and header are shown only after that.
                    ViewUtil.setListViewHeightBasedOnChildrenEx(mListView);
                    mListView.setVisibility(View.VISIBLE);
                    setHeadViewVisibility(View.VISIBLE);
                }
            }
        }

    }


}
