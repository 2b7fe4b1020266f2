/*
 * Shows a ranked table of teams inside a pull-to-refresh list, with columns for rounds, wins,
 * draws, losses, goals, goal difference or success rate, and points. initViewsAndEvents builds a
 * header row and an item adapter, then hides both until data arrives. A pull calls onRefresh,
 * which hands the request to the hosting activity, and data comes back through
 * refreshListData(position, list). That method stores the table index in mCurrentPosition, which
 * the row holders also read to pick columns and rank colors. Tapping a row opens TeamInfoActivity
 * for that team.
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
import com.galrifen.qtfootball.bean.LeaguesRankEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesIntegralRankEntity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesIntegralRankActivity;
import com.galrifen.qtfootball.ui.activity.team.TeamInfoActivity;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;

import java.util.List;

public class LeaguesIntegralRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener{
    @Bind(R.id.fragment_leagues_integral_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.fragment_leagues_integral_list_view)
    ListView mListView;


    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<LeaguesIntegralRankEntity> mListViewAdapter = null;
    /**
     * Table index from the last refreshListData call, starting at 0. Values above 2 swap goal
     * columns for success rate, and only 0 gets rank highlighting.
     */
    private int mCurrentPosition = 0;
    /**
     * Header built from the same layout as each data row, so labels line up with row cells.
     * refreshListData and setHeadViewVisibility use it without a null check, so initViewsAndEvents
     * must run first.
     */
    private View mListHeader;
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
     * The pull-to-refresh spinner doubles as the loading indicator, and msg is not shown. The null
     * check covers calls before binding or after unbind.
     */
    @Override
    public void showLoading(String msg) {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        logger.i("initViewsAndEvents = ");
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_leagues_total_integral, null);
        // The header is added before setAdapter below. It and the list stay hidden until
        // refreshListData gets a non-empty list.
        mListView.addHeaderView(mListHeader);

        setHeadViewVisibility(View.GONE);
        mListView.setVisibility(View.GONE);

        // Each holder inflates the row layout once and keeps its cells. showData then fills those
        // cells for whichever item the row shows.
        mListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<LeaguesIntegralRankEntity>() {
            @Override
            public ViewHolderBase<LeaguesIntegralRankEntity> createViewHolder(int position) {
                return new ViewHolderBase<LeaguesIntegralRankEntity>() {
                    TextView mRank;
                    TextView mTeanName;
                    TextView mMatchSquad;
                    TextView mWinNum;
                    TextView mTiedNum;
                    TextView mLoseNum;
                    TextView mGoalAndFumble;
                    TextView mGoaldiff;
                    TextView mIntergal;
                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View convertView = layoutInflater.inflate(R.layout.list_header_leagues_total_integral, null);
                        // Rows get the alpha_60_blue_grag background, which sets them apart from
                        // the header inflated from the same layout.
                        convertView.setBackgroundColor(getResources().getColor(R.color.alpha_60_blue_grag));
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeanName = ButterKnife.findById(convertView, R.id.txt_team_name);
                        mMatchSquad = ButterKnife.findById(convertView, R.id.txt_round);
                        mWinNum = ButterKnife.findById(convertView, R.id.txt_win);
                        mTiedNum = ButterKnife.findById(convertView, R.id.txt_tied);
                        mLoseNum = ButterKnife.findById(convertView, R.id.txt_lose);
                        mGoalAndFumble = ButterKnife.findById(convertView, R.id.txt_goal_fumble);
                        // The goals/conceded cell is hidden only in holders created while
                        // mCurrentPosition is above 2. This matches the header cell that
                        // refreshListData hides.
                        if (mCurrentPosition > 2)
                            mGoalAndFumble.setVisibility(View.GONE);
                        mGoaldiff = ButterKnife.findById(convertView, R.id.txt_goaldiff);
                        mIntergal = ButterKnife.findById(convertView, R.id.txt_integral);

                        return convertView;
                    }

                    @Override
                    public void showData(final int position, final LeaguesIntegralRankEntity itemData) {
                        mRank.setText(""+itemData.getRank());
                        mTeanName.setText(itemData.getTeamNameZH());
                        mMatchSquad.setText(itemData.getRound() + "");
                        mWinNum.setText(itemData.getWin() + "");
                        mTiedNum.setText(itemData.getTied() + "");
                        mLoseNum.setText(itemData.getLose() + "");
                        // Tabs 0 to 2 show goals as "goal/fumble" (40 and 18 give "40/18") and
                        // goal difference in its own cell. Higher tabs put success rate there with
                        // a percent sign, so 55 gives "55%".
                        if (mCurrentPosition < 3) {
                            mGoalAndFumble.setText(itemData.getGoal() + "/" + itemData.getFumble());
                            mGoaldiff.setText(itemData.getGoaldiff() + "");
                        }else {
                            mGoaldiff.setText(itemData.getSuccessRate() + "%");
                        }

                        // On tab 0, ranks below 5 get yellow with black text and ranks above 17
                        // get red with white text. Ranks above 17 on other tabs, and middle ranks
                        // on any tab, get a transparent background with white text. For example,
                        // rank 3 on tab 0 is yellow and rank 18 on tab 2 is transparent.
                        if (itemData.getRank() < 5) {
                            if (mCurrentPosition == 0) {
                                mRank.setBackgroundColor(getResources().getColor(R.color.main_yellow_color));
                                mRank.setTextColor(getResources().getColor(R.color.black));
                            }
                        } else if (itemData.getRank() > 17){
                            if (mCurrentPosition == 0) {
                                mRank.setBackgroundColor(getResources().getColor(R.color.red_400));
                                mRank.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                mRank.setBackgroundColor(getResources().getColor(R.color.transparent));
                                mRank.setTextColor(getResources().getColor(R.color.white));
                            }
                        } else {
                            mRank.setBackgroundColor(getResources().getColor(R.color.transparent));
                            mRank.setTextColor(getResources().getColor(R.color.white));
                        }
                        // The listener is replaced each time the row is filled, so it carries this
                        // call's position. The bounds check drops a click whose position no longer
                        // fits the current data list.
                        mCurrentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mListViewAdapter != null && position >= 0 && position < mListViewAdapter.getDataList().size()) {
                                    onItemClickListener(position, mListViewAdapter.getDataList().get(position));
                                }
                            }
                        });
                        mIntergal.setText(itemData.getIntegral() + "");
                    }
                };
            }
        });

        // Wraps the typed data adapter so the ListView can use it.
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mListView.setAdapter(mMultiItemRowListAdapter);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1), getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        // Pulls go to onRefresh below.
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

    /**
     * Stops the spinner before the base class shows the error state with msg.
     */
    @Override
    public void showError(String msg) {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Requires LeaguesIntegralRankActivity as the host; any other host makes this cast throw
     * ClassCastException.
     */
    @Override
    public void onRefresh() {
        ((LeaguesIntegralRankActivity)mContext).onRefresh();
    }

    /**
     * Stops the spinner and records position for the row holders. For indexes above 2 it also
     * hides the header's goals cell and relabels the goal-difference cell. A null or empty list
     * keeps the current rows and visibility, though the header changes still apply. Otherwise the
     * adapter's list is replaced in place and the list and header are shown.
     */
    @Override
    public void refreshListData(int position, List responseListEntity) {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);

        mCurrentPosition = position;

        if (mCurrentPosition > 2) {
            mListHeader.findViewById(R.id.txt_goal_fumble).setVisibility(View.GONE);
            ((TextView)mListHeader.findViewById(R.id.txt_goaldiff)).setText("胜率");
        }
        if (responseListEntity != null && !responseListEntity.isEmpty() && mListViewAdapter != null) {
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(responseListEntity);
            mListViewAdapter.notifyDataSetChanged();
            if (mListView != null) {
                // The adapter is notified at once above and again 150 ms later. The visibility
                // changes below run before the second notify.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListViewAdapter.notifyDataSetChanged();
                    }
                },150);

                mListView.setVisibility(View.VISIBLE);
                setHeadViewVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * For GONE, a top padding of minus the header's current height collapses the space it takes in
     * the list. VISIBLE restores zero padding.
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
     * Copies team id, both names, logo and rank into a LeaguesRankEntity. It then stores that
     * entity under the "TeamInfo" key and starts TeamInfoActivity with the bundle through readyGo.
     */
    private void onItemClickListener(int position, LeaguesIntegralRankEntity itemData) {
        Bundle bundle = new Bundle();
        LeaguesRankEntity leaguesRankEntity = new LeaguesRankEntity();
        leaguesRankEntity.setTeamId(itemData.getTeamId());
        leaguesRankEntity.setTeamName(itemData.getTeamName());
        leaguesRankEntity.setTeamName_zh(itemData.getTeamNameZH());
        leaguesRankEntity.setTeamIcon(itemData.getTeamLogo());
        leaguesRankEntity.setRanknumber(itemData.getRank());
        bundle.putParcelable("TeamInfo",leaguesRankEntity);
        readyGo(TeamInfoActivity.class,bundle);
    }
}
