/*
 * Shows a player ranking list whose first row is a match-day table and whose other rows are stat
 * categories. On first visibility the fragment creates the presenter and either refreshes or shows
 * a network error with a retry. The presenter answers through refreshListData, addMoreListData or
 * showError. Rows read and write fragment state: row 0 stores the match day in mCurrentTurn, which
 * the schedule button later sends on. Taps on a row open either a rank screen, whose type comes
 * from the row position via goToRank, or a player detail screen chosen by the player's position.
 */
package com.galrifen.qtfootball.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.PlayerRankEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.presenter.ListPresenter;
import com.galrifen.qtfootball.presenter.impl.PlayerListPresenterImpl;
import com.galrifen.qtfootball.ui.activity.LeaguesScheduleActivity;
import com.galrifen.qtfootball.ui.activity.player.PlayerInfoActivity;
import com.galrifen.qtfootball.ui.activity.player.goalkeeper.GoalkeeperInfoActivity;
import com.galrifen.qtfootball.ui.activity.player.rank.PlayerRankActivity;
import com.galrifen.qtfootball.ui.base.BaseFragment;
import com.galrifen.qtfootball.ui.widget.GradientTextView;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;
import com.galrifen.qtfootball.utils.PlayerPositionUtil;
import com.galrifen.qtfootball.view.QtListView;

import me.grantland.widget.AutofitTextView;

public class PlayerFragment extends BaseFragment implements QtListView<PlayerRankEntity>, LoadMoreListView.OnLoadMoreListener,
        PullRefreshLayout.OnRefreshListener{

    @Bind(R.id.fragment_player_list_swipe_layout) PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.fragment_player_list_list_view) LoadMoreListView mListView;
    @Bind(R.id.btn_schedule) TextView mBtnSchedule;

    /**
     * Set from row 0's match day in showData. It stays 0 until that row has been shown.
     */
    private int mCurrentTurn = 0;
    /**
     * Built in onFirstUserVisible. The delayed task posted by onRefresh dereferences it, so that
     * must have run first.
     */
    private ListPresenter<PlayerRankEntity> mPlayerListPresenter = null;
    private ListViewDataAdapter<PlayerRankEntity> mListViewAdapter = null;
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    @Override
    protected void onFirstUserVisible() {

        // Created before onRefresh is called, since the posted load task uses it.
        mPlayerListPresenter = new PlayerListPresenterImpl(mContext, this);
        // When offline, nothing is loaded. The error view's retry clears the error with restore
        // and then refreshes.
        if(NetUtils.isNetworkConnected(mContext)) {
            onRefresh();
        }else{
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restore();
                    onRefresh();
                }
            });
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void showLoading(String s) {
        // The message is ignored; only the pull-to-refresh spinner is shown.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {

        mListViewAdapter = new ListViewDataAdapter<PlayerRankEntity>(new ViewHolderCreator<PlayerRankEntity>() {
            @Override
            public ViewHolderBase<PlayerRankEntity> createViewHolder(final int position) {
                return new ViewHolderBase<PlayerRankEntity>() {
                    // On the row-0 layout, mlbTypeName, mlbTypeName_ZH, mTeamIcon and mLLStatType
                    // are never looked up and stay null.
                    TextView mlbTypeName;
                    TextView mlbTypeName_ZH;
                    GradientTextView mlbTurn;
                    TextView mlbValue;
                    AutofitTextView mlbPlayerName;
                    TextView mlbTeamName;
                    ImageView mTeamIcon;
                    LinearLayout mLLStatType;
                    RelativeLayout mRlPlayerInfo;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {

                        logger.i("postion == " + position + "    type =" + type);
                        View mView;
                        // Row 0 uses the table layout. Tapping the whole table block calls
                        // goToRank(0), which opens rank type 3.
                        if(position == 0){
                            mView = layoutInflater.inflate(R.layout.list_item_player_table, null);
                            ButterKnife.findById(mView, R.id.rl_player_table).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    goToRank(position);
                                }
                            });
                            // ButterKnife.findById returns null when the inflated layout lacks the
                            // id, so each field's id must exist in the layout chosen here.
                            mlbTurn = ButterKnife.findById(mView,R.id.txt_turn);
                            mlbValue = ButterKnife.findById(mView,R.id.txt_scorenum);
                            mlbPlayerName = ButterKnife.findById(mView,R.id.txt_playername);
                            mlbTeamName = ButterKnife.findById(mView,R.id.txt_playerofteam);
                            mRlPlayerInfo = ButterKnife.findById(mView, R.id.rl_player_info);
                        }else{
                            mView = layoutInflater.inflate(R.layout.list_item_players, null);
                            mlbTypeName = ButterKnife.findById(mView, R.id.txt_type);
                            mlbTypeName_ZH = ButterKnife.findById(mView, R.id.txt_type_zh);
                            mlbValue = ButterKnife.findById(mView, R.id.txtValue);
                            mlbPlayerName = ButterKnife.findById(mView, R.id.txt_team);
                            mlbTeamName = ButterKnife.findById(mView, R.id.txt_team_zh);
                            mTeamIcon = ButterKnife.findById(mView,R.id.img_team);
                            mLLStatType = ButterKnife.findById(mView,R.id.ll_stat_type);
                            mRlPlayerInfo = ButterKnife.findById(mView, R.id.rl_player_info);
                        }
                        return mView;
                    }

                    @Override
                    public void showData(int position1, final PlayerRankEntity itemData) {

                        if(position == 0){
                            // Integer.parseInt throws NumberFormatException if the match day is
                            // not a plain integer. The parsed value is what the schedule button
                            // sends.
                            mCurrentTurn = Integer.parseInt(itemData.getMatchDay());
                            mlbTurn.setText(itemData.getMatchDay());
                        }else{
                            mlbTypeName.setText(itemData.getRankname());
                            mlbTypeName_ZH.setText(itemData.getRankname_zh());
                            // Loads the team icon asynchronously, showing the loading logo until
                            // it arrives.
                            Glide.with((Context) mContext).load(itemData.getTeamIcon()).fitCenter()
                                    .placeholder(R.drawable.ic_logo_loading)
                                    .into(mTeamIcon);
                        }
                        // Joining with "" turns the value into text whatever its numeric type.
                        mlbValue.setText("" + itemData.getValue());
                        // A View keeps one click listener, so each showData call replaces the one
                        // set before, keyed to this holder's position.
                        mlbValue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goToRank(position);
                            }
                        });
                        // Null on row 0, whose layout does not look up this view.
                        if(mLLStatType != null) {
                            mLLStatType.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    goToRank(position);
                                }
                            });
                        }
                        // Looked up in both layouts, so this guards only against the id being
                        // absent from the inflated layout.
                        if(mRlPlayerInfo != null){
                            mRlPlayerInfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    goToPlayerInfo(itemData);
                                }
                            });
                        }

                        // Both layouts bind these two fields, to different ids, so they are filled
                        // for every row.
                        mlbPlayerName.setText(itemData.getPlayerName_zh());
                        mlbTeamName.setText(itemData.getTeamName_zh());
                    }
                };
            }
        });
        // Holders choose their layout from their creation position, and this option is set on the
        // adapter alongside them.
        mListViewAdapter.forceCreateView(true);
