/*
 * Shows a league's ranking summary as a list and opens the detailed screens behind it. On first
 * visibility the fragment creates a presenter and, if the network is up, asks it to load the data
 * after a short delay; the presenter answers through refreshListData or showError. Row 0 shows the
 * current matchday, which showData stores in mCurrentTurn for the schedule button. Other rows show
 * a ranking category and its leading team. Tapping a category posts its position through
 * msgHander, and handleMessage maps that position to a rank activity, while tapping a team icon
 * opens that team's info.
 */
package com.galrifen.qtfootball.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galrifen.qtfootball.bean.LeaguesRankEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.presenter.ListPresenter;
import com.galrifen.qtfootball.presenter.impl.LeaguesListPresenterImpl;
import com.galrifen.qtfootball.ui.activity.LeaguesScheduleActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesCardsRankActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesClearanceRankActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesConcededRankActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesCrossRankActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesDribbleRankActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesFoulsRankActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesGoalsRankActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesHeaderRankActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesIntegralRankActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesPassRankActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesPossessionRankActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesSavesRankActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesShotRankActivity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesTacklesRankActivity;
import com.galrifen.qtfootball.ui.activity.team.TeamInfoActivity;
import com.galrifen.qtfootball.ui.base.BaseFragment;
import com.galrifen.qtfootball.ui.widget.GradientTextView;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;
import com.galrifen.qtfootball.view.QtListView;

