/*
 * Shows a team's goals in the current match: the goal count, a list with time, scorer and assist,
 * and LineupView lines from each event's start point to its end point. initViewsAndEvents styles
 * the lineup, reads the game id, fills the team header and sets up the list with its header row.
 * On first visibility, onClickRefresh checks the network and calls onRefresh, which creates the
 * presenter the first time and requests data by game id and team id. The presenter drives the
 * spinner through showLoading and hideLoading and delivers results to refreshListData, which
 * redraws the lineup and refills the list.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.team;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.match.GoalInfoEntity;
import com.galrifen.qtfootball.bean.match.matchdata.Event2Point;
import com.galrifen.qtfootball.bean.match.team.GoalInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.ListPresenter;
import com.galrifen.qtfootball.presenter.impl.team.TeamInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PerStatView;

/**
 * This is the fragment page of the team information in match
 */
public class TeamStatInMatchGoalsFragment extends TeamBaseFragment implements PerStatView<GoalInMatchEntity>, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.goal_list)
    ListView mGoalListView;
    @Bind(R.id.team_in_match_swip_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.image_player_avtar)
    ImageView mTeamImage;
    @Bind(R.id.lineup_goal)
    LineupView mLineUp;
    /**
     * Parsed from CurrentMatchData in initViewsAndEvents and reused for every refresh request.
     */
    private int mGameId;
    @Bind(R.id.txt_teamname)
    TextView mTextTeamName;
    @Bind(R.id.txt_stat_value)
    TextView mTextNum;

    private ListViewDataAdapter<GoalInfoEntity> mListViewAdapter = null;
    private ListPresenter mPlayerStatListPresenter = null;
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private View mListHeader;

    @Override
    protected void onFirstUserVisible() {
        // The first load goes through the same network check as a manual retry.
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        if (NetUtils.isNetworkConnected(mContext)) {
            onRefresh();
        } else {
            // When offline, only an error is shown and no request is sent.
            showError(mContext.getString(R.string.network_error));
        }
    }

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
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {

        // Padding and the first line color are set once, before any lines are added.
        mLineUp.setSelfPadding(0, 10, 0, 10);
        mLineUp.setFirstLinePaintColor(getResources().getColor(R.color.piechar_blue));

        // Throws if the stored game id is not a plain integer.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());

        mTextTeamName.setText(mTeamNameZh);
        GlideUtils.loadImageWithPlaceholder(mContext, mTeamIcon, mTeamImage);

        // Registering this fragment makes a pull gesture call onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);


        mListViewAdapter =  new ListViewDataAdapter<>(new ViewHolderCreator<GoalInfoEntity>() {
            @Override
            public ViewHolderBase<GoalInfoEntity> createViewHolder(int position) {

                return new ViewHolderBase<GoalInfoEntity>() {


                    TextView mGoalTime;
                    TextView mGoalName;
                    TextView mAssisName;
                    Drawable mGoalTimeBackground;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {

                        View convertView = layoutInflater.inflate(R.layout.list_match_player_goal_item, null);
                        mGoalTime = ButterKnife.findById(convertView, R.id.txt_time);
                        mGoalName = ButterKnife.findById(convertView, R.id.txt_goalname);
                        mAssisName = ButterKnife.findById(convertView, R.id.txt_assistname);
                        // The original background is kept because item views are reused; even rows
                        // get gray and odd rows get this saved drawable back, so position 0 is
                        // gray and position 1 shows the original instead of keeping a recycled
                        // gray.
                        mGoalTimeBackground = mGoalTime.getBackground();

                        return convertView;
                    }

                    @Override
                    public void showData(int position, GoalInfoEntity itemData) {

                        //灰色背景
                        if(position % 2 == 0) {
                            ViewCompat.setBackground(mGoalTime, getResources().getDrawable(R.color.second_gray));
                        } else {
                            ViewCompat.setBackground(mGoalTime, mGoalTimeBackground);
                        }
                        // Adds a minute mark after the time, for example 67 becomes "67'".
                        mGoalTime.setText(itemData.getGoalTime() + "'");
                        mGoalName.setText(itemData.getGoalName());
                        mAssisName.setText(itemData.getAssistName());

                    }
                };
            }
        });

        // The header is added before setAdapter, which older ListView versions require.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_match_player_goal_header, null);
        mGoalListView.addHeaderView(mListHeader);

        mListViewAdapter.getDataList().clear();
        // The ListView uses this wrapper around mListViewAdapter, so the goal rows reach the list
        // through it.
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mGoalListView.setAdapter(mMultiItemRowListAdapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatgoal_inmatch;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<GoalInMatchEntity> responseListEntity) {
        // A null response or null stat data changes nothing on screen; stopping the spinner is
        // left to hideLoading.
        if(responseListEntity != null && responseListEntity.getStatData() != null) {

            GoalInMatchEntity entity = responseListEntity.getStatData();
            if (mSwipeRefreshLayout != null) {
                // Old lines are cleared first so that repeated refreshes do not stack lines from
                // earlier responses.
                mLineUp.clearComponent();
                mTextNum.setText(entity.getNum1() + "" );
                if (mListViewAdapter != null && entity.getList() != null) {
                    mListViewAdapter.getDataList().clear();
                    mListViewAdapter.getDataList().addAll(entity.getList());
                    if(mGoalListView != null) {
                        // The list height is recomputed from the new rows before the adapter is
                        // notified.
                        ViewUtil.setListViewHeightBasedOnChildren(mGoalListView);
                        mListViewAdapter.notifyDataSetChanged();
                    }
                }

                if(entity.getData() != null) {
                    for(Event2Point each : entity.getData()) {
                        // Each point takes the y value as its x coordinate and the x value as its
                        // y coordinate, truncated toward zero; sy 30.8 and sx 12.2 give Point(30,
                        // 12).
                        mLineUp.addLine2FirstList(new Point((int)each.getSy(), (int)each.getSx()), new Point((int)each.getEy(), (int)each.getEx()));
                    }
                }

                // The lineup is adjusted after all lines are added and then redrawn.
                mLineUp.adjustComponent();
                mLineUp.invalidate();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The presenter field comes from the base class; it is created on the first refresh and
        // reused for later ones.
        if(mStatPresent == null) {
            mStatPresent = new TeamInMatchPerStatPresenterImpl<>(mContext, this);
        }
        // Each refresh sends the same refresh event code with the stored game id and team id.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mTeamId, 3, false);
    }
}
