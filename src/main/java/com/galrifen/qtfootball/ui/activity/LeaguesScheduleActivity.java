/*
 * Screen that lists one league round of matches at a time and lets the user step between rounds.
 * The starting round comes from the launching extras, and a value of 0 means the first response
 * decides it. Every load goes through onRefresh, which checks the network and then asks the
 * presenter for the current round after a short delay. The presenter answers through
 * refreshListData, which replaces the adapter's rows. Tapping a row hands the match back to the
 * presenter, and navigateToNewsDetail stores it in the shared match holder before opening the
 * match screen.
 */
package com.galrifen.qtfootball.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.MatchEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.MatchesListPresenter;
import com.galrifen.qtfootball.presenter.impl.MatchesListPresenterImpl;
import com.galrifen.qtfootball.ui.base.BaseActivity;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;
import com.galrifen.qtfootball.utils.DateUtil;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.QtListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联赛完整赛程，按轮次切换显示
 */
public class LeaguesScheduleActivity extends BaseActivity implements QtListView<MatchEntity>, PullRefreshLayout.OnRefreshListener {
    // 分页
    @Bind(R.id.activity_leagues_schedule_list_view)
    LoadMoreListView mListView;
    @Bind(R.id.fragment_matchs_schedule_list_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    // 点击上一轮下一轮
    @Bind(R.id.btn_pre_turn)
    ImageButton mBtnPreTurn;
    @Bind(R.id.btn_next_turn)
    ImageButton mBtnNextTurn;
    @Bind(R.id.txt_current_turn)
    TextView mTextTurn;
    @Bind(R.id.rl_next_and_pre)
    RelativeLayout mRlNext2Pre;


    private Logger logger = Logger.getLogger(LeaguesScheduleActivity.class);

    /**
     * Round shown on screen; 0 means no round is chosen yet, and the previous and next buttons
     * keep it within 1 to 38.
     */
    private int                     nCurrentTurn             = 0;
    private MatchesListPresenter    mMatchsListPresenter     = null;
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<MatchEntity> mListViewAdapter = null;

    /**
     * Keyed by round number.
     */
    private Map<Integer, List<MatchEntity>> mMatchSchedule = new HashMap<Integer, List<MatchEntity>>();

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Home closes the screen; share runs shareImage and still passes the item on, so the result
     * comes from the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bResult = false;
        if(item.getItemId() == android.R.id.home) {
            finish();
            bResult = true;
        }
        else if(item.getItemId() == R.id.action_share) {
            shareImage();
            bResult = super.onOptionsItemSelected(item);
        }
        else {
            bResult = super.onOptionsItemSelected(item);
        }
        return bResult;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt yields 0 when the key is absent, which leaves the round unset until
        // refreshListData picks it from the data.
        nCurrentTurn = extras.getInt("Leagues_Turn");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_leagues_schedule;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    /**
     * The loading and error views provided by the base class are placed over the pull-to-refresh
     * layout.
     */
    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    /**
     * The null checks cover calls that arrive before the views are bound or after they are
     * cleared; only the pull-to-refresh spinner is used as the loading indicator.
     */
    @Override
    public void showLoading(String msg) {
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Order matters here: the buttons and adapter are set up, the presenter is created, and only
     * then is onRefresh called, because its delayed task uses the presenter.
     */
    @Override
    protected void initViewsAndEvents() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setTitle("");
        mBtnPreTurn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back one round and clamps at 1. For example, from round 1 the count drops
                // to 0, is reset to 1, and the previous button is disabled. The next button is
                // always re-enabled because moving back leaves room to go forward.
                --nCurrentTurn;
                if(nCurrentTurn < 1) {
                    nCurrentTurn = 1;
                    mBtnPreTurn.setEnabled(false);
                }
                mBtnNextTurn.setEnabled(true);
                mTextTurn.setText(String.format("第%d轮", nCurrentTurn));
                onRefresh();
            }
        });
        mBtnNextTurn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the previous button with an upper limit of 38. For example, going from
                // round 37 gives 38, which disables the next button. Any higher value is pulled
                // back to 38.
                ++nCurrentTurn;
                if(nCurrentTurn >= 38) {
                    nCurrentTurn = 38;
                    mBtnNextTurn.setEnabled(false);
                }
                mBtnPreTurn.setEnabled(true);
                mTextTurn.setText(String.format("第%d轮", nCurrentTurn));
                onRefresh();
            }
        });

        mListViewAdapter = new ListViewDataAdapter<MatchEntity>(new ViewHolderCreator<MatchEntity>() {
            @Override
            public ViewHolderBase<MatchEntity> createViewHolder(int position) {
                // Each row gets its own holder, which caches the six child views once in
                // createView so that showData only fills them in.
                return new ViewHolderBase<MatchEntity>() {
                    TextView  mTeam1Name;
                    TextView  mTeam2Name;
                    ImageView mTeam1Icon;
                    ImageView mTeam2Icon;
                    TextView  mMatchTime;
                    TextView  mMatchScore;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_leagues_schedule, null);
                        mTeam1Name = ButterKnife.findById(convertView, R.id.match_team1_name);
                        mTeam1Icon = ButterKnife.findById(convertView, R.id.match_team1_icon);
                        mTeam2Name = ButterKnife.findById(convertView, R.id.match_team2_name);
                        mTeam2Icon = ButterKnife.findById(convertView, R.id.match_team2_icon);
                        mMatchTime = ButterKnife.findById(convertView, R.id.txtMatchTime);
                        mMatchScore = ButterKnife.findById(convertView, R.id.txtMatchScore);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, MatchEntity itemData) {
                        mTeam1Name.setText(itemData.getHomeTeamName());
                        mTeam2Name.setText(itemData.getAwayTeamName());
                        Glide.with((Context) mContext)
                                .load(itemData.getHomeTeamIcon())
                                .fitCenter()
                                .into(mTeam1Icon);

                        Glide.with((Context) mContext)
                                .load(itemData.getAwayTeamIcon())
                                .fitCenter()
                                .into(mTeam2Icon);
                        String strScroe = "";

                        // A status of 0 shows "VS" in place of a score; any other status formats
                        // the home and away scores with the score string resource.
                        if(itemData.getMatchStatus() == 0) {
                            strScroe = "VS";
                        }
                        else {
                            strScroe = String.format(mContext.getResources().getString(R.string.leagues_schedule_score_format), itemData.getHomeScore(), itemData.getAwayScore());
                        }
                        mMatchScore.setText(strScroe);
                        // The match date arrives as "yyyy-MM-dd HH:mm:ss" and is shown as month,
                        // day and hour:minute.
                        String strDate = DateUtil.dateToString(DateUtil.stringtoDate(itemData.getMatchDate(), "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm");
                        mMatchTime.setText(strDate);
                    }
                };
            }
        });

        // The list receives this wrapper, not mListViewAdapter, so row data is always read from
        // mListViewAdapter's data list.
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);

        mListView.setAdapter(mMultiItemRowListAdapter);
        // 关闭加载更多功能
        mListView.setCanLoadMore(false);

        // When no round was passed, this shows round 0 until refreshListData replaces it with the
        // round from the data.
        mTextTurn.setText(String.format("第%d轮", nCurrentTurn));
        mMatchsListPresenter = new MatchesListPresenterImpl(mContext, this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        this.onRefresh();
        // The round bar stays hidden until a non-empty result arrives, so the buttons cannot
        // change the round before any data is shown.
        mRlNext2Pre.setVisibility(View.GONE);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks on positions that have no entry in the data list are ignored, which
                // avoids an index error.
                if(position >= 0 && position < mListViewAdapter.getDataList().size()) {
                    mMatchsListPresenter.onItemClickListener(position,
                            mListViewAdapter.getDataList().get(position));
                }
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void refreshListData(ResponseListEntity<MatchEntity> responseListEntity) {
        // The spinner is stopped before the early return, so an empty or failed result still ends
        // the refresh.
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A null or empty result returns here and leaves the previous round's rows on screen.
        if(responseListEntity == null || responseListEntity.getList() == null || responseListEntity.getList().isEmpty()) {
            return;
        }
        if(mListViewAdapter != null) {
            // The rows are cleared and refilled in place because the adapter and its wrapper share
            // this list.
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(responseListEntity.getList());
            mListViewAdapter.notifyDataSetChanged();
            ViewUtil.setListViewHeightBasedOnChildren(mListView);
            mRlNext2Pre.setVisibility(View.VISIBLE);
            // 未指定轮次时取返回数据的轮次
            if(nCurrentTurn == 0) {
                // The first match's round becomes the current round only when none was given, so
                // later loads keep whatever round the user picked.
                nCurrentTurn = responseListEntity.getList().get(0).getMatchRound();
                mTextTurn.setText(String.format("第%d轮", nCurrentTurn));
            }
        }
    }

    @Override
    public void addMoreListData(ResponseListEntity<MatchEntity> responseListEntity) {
    }

    @Override
    public void navigateToNewsDetail(int position, MatchEntity itemData) {
        // The match goes into the shared CurrentMatchData holder before MatchActivity starts,
        // since it is not passed as an extra.
        CurrentMatchData.getInstance().setMatchEntity(itemData);
        readyGo(MatchActivity.class);

    }

    @Override
    public void onRefresh() {
        // When there is no network, the error view is shown instead. Its retry listener restores
        // the normal view and calls onRefresh again, which checks the network once more.
        boolean bConnectedState = NetUtils.isNetworkConnected(mContext);
        if(bConnectedState) {
            if(mSwipeRefreshLayout != null) {
                // The task runs 200 ms later and reads nCurrentTurn at that moment, so two quick
                // button taps both load the latest round. If the refresh layout is null, nothing
                // is loaded.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMatchsListPresenter.loadListDatabyTurn(TAG_LOG, Constants.EVENT_REFRESH_DATA, nCurrentTurn, false);
                    }
                }, 200);
            }
        }
        else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restore();
                    onRefresh();
                }
            });
        }
    }
}