public class LeaguesFragment extends BaseFragment implements QtListView<LeaguesRankEntity>,
        LoadMoreListView.OnLoadMoreListener, PullRefreshLayout.OnRefreshListener, Handler.Callback{

    @Bind(R.id.fragment_leagues_list_swipe_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.fragment_leagues_list_list_view)
    LoadMoreListView mListView;
    @Bind(R.id.btn_schedule)
    TextView mBtnSchedule;

    /**
     * Matchday parsed from the first row's data each time that row is shown; it stays 0 until
     * then, and the schedule button passes whatever it holds at click time.
     */
    private int mCurrentTurn = 0;


    /**
     * Created in onFirstUserVisible; the retry listeners and the delayed task in onRefresh
     * dereference it, so they rely on that method having run first.
     */
    private ListPresenter<LeaguesRankEntity> mLeaguesListPresenter = null;

    /**
     * Holds the row data; refreshListData replaces its whole list, and getItemViewType reads rows
     * back from it by position.
     */
    private ListViewDataAdapter<LeaguesRankEntity> mListViewAdapter = null;

    /**
     * Wraps mListViewAdapter and is the adapter the list view actually displays.
     */
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;

    /**
     * Created at the end of initViewsAndEvents with this fragment as its callback; row click
     * listeners send through it, so navigation happens in handleMessage.
     */
    private Handler msgHander = null;

    /**
     * Only message code handleMessage acts on; any other code is ignored.
     */
    private final int MESSAGE_GOTO_RANK = 0x1;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_leagues;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {
        // The presenter must exist before onRefresh or the retry listener can call loadListData.
        mLeaguesListPresenter = new LeaguesListPresenterImpl(mContext, this);
        // Without a network, the error view's retry calls the presenter at once, with no 500 ms
        // delay and no second connectivity check.
        if (NetUtils.isNetworkConnected(mContext)) {
            onRefresh();
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLeaguesListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, "", false);
                }
            });
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void showLoading(String msg) {
        // The message is ignored; loading is shown only as the pull-to-refresh spinner.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        mListViewAdapter = new ListViewDataAdapter<LeaguesRankEntity>(
                    new ViewHolderCreator<LeaguesRankEntity>() {
                        @Override
                        public ViewHolderBase<LeaguesRankEntity> createViewHolder(final int position) {
                            return new ViewHolderBase<LeaguesRankEntity>() {

                                        LinearLayout mllRankType;
                                        GradientTextView mTextTurn;
                                        TextView mTextType;
                                        TextView mTextType_ZH;
                                        TextView mTextValue;
                                        TextView mTeamName;
                                        TextView mTeamName_ZH;
                                        ImageView mTeamIcon;

                                        @Override
                                        public View createView(LayoutInflater layoutInflater, int type) {
                                            View convertView = null;
                                            logger.i("postion == " + position + "    type =" + type);
                                            // Row 0 inflates the table layout (matchday, value,
                                            // icon); every other row inflates the category layout.
                                            // Fields not found in the chosen layout stay null,
                                            // which is why showData only touches mTextTurn at
                                            // position 0 and the type and team fields elsewhere.
                                            if (position == 0) {
                                                // Inflating with a null parent means the layout
                                                // params on the item layout's root are not applied.
                                                convertView = layoutInflater.inflate(R.layout.list_item_leagues_table, null);
                                                mllRankType = ButterKnife.findById(convertView, R.id.rl_leagues_table);
                                                mTextTurn = ButterKnife.findById(convertView, R.id.txt_turn);
                                                mTextValue = ButterKnife.findById(convertView, R.id.txt_integral);
                                                mTeamIcon = ButterKnife.findById(convertView, R.id.img_team);
                                            } else {
                                                convertView = layoutInflater.inflate(R.layout.list_item_leagues, null);
                                                mllRankType = ButterKnife.findById(convertView, R.id.ll_rank_type);
                                                mTextType = ButterKnife.findById(convertView, R.id.txt_type);
                                                mTextType_ZH = ButterKnife.findById(convertView, R.id.txt_type_zh);
                                                mTextValue = ButterKnife.findById(convertView, R.id.txtValue);
                                                mTeamName = ButterKnife.findById(convertView, R.id.txt_team);
                                                mTeamName_ZH = ButterKnife.findById(convertView, R.id.txt_team_zh);
                                                mTeamIcon = ButterKnife.findById(convertView, R.id.img_team);
                                            }

                                            return convertView;
                                        }

                                        @Override
                                        public void showData(final int position, final LeaguesRankEntity itemData) {

                                            // A null item leaves the inflated row blank and
                                            // without click listeners.
                                            if(itemData != null){
                                                if (position == 0) {
                                                    // parseInt throws NumberFormatException when the
                                                    // matchday is not a decimal integer, for example
                                                    // when it is null.
                                                    mCurrentTurn = Integer.parseInt(itemData.getMatchday());
                                                    mTextTurn.setText(itemData.getMatchday());
                                                } else {
                                                    // Positions 13 and 14 get fixed red and yellow card
                                                    // labels instead of the item's names;
                                                    // readyGoRankActivity opens the cards ranking for
                                                    // exactly these two positions, with Red set to 1 and
                                                    // 0.
                                                    if (position == 13) {
                                                        mTextType_ZH.setText("红牌");
                                                        mTextType.setText("Red");
                                                    } else if (position == 14) {
                                                        mTextType_ZH.setText("黄牌");
                                                        mTextType.setText("Yellow");
                                                    } else {
                                                        mTextType_ZH.setText(itemData.getRankName_zh());
                                                        mTextType.setText(itemData.getRankName());

                                                    }
                                                    mTeamName.setText(itemData.getTeamName());
                                                    mTeamName_ZH.setText(itemData.getTeamName_zh());
                                                }
                                                // Every row, including row 0, loads its team icon,
                                                // showing the placeholder until the image arrives.
                                                Glide.with(mContext).load(itemData.getTeamIcon())
                                                        .fitCenter().placeholder(R.drawable.ic_logo_loading).into(mTeamIcon);
                                                // The listener captures this row's entity, so the
                                                // team info screen receives the exact item shown.
                                                mTeamIcon.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        goToTeamInfo(itemData);
                                                    }
                                                });

                                                // Position 2 maps to the possession ranking in
                                                // readyGoRankActivity, so a value of 55 is shown as
                                                // "55%"; every other row shows the bare value.
                                                if(position == 2) {
                                                    mTextValue.setText(itemData.getValue() + "%");
                                                } else {
                                                    mTextValue.setText("" + itemData.getValue());
                                                }
                                                // Both layouts carry a clickable container
                                                // (rl_leagues_table or ll_rank_type), so this is
                                                // null only when the layout lacks that id.
                                                if(mllRankType != null) {
                                                    mllRankType.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                           logger.i("onClick = " + position);
                                                            // The position travels in the message bundle under
                                                            // "position", the same key handleMessage reads, so
                                                            // readyGoRankActivity runs when the Handler delivers
                                                            // the message rather than inside this listener.
                                                            Message msg = new Message();
                                                            msg.what = MESSAGE_GOTO_RANK;
                                                            Bundle date = new Bundle();
                                                            date.putInt("position", position);
                                                            msg.setData(date);
                                                            msgHander.sendMessage(msg);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    };
                                }
                            }) {
                        @Override
                        public int getItemViewType(int position) {
                            LeaguesRankEntity entity = mListViewAdapter.getDataList().get(position);
                            int value = entity.getRankType();
                            if(value == 1) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }

                        @Override
                        public int getViewTypeCount() {
                            return 2;
                        }
                    };
        mListViewAdapter.forceCreateView(true);
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        // The list view displays the wrapper, not mListViewAdapter directly.
        mListView.setAdapter(mMultiItemRowListAdapter);
        // Paging is off: onLoadMore does nothing, and addMoreListData turns it off again after any
        // non-empty page.
        mListView.setCanLoadMore(false);
        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setRefreshStyle(0);
        mBtnSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle extras = new Bundle();
                // The schedule screen gets the matchday last read from row 0, or 0 if row 0 has
                // not been shown yet.
                extras.putInt("Leagues_Turn", mCurrentTurn);
                readyGo(LeaguesScheduleActivity.class, extras);
                logger.i("进入赛程");
            }
        });
        // Passing this as the callback routes every message to handleMessage below.
        msgHander = new Handler(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_GOTO_RANK:
                readyGoRankActivity(msg.getData().getInt("position"));
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well; a plain Handler does
        // nothing there.
        return false;
    }

    @Override
    public void showError(String msg) {
        // The check skips the spinner when the views are already unbound, but the error view is
        // still shown.
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Retry reloads straight away, skipping the delay that onRefresh adds.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLeaguesListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, "", false);
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // With the views unbound nothing is loaded at all; otherwise the load starts 500 ms later
        // on the layout's message queue.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLeaguesListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, "", false);
                }
            }, 500);

        }
    }

    @Override
    public void refreshListData(ResponseListEntity<LeaguesRankEntity> responseListEntity) {
        // The spinner stops before the data is checked, so it also stops when the response is null
        // or empty.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if(responseListEntity != null) {
            // A null or empty list keeps the rows already shown; a non-empty one replaces them
            // all, for example 15 old rows become the 15 new ones.
            if (responseListEntity.getList() != null && !responseListEntity.getList().isEmpty()) {
                if (mListViewAdapter != null) {
                    mListViewAdapter.getDataList().clear();
                    mListViewAdapter.getDataList().addAll(responseListEntity.getList());

                    mListViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void addMoreListData(ResponseListEntity<LeaguesRankEntity> responseListEntity) {
        if (mListView != null) {
            // The load-more indicator is cleared first, whatever the response holds.
            mListView.onLoadMoreComplete();
        }
        if(responseListEntity != null) {
            if (responseListEntity.getList() != null && !responseListEntity.getList().isEmpty()) {
                if (mListViewAdapter != null) {
                    // Rows are appended to the existing list, not swapped in as in
                    // refreshListData.
                    mListViewAdapter.getDataList().addAll(responseListEntity.getList());
                }
                mListView.setCanLoadMore(false);
            }
        }
    }

    @Override
    public void navigateToNewsDetail(int position, LeaguesRankEntity entity) {

    }

    private void readyGoRankActivity(int position) {
        // Positions 0 to 14 each open one ranking screen, and any other position opens nothing.
        // The two chains cover 0–6 and 7–14, so at most one branch runs for a given position.
        if (position == 0) {
            readyGo(LeaguesIntegralRankActivity.class);
        } else if (position == 1) {
            readyGo(LeaguesGoalsRankActivity.class);
        } else if (position == 2) {
            readyGo(LeaguesPossessionRankActivity.class);
        } else if (position == 3) {
            readyGo(LeaguesConcededRankActivity.class);
        } else if (position == 4) {
            readyGo(LeaguesShotRankActivity.class);
        } else if (position == 5) {
            readyGo(LeaguesPassRankActivity.class);
        } else if (position == 6) {
            readyGo(LeaguesCrossRankActivity.class);
        }

        if (position == 7) {
            readyGo(LeaguesDribbleRankActivity.class);
        } else if (position == 8) {
            readyGo(LeaguesClearanceRankActivity.class);
        } else if (position == 9) {
            readyGo(LeaguesHeaderRankActivity.class);
        } else if (position == 10) {
            readyGo(LeaguesTacklesRankActivity.class);
        } else if (position == 11) {
            readyGo(LeaguesSavesRankActivity.class);
        } else if (position == 12) {
            readyGo(LeaguesFoulsRankActivity.class);
        } else if (position == 13) {
            Bundle extra = new Bundle();
            // Red is 1 for the red-card row and 0 for the yellow-card row, matching the labels set
            // in showData for positions 13 and 14.
            extra.putInt("Red", 1);
            readyGo(LeaguesCardsRankActivity.class, extra);
        } else if (position == 14) {
            Bundle extra = new Bundle();
            extra.putInt("Red", 0);
            readyGo(LeaguesCardsRankActivity.class, extra);
        }
    }

    private void goToTeamInfo(LeaguesRankEntity info) {
        Bundle extras = new Bundle();
        // The whole row entity is passed as a Parcelable under "TeamInfo", not just its team
        // fields.
        extras.putParcelable("TeamInfo", info);
        readyGo(TeamInfoActivity.class, extras);
    }
}
