/*
 * Shows a team's squad in a pull-to-refresh list with a column header row, and opens a player or
 * goalkeeper detail screen when a row is tapped. Loading starts the first time the fragment
 * becomes visible, when onClickRefresh creates the presenter, checks the network and posts a
 * delayed load for mTeamId. A pull gesture reaches the same load call through onRefresh. Rows are
 * replaced in refreshListData, the QtListView callback. The adapter's data list is used both to
 * draw rows and to map a tapped position back to a member, shifted by one for the header.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.PlayerRankEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.bean.team.TeamMemberEntity;
import com.galrifen.qtfootball.presenter.ListPresenter;
import com.galrifen.qtfootball.presenter.impl.team.TeamMemberPresenterImpl;
import com.galrifen.qtfootball.ui.activity.player.PlayerInfoActivity;
import com.galrifen.qtfootball.ui.activity.player.goalkeeper.GoalkeeperInfoActivity;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.PlayerPositionUtil;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.QtListView;

import me.grantland.widget.AutofitTextView;

public class TeamMemberFragment extends TeamBaseFragment  implements QtListView<TeamMemberEntity>, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Created lazily in onClickRefresh, and then reused by both refresh paths.
     */
    private ListPresenter mTeamPlayerListPresenter = null;

    private ListViewDataAdapter<TeamMemberEntity> mListViewAdapter = null;

    @Bind(R.id.memberteam_swip_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.teammember_list)
    ListView mListView;
    /**
     * Kept across calls to initViewsAndEvents so the header is not built again while the list
     * still has it.
     */
    private View mListHeader;

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override protected int getContentViewLayoutID() {
        return R.layout.fragment_playermember;
    }

    /**
     * Builds the row adapter, attaches the header before the adapter, and wires row clicks and the
     * pull-to-refresh gesture to this fragment.
     */
    @Override protected void initViewsAndEvents() {

        mListViewAdapter = new ListViewDataAdapter<TeamMemberEntity>(new ViewHolderCreator<TeamMemberEntity>() {
            @Override public ViewHolderBase<TeamMemberEntity> createViewHolder(int position) {
                return new ViewHolderBase<TeamMemberEntity>() {

                    TextView mPlayerNum;
                    AutofitTextView mPlayerName;
                    TextView mPlayerPosition;
                    TextView mPlayerCoutNum;
                    TextView mPlayerCoutTime;



                    @Override
                    public View createView(LayoutInflater layoutInflater, int i) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_playerinteam, null);
                        mPlayerNum = ButterKnife.findById(convertView, R.id.player_number);
                        mPlayerName = ButterKnife.findById(convertView, R.id.player_name);
                        mPlayerPosition = ButterKnife.findById(convertView, R.id.player_postion);
                        mPlayerCoutNum = ButterKnife.findById(convertView, R.id.player_coutnum);
                        mPlayerCoutTime = ButterKnife.findById(convertView, R.id.player_couttime);
                        return convertView;
                    }

                    @Override
                    public void showData(int i, TeamMemberEntity itemData) {

                        // A jersey value of "-1" is shown as an empty cell, and any other value is
                        // shown as it is.
                        if( itemData.getJerseyNum().compareToIgnoreCase("-1") == 0 )
                            mPlayerNum.setText("");
                        else
                            mPlayerNum.setText(itemData.getJerseyNum());

                        mPlayerName.setText(itemData.getPlayerNameZh());
                        mPlayerPosition.setText(PlayerPositionUtil.getPlayerPosition(itemData.getPosition()));
                        // Shows the total count with the bench count in brackets, so a total of 12
                        // and 3 bench times reads "12(3)".
                        mPlayerCoutNum.setText(itemData.getTotal()+"("+itemData.getBench_times()+")");
                        mPlayerCoutTime.setText(""+itemData.getPlayingTime());
                    }
                };
            }
        });
        // The header is inflated once per list view, and the count check stops the list
        // from getting a second header.
        if( mListHeader == null || mListView.getHeaderViewsCount() < 1 ) {
            mListHeader =  LayoutInflater.from(mContext).inflate(R.layout.list_header_playerinteam, null);
            // The header is added only when the list has none, even if a new header view was just
            // inflated.
            if( mListView.getHeaderViewsCount() < 1 )
                mListView.addHeaderView(mListHeader);
        }
        mListView.setAdapter(mListViewAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if( mListViewAdapter != null ) {

                    //1.首先判断item的位置，排除header
                    if( position >= 1 && position <= mListViewAdapter.getDataList().size() )
                    {
                        // The header sits at position 0, so position 1 maps to data index 0; with
                        // 5 members, positions 1 to 5 are accepted and position 6 or more is
                        // ignored.
                        TeamMemberEntity item = mListViewAdapter.getDataList().get( position-1 );

                        Bundle bundle = new Bundle();
                        PlayerRankEntity playerInfo = new PlayerRankEntity();
                        // Copies the member's fields into a PlayerRankEntity, which is passed as a
                        // Parcelable to the detail activity.
                        playerInfo.setJerseyNum(item.getJerseyNumber());
                        playerInfo.setTeamId(item.getTeamId());

                        playerInfo.setPlayerId(item.getPlayerId());
                        playerInfo.setPlayerName(item.getPlayerName());
                        playerInfo.setPlayerName_zh(item.getPlayerNameZh());
                        playerInfo.setPlayerIcon(item.getPlayerIcon());

                        playerInfo.setTeamName(item.getTeamName());
                        playerInfo.setTeamName_zh(item.getTeamName_zh());
                        playerInfo.setTeamIcon(item.getTeamIcon());
                        // Replaces the jersey number set above from getJerseyNumber, so the detail
                        // screen gets the same string the row shows.
                        playerInfo.setJerseyNum(item.getJerseyNum());

                        playerInfo.setPosition(item.getPosition());
                        playerInfo.setAge(item.getAge());
                        // The detail activity reads the player under the "PlayerInfo" key.
                        bundle.putParcelable("PlayerInfo", playerInfo);
                        // The position value decides the screen: goalkeepers open
                        // GoalkeeperInfoActivity and every other position opens
                        // PlayerInfoActivity.
                        if(PlayerPositionUtil.isGoalKeeper(playerInfo.getPosition())){
                            readyGo(GoalkeeperInfoActivity.class,bundle);
                        }else {
                            readyGo(PlayerInfoActivity.class,bundle);
                        }
                    }

                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        // A pull gesture calls onRefresh on this fragment.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // The fragment does not register for bus events, so onEventComming has nothing to handle.
        return false;
    }

    @Override protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    /*
 * 第一次可见的时候刷新数据
 */
    @Override protected void onFirstUserVisible() {
        // The first time the fragment becomes visible, it runs the same path as a manual refresh,
        // which also creates the presenter.
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {

        // The presenter is built here only, so onRefresh relies on this method having run first.
        if( mTeamPlayerListPresenter == null )
        {
            mTeamPlayerListPresenter = new TeamMemberPresenterImpl(mContext,this);
        }

        if( NetUtils.isNetworkConnected(mContext) ) {

            if (mSwipeRefreshLayout != null) {
                // The load is posted 500 ms later on the swipe layout's queue. No load is posted
                // if the layout is not bound.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTeamPlayerListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mTeamId, false);
                    }
                }, 500);
            }

        }
        else {
            // With no connection, no request is made and only the network error message is shown.
            showError((mContext.getString(R.string.network_error)));
        }
    }

    @Override
    public void hideLoading() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void showLoading(String message) {

        if (mSwipeRefreshLayout != null) {

            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {

        if (mSwipeRefreshLayout != null) {
            // Uses mTeamPlayerListPresenter, which exists only after onClickRefresh has run, for
            // example through onFirstUserVisible.
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTeamPlayerListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mTeamId, false);
                }
            }, 500);
        }
    }

    @Override
    public void refreshListData(ResponseListEntity<TeamMemberEntity> responseListEntity) {

        // The spinner stops before the data is checked, so an empty answer still ends the refresh.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // A null or empty result leaves the rows from the previous load on screen.
        if (responseListEntity == null || responseListEntity.getList() == null || responseListEntity.getList().isEmpty()) {

            return;
        }
        if (mListViewAdapter != null) {
            // Clears the list and refills it, so a refresh replaces the members instead of
            // appending to them.
            mListViewAdapter.getDataList().clear();

            mListViewAdapter.getDataList().addAll(responseListEntity.getList());
            mListViewAdapter.notifyDataSetChanged();

            // Runs after the adapter is notified, so the helper works from the new set of rows.
            ViewUtil.setListViewHeightBasedOnChildren(mListView);

        }
    }

    /**
     * The member list has no paging, so extra pages are ignored.
     */
    @Override
    public void addMoreListData(ResponseListEntity<TeamMemberEntity> responseListEntity) {

    }

    /**
     * Navigation happens in the row click listener instead, so this callback does nothing.
     */
    @Override
    public void navigateToNewsDetail(int position, TeamMemberEntity playerEntity) {


    }


}
