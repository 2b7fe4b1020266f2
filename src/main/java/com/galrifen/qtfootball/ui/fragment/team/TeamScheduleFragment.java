/*
 * Lists a team's matches in a pull-to-refresh list and scrolls to the first match whose status is
 * not 6. initViewsAndEvents must run first, because it creates the adapters and the presenter that
 * onFirstUserVisible, onRefresh and showError use to call loadListDataByTeam for mTeamId.
 * refreshListData, the QtListView callback, replaces the rows and picks the scroll position.
 * Tapping a row goes to the presenter, and navigateToNewsDetail opens the match screen by passing
 * the chosen match through the shared CurrentMatchData instance.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.MatchEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.MatchesListPresenter;
import com.galrifen.qtfootball.presenter.impl.MatchesListPresenterImpl;
import com.galrifen.qtfootball.ui.activity.MatchActivity;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.DateUtil;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.view.QtListView;

import java.util.Date;

public class TeamScheduleFragment extends TeamBaseFragment
        implements QtListView<MatchEntity>, SwipeRefreshLayout.OnRefreshListener
{

    private Logger logger =  Logger.getLogger(TeamScheduleFragment.class);

    /**
     * Created in initViewsAndEvents and used by every load and click path after it.
     */
    private MatchesListPresenter     mMatchsListPresenter = null;

    /**
     * Wraps mListViewAdapter and is the adapter set on the list, while the match data itself is
     * kept in mListViewAdapter.
     */
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;

    private ListViewDataAdapter<MatchEntity> mListViewAdapter = null;

    @Bind(R.id.fragment_matchs_schedule_list_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.activity_leagues_schedule_list_view)
    ListView mListView;


    @Override protected int getContentViewLayoutID() {
        return   R.layout.fragment_team_schedule;
    }

    @Override protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Waits 200 ms before the first load when online. Offline, it shows the network error view,
     * and a tap on that view restores the content and retries the load at once.
     */
    @Override
    protected void onFirstUserVisible() {
        if( NetUtils.isNetworkConnected(mContext) ) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMatchsListPresenter.loadListDataByTeam(TAG_LOG, Constants.EVENT_REFRESH_DATA, mTeamId, false);
                    }
                }, 200);
            }
        }
        else
        {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override public void onClick(View view) {
                    restore();
                    mMatchsListPresenter.loadListDataByTeam(TAG_LOG, Constants.EVENT_REFRESH_DATA, mTeamId, false);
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


    /**
     * The error text is not shown: every error gives the same network error view with a retry on
     * tap.
     */
    @Override public void showError(String error) {
        toggleNetworkError(true, new View.OnClickListener() {
            @Override public void onClick(View view) {
                restore();
                mMatchsListPresenter.loadListDataByTeam(TAG_LOG, Constants.EVENT_REFRESH_DATA, mTeamId, false);
            }
        });
    }


    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    public void showLoading(String message) {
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
     * Builds the per-match row adapter, wraps it for the list, creates the presenter and wires the
     * refresh and click listeners.
     */
    @Override protected void initViewsAndEvents() {

        mListViewAdapter = new ListViewDataAdapter<MatchEntity>(
                new ViewHolderCreator<MatchEntity>() {
                    @Override
                    public ViewHolderBase<MatchEntity> createViewHolder(int position) {
                        return new ViewHolderBase<MatchEntity>() {

                            TextView mTeam1Name;
                            TextView mTeam2Name;
                            ImageView mTeam1Icon;
                            ImageView mTeam2Icon;
                            TextView mMatchRound;
                            TextView mMatchTime;
                            TextView mAwayScore;
                            TextView mHomeScore;
                            TextView mStatus;


                            @Override public View createView(LayoutInflater layoutInflater, int i) {
                                View convertView = layoutInflater.inflate(R.layout.list_item_team_schedule, null);

                                mTeam1Name = ButterKnife.findById(convertView, R.id.match_team1_name);
                                mTeam1Icon = ButterKnife.findById(convertView, R.id.match_team1_icon);
                                mTeam2Name = ButterKnife.findById(convertView, R.id.match_team2_name);
                                mTeam2Icon = ButterKnife.findById(convertView, R.id.match_team2_icon);
                                mMatchRound = ButterKnife.findById(convertView, R.id.txtMatchRound);
                                mMatchTime = ButterKnife.findById(convertView, R.id.txtMatchTime);
                                mHomeScore = ButterKnife.findById(convertView, R.id.txtHomeScore);
                                mAwayScore = ButterKnife.findById(convertView, R.id.txtAwayScore);
                                mStatus    = ButterKnife.findById(convertView, R.id.txtMatchStatus);
                                return convertView;
                            }

                            @Override public void showData(int i, MatchEntity itemData)  {

                                mTeam1Name.setText(itemData.getHomeTeamName());
                                mTeam2Name.setText(itemData.getAwayTeamName());

                                // Team crests are loaded asynchronously by Glide into the row's
                                // image views, scaled with fitCenter.
                                Glide.with((Context) mContext ).load(
                                        itemData.getHomeTeamIcon())
                                        .fitCenter()
                                        .into(mTeam1Icon);
                                Glide.with((Context) mContext ).load(
                                        itemData.getAwayTeamIcon())
                                        .fitCenter()
                                        .into(mTeam2Icon);

                                // A status of 0 shows "VS" with empty score cells, and any other
                                // status shows ":" between the home and away scores.
                                if( itemData.getMatchStatus() == 0 ){
                                    mStatus.setText("VS");
                                    mHomeScore.setText("");
                                    mAwayScore.setText("");
                                }
                                else{
                                    mStatus.setText(":");
                                    mHomeScore.setText(""+itemData.getHomeScore());
                                    mAwayScore.setText(""+itemData.getAwayScore());
                                }

                                // Builds the round label around the number, so round 5 reads
                                // "第5轮".
                                mMatchRound.setText("第"+itemData.getMatchRound()+"轮");

                                // The stored date text is parsed with the full date-time pattern
                                // and shown again as month and day only.
                                Date matchDate = DateUtil.stringtoDate(itemData.getMatchDate(),"yyyy-MM-dd HH:mm:ss");
                                String strDate = DateUtil.dateToString(matchDate,"MM月dd日");
                                mMatchTime.setText(strDate);

                            }
                        };
                    }
                }

        );

        // The list shows the wrapper, but item clicks below index mListViewAdapter's own data
        // list.
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext,mListViewAdapter,1,0);
        mListView.setAdapter(mMultiItemRowListAdapter);

        mMatchsListPresenter = new MatchesListPresenterImpl(mContext,this);


        mSwipeRefreshLayout.setOnRefreshListener(this);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Accepts a position only if it lies inside the data list; this list has no
                // header, so the position is used as the index directly.
                if( position >= 0 && position < mListViewAdapter.getDataList().size() )
                    mMatchsListPresenter.onItemClickListener(position, mListViewAdapter.getDataList().get(position));
            }
        });

    }


    @Override
    public void refreshListData(ResponseListEntity<MatchEntity> responseListEntity) {

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (responseListEntity == null || responseListEntity.getList() == null || responseListEntity.getList().isEmpty()) {

            return;
        }

        if (mListViewAdapter != null) {
            int nMatchIndex = 0;
            MatchEntity itemData = null;
            int nCount = responseListEntity.getList().size();

            // find the first match whose status is not 6
            for( nMatchIndex = 0; nMatchIndex <nCount; nMatchIndex++)
            {
                itemData = responseListEntity.getList().get(nMatchIndex);
                if( itemData.getMatchStatus() != 6  )
                    break;
            }


            // Clears the old matches and refills the list, so each load replaces the whole
            // schedule.
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(responseListEntity.getList());

            if( mListView != null ) {
                mListViewAdapter.notifyDataSetInvalidated();

                // Steps back one row so the match before it stays in view. An index of 4 selects
                // row 3, while 0 and 1 stay as they are. If all 10 matches have status 6, nCount
                // 10 becomes 9, the last row.
                if( nMatchIndex > 1 )
                    nMatchIndex = nMatchIndex -1;
                mListView.setSelection(nMatchIndex);
            }
        }
    }

    @Override
    public void addMoreListData(ResponseListEntity<MatchEntity> responseListEntity) {


    }

    @Override
    public void navigateToNewsDetail(int position, MatchEntity matchEntity) {

        // The match is handed over through the shared CurrentMatchData instance instead of a
        // bundle, so it must be set before MatchActivity starts.
        CurrentMatchData.getInstance().setMatchEntity(matchEntity);
        readyGo(MatchActivity.class);
    }

    @Override
    public void onRefresh() {

        // A pull gesture reloads the schedule after a 200 ms delay, using the presenter built in
        // initViewsAndEvents.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMatchsListPresenter.loadListDataByTeam(TAG_LOG, Constants.EVENT_REFRESH_DATA, mTeamId, false);
                }
            }, 200);
        }
    }
}