//Row编号从零开始计算
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext,mListViewAdapter, 1, 0);
        // The list shows the wrapper. Data changes go through mListViewAdapter's list and its
        // notifyDataSetChanged.
        mListView.setAdapter(mMultiItemRowListAdapter);

        // Paging is off; the list changes only through pull-to-refresh.
        mListView.setCanLoadMore(false);

        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4)
        );

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setRefreshStyle(0);

        mBtnSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Sends whatever match day row 0 last stored, or 0 if it has not been shown yet.
                bundle.putInt("Leagues_Turn", mCurrentTurn);
                readyGo(LeaguesScheduleActivity.class, bundle);
                logger.i("进入赛程");
            }
        });

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_player;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showError(String errorMsg) {
        // Guards the call in case the view field is null when the presenter reports.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        logger.e(errorMsg);
        // Shows the error state with an empty message. Its retry behaves like the offline retry:
        // restore, then refresh.
        toggleShowError(true, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restore();
                onRefresh();
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // The load runs on the main thread 500 ms after posting. If the swipe layout is null, no
        // load is started.
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mPlayerListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, "", false);
                                                }
                                            }
                    , 500
            );
        }
    }

    @Override
    public void refreshListData(ResponseListEntity<PlayerRankEntity> responseListEntity) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // A null or empty response only stops the spinner and leaves the current rows in place.
        if (responseListEntity != null && responseListEntity.getList() != null && !responseListEntity.getList().isEmpty()) {

            if (mListViewAdapter != null) {
                // Replaces the rows in place. The first new entry becomes row 0 and so drives
                // mCurrentTurn.
                mListViewAdapter.getDataList().clear();
                mListViewAdapter.getDataList().addAll(responseListEntity.getList());
                mListViewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void addMoreListData(ResponseListEntity<PlayerRankEntity> responseListEntity) {
        if (mListView != null) {
            mListView.onLoadMoreComplete();
        }

        // An empty or null page changes nothing beyond ending the load-more state.
        if (responseListEntity != null && responseListEntity.getList() != null && !responseListEntity.getList().isEmpty()) {

            if (mListViewAdapter != null) {
                mListViewAdapter.getDataList().addAll(responseListEntity.getList());
            }
            // Paging is switched off again after each non-empty page.
            mListView.setCanLoadMore(false);
        }
    }

    @Override
    public void navigateToNewsDetail(int position, PlayerRankEntity itemData) {

    }

    /**
     * Maps a row position to a rank type, for example 0→3, 1→4, 2→6 (5 is never produced) and
     * 11→25. Any position outside 0 to 12 keeps the default 3.
     */
    private void goToRank(int position){
        int type = 3;
        if(position == 0) type = 3;
        else if(position == 1) type = 4;
        else if(position == 2) type = 6;
        else if(position == 3) type = 7;
        else if(position == 4) type = 8;
        else if(position == 5) type = 9;
        else if(position == 6) type = 10;
        else if(position == 7) type = 11;
        else if(position == 8) type = 12;
        else if(position == 9) type = 13;
        else if(position == 10) type = 14;
        else if(position == 11) type = 25;
        else if(position == 12) type = 15;
        Bundle bundle = new Bundle();
        logger.i("RANK_TYPE==" + type);
        bundle.putInt("RankType", type);
        readyGo(PlayerRankActivity.class, bundle);
    }

    /**
     * Passes the whole entity under "PlayerInfo". PlayerPositionUtil.isGoalKeeper on its position
     * picks the goalkeeper screen or the general player screen.
     */
    private void goToPlayerInfo(PlayerRankEntity info){
        Bundle bundle = new Bundle();
        bundle.putParcelable("PlayerInfo", info);
        if(PlayerPositionUtil.isGoalKeeper(info.getPosition())){
            readyGo(GoalkeeperInfoActivity.class, bundle);

        }else {
            readyGo(PlayerInfoActivity.class, bundle);
        }
    }
}
