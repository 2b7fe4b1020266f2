/*
 * Shows a pre-match outlook for the match that CurrentMatchData currently holds. The outlook has
 * three parts: a league table of the two teams, a form line chart for each team, and side-by-side
 * team and player stat comparisons. initViewsAndEvents builds the presenter and the three list
 * adapters and sets up the charts. onFirstUserVisible, or a pull-to-refresh, then asks the
 * presenter to load data for the match's game id. The presenter answers through the CommonView
 * callbacks. refreshListData fills the adapters and charts and makes the content visible. The
 * adapters and mMatchEntity are created in initViewsAndEvents, and the load callbacks read them,
 * so it must run before any load starts.
 */
package com.galrifen.qtfootball.ui.fragment.livematch;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.CompareDataEntity;
import com.galrifen.qtfootball.bean.MatchEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesIntegralRankEntity;
import com.galrifen.qtfootball.bean.match.ComparePlayerStatEntity;
import com.galrifen.qtfootball.bean.match.MatchProspectiveHashEntity;
import com.galrifen.qtfootball.bean.match.MatchResult;
import com.galrifen.qtfootball.bean.match.PlayerStatEntity;
import com.galrifen.qtfootball.bean.match.TeamStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.match.MatchProspectivePresenterImpl;
import com.galrifen.qtfootball.ui.base.BaseFragment;
import com.galrifen.qtfootball.utils.StringUtils;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.CommonView;
import com.galrifen.qtfootball.view.valuebar.ValueBar;
import com.galrifen.qtfootball.view.valuebar.colors.RedToGreenFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Acts as the presenter's view, through CommonView, and as the pull layout's refresh listener.
 * Both roles lead to a single loadListData call.
 */
public class MatchProspectiveFragment extends BaseFragment implements CommonView<MatchProspectiveHashEntity>, PullRefreshLayout.OnRefreshListener {

    @Bind(R.id.match_team_current_data)
    ListView mMatchTeamList;
    @Bind(R.id.match_team_compare)
    ListView mTeamCompareList;
    @Bind(R.id.match_player_compare)
    ListView mPlayerCompareList;
    @Bind(R.id.txt_home_name)
    TextView mHomeName;
    @Bind(R.id.txt_away_name)
    TextView mAwayName;
    @Bind(R.id.chart_team2)
    LineChart mChartTeam2;
    @Bind(R.id.chart_team1)
    LineChart mChartTeam1;
    /**
     * This is the match snapshot taken from CurrentMatchData at view setup. Its game id picks the
     * data to load, and its home and away names label the headers.
     */
    private MatchEntity mMatchEntity;

    @Bind(R.id.txt_team1_name)
    TextView mTeam1Name;
    @Bind(R.id.txt_team2_name)
    TextView mTeam2Name;

    @Bind(R.id.match_loading_target_view)
    ScrollView mScrollView;

    /**
     * Each ListViewDataAdapter holds the rows and the view holder logic. Its
     * MultiItemRowListAdapter wraps it to feed the ListView. refreshListData and the update
     * methods change only the inner data lists and then notify the inner adapter.
     */
    private ListViewDataAdapter<LeaguesIntegralRankEntity> mListViewAdapter = null;
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<CompareDataEntity> mCompareListViewAdapter = null;
    private MultiItemRowListAdapter mCompareMultiItemRowListAdapter = null;
    private ListViewDataAdapter<ComparePlayerStatEntity> mPlayerStatListViewAdapter = null;
    private MultiItemRowListAdapter mPlayerStatMultiItemRowListAdapter = null;
    /**
     * Created in initViewsAndEvents with this fragment as its view. Any load call made before that
     * would fail.
     */
    private MatchProspectivePresenterImpl mPresenter;
    @Bind(R.id.fragment_match_prospective_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;


    /**
     * Runs the first load only when the fragment first becomes visible to the user. A second visit
     * triggers no reload, because onUserVisible is empty.
     */
    @Override
    protected void onFirstUserVisible() {
        if (NetUtils.isNetworkConnected(mContext)) {
            // Posting through the refresh layout delays the load by 200 ms and runs it on the UI
            // thread after the current frame.
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), false);
                }
            }, 200);
        }else {
            // With no network, it shows the base fragment's error view. Tapping it restores the
            // normal content and takes the same path as a pull-to-refresh.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restore();
                    onRefresh();
                }
            });
        }

    }

    /**
     * The message argument is ignored. The user always sees the same server-busy toast, and the
     * spinner is stopped first.
     */
    @Override
    public void showError(String message) {
        // The null check matters because the callback can arrive after unbind has cleared the
        // bound views.
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        showToast(getString(R.string.server_busy_1));
    }

    /**
     * Only the refresh spinner shows loading state. msg is not displayed.
     */
    @Override
    public void showLoading(String msg) {
        if (null !=mSwipeRefreshLayout ) {
            mSwipeRefreshLayout.setRefreshing(true);
        }

    }

    @Override
    public void hideLoading() {
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    /**
     * The base fragment shows its loading and error states over the pull-refresh layout, which
     * wraps the whole content.
     */
    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    /**
     * The order matters here. The match must be read before the name labels and initData use it,
     * and the adapters must exist before any load can call refreshListData.
     */
    @Override
    protected void initViewsAndEvents() {
        mPresenter = new MatchProspectivePresenterImpl(mContext, this);
        mMatchEntity = CurrentMatchData.getInstance().getMatchEntity();

        mAwayName.setText(mMatchEntity.getAwayTeamNameZh());
        mHomeName.setText(mMatchEntity.getHomeTeamNameZh());


        initRankList();
        initChart();
        initData();


        // Content stays hidden until refreshListData has real data. If no load ever succeeds, only
        // the refresh layout and the base states are shown.
        mScrollView.setVisibility(View.INVISIBLE);

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Builds the team comparison list and the player comparison list. Each row of the team list
     * draws two bars that grow away from the centre, one per team.
     */
    private void initData() {
        mCompareListViewAdapter = new ListViewDataAdapter<CompareDataEntity>(new ViewHolderCreator<CompareDataEntity>() {
            @Override
            public ViewHolderBase<CompareDataEntity> createViewHolder(int position) {
                return new ViewHolderBase<CompareDataEntity>() {

                    TextView mTeamValue1;
                    TextView mTeamValue2;
                    TextView mTeamCompareName;
                    ValueBar mTeamValueBar1;
                    ValueBar mTeamValueBar2;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int n) {
                        // Inflating with a null parent means the row's root layout parameters are
                        // not applied from a parent. The list supplies default ones instead.
                        View convertView = layoutInflater.inflate(R.layout.list_item_match_team_compare, null);

                        mTeamValue1 = ButterKnife.findById(convertView, R.id.team1_value);
                        mTeamValueBar1 = ButterKnife.findById(convertView, R.id.valuebar1);
                        mTeamCompareName = ButterKnife.findById(convertView, R.id.txtCompareName);
                        mTeamValueBar2 = ButterKnife.findById(convertView, R.id.valuebar2);
                        mTeamValue2 = ButterKnife.findById(convertView, R.id.team2_value);


                        // The home bar is reversed and rounded on side 1, and the away bar is not
                        // reversed and is rounded on side 2. Together the two bars sit mirrored
                        // around the stat name.
                        mTeamValueBar1.setRevert(true);
                        mTeamValueBar1.setDrawMinMaxText(false);
                        mTeamValueBar1.setDrawValueText(false);
                        mTeamValueBar1.setInterval(1.0f);
                        mTeamValueBar1.setDrawBorder(false);
                        mTeamValueBar1.setValueTextSize(14.0f);
                        mTeamValueBar1.setMinMaxTextSize(16.0f);
                        mTeamValueBar1.setColorFormatter(new RedToGreenFormatter());
                        mTeamValueBar1.setOverlayColor(Color.BLACK);

                        mTeamValueBar1.setTouchEnabled(false);
                        mTeamValueBar1.setRound(true);
                        mTeamValueBar1.setRoundSize(10.0f);
                        mTeamValueBar1.setRoundDirect(1);

                        mTeamValueBar2.setRevert(false);
                        mTeamValueBar2.setDrawMinMaxText(false);
                        mTeamValueBar2.setDrawValueText(false);
                        mTeamValueBar2.setInterval(1.0f);
                        mTeamValueBar2.setDrawBorder(false);
                        mTeamValueBar2.setValueTextSize(14.0f);
                        mTeamValueBar2.setMinMaxTextSize(16.0f);
                        mTeamValueBar2.setColorFormatter(new RedToGreenFormatter());
                        mTeamValueBar2.setOverlayColor(Color.BLACK);

                        mTeamValueBar2.setTouchEnabled(false);
                        mTeamValueBar2.setRound(true);
                        mTeamValueBar2.setRoundSize(10.0f);
                        mTeamValueBar2.setRoundDirect(2);


                        return convertView;
                    }

                    @Override
                    public void showData(int position, CompareDataEntity itemData) {

                        // Type id 2 values are shown with a percent sign, and all other types show
                        // the plain rounded number.
                        if (itemData.getTypeId() == 2) {
                            mTeamValue1.setText(StringUtils.getRoundDouble(itemData.getValue1()) + "%");
                            mTeamValue2.setText(StringUtils.getRoundDouble(itemData.getValue2()) + "%");
                        } else {
                            mTeamValue1.setText(StringUtils.getRoundDouble(itemData.getValue1()));
                            mTeamValue2.setText(StringUtils.getRoundDouble(itemData.getValue2()));
                        }

                        mTeamCompareName.setText(itemData.getTypeName());
                        //数据高低改变进度条颜色
                        mTeamCompareName.setBackgroundColor(getResources().getColor(R.color.second_gray));
                        // The larger value gets the yellow bar and the smaller one white, and a
                        // tie makes both bars white. For example, 12 against 7 makes the home bar
                        // yellow.
                        if (itemData.getValue1() > itemData.getValue2()) {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.main_yellow_color));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.white));
                        } else if (itemData.getValue1() == itemData.getValue2()) {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.white));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.white));
                        } else {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.white));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.main_yellow_color));
                        }

                        // Both bars share the range 0 to value1 + value2, so their lengths show
                        // each team's share of the total. For example, values 30 and 10 give a max
                        // of 40, and the bars fill to 75% and 25%. If both values are 0, the range
                        // is 0 to 0.
                        mTeamValueBar1.setMinMax(0, itemData.getValue1() + itemData.getValue2());
                        mTeamValueBar2.setMinMax(0, itemData.getValue1() + itemData.getValue2());

                        // Each bar animates from 0 to its own value over 1500 ms, every time the
                        // row is bound.
                        mTeamValueBar1.animate(0, itemData.getValue1(), 1500);
                        mTeamValueBar2.animate(0, itemData.getValue2(), 1500);
                    }
                };
            }
        });
        mCompareMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mCompareListViewAdapter, 1, 0);
        mTeamCompareList.setAdapter(mCompareMultiItemRowListAdapter);

        mPlayerStatListViewAdapter = new ListViewDataAdapter<ComparePlayerStatEntity>(new ViewHolderCreator<ComparePlayerStatEntity>() {
            @Override
            public ViewHolderBase<ComparePlayerStatEntity> createViewHolder(int position) {
                return new ViewHolderBase<ComparePlayerStatEntity>() {

                    TextView mTextStatName;
                    TextView mPlayer1Name;
                    TextView mPlayer1Value;
                    TextView mPlayer2Name;
                    TextView mPlayer2Value;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int n) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_match_player_compare, null);

                        mTextStatName = ButterKnife.findById(convertView, R.id.txt_stats_name);
                        mPlayer1Name = ButterKnife.findById(convertView, R.id.txt_player_name1);
                        mPlayer1Value = ButterKnife.findById(convertView, R.id.txt_player_value1);
                        mPlayer2Name = ButterKnife.findById(convertView, R.id.txt_player_name2);
                        mPlayer2Value = ButterKnife.findById(convertView, R.id.txt_player_value2);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, ComparePlayerStatEntity itemData) {
                        // The stat name background alternates by position: even rows (0, 2, …) are
                        // yellow and odd rows are gray.
                        if (position % 2 == 0) {
                            mTextStatName.setBackgroundColor(getResources().getColor(R.color.main_yellow_color));
                        } else {
                            mTextStatName.setBackgroundColor(getResources().getColor(R.color.second_gray));
                        }
                        // The home and away players come from the same comparison entry. Their
                        // value is joined to "" to turn the number into text.
                        mPlayer1Name.setText(itemData.getHomePlayer().getPlayerNameZh());
                        mPlayer1Value.setText("" + itemData.getHomePlayer().getValue());
                        mPlayer2Name.setText(itemData.getAwayPlayer().getPlayerNameZh());
                        mPlayer2Value.setText("" + itemData.getAwayPlayer().getValue());

                        // The stat label comes from the home player's type name. The away player
                        // is assumed to hold the same stat type.
                        mTextStatName.setText(itemData.getHomePlayer().getTypeNameZh());

                    }
                };
            }
        });

        // The player comparison headers use the same home and away names as the match header.
        mTeam1Name.setText(mMatchEntity.getHomeTeamNameZh());
        mTeam2Name.setText(mMatchEntity.getAwayTeamNameZh());
        mPlayerStatMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mPlayerStatListViewAdapter, 1, 0);
        mPlayerCompareList.setAdapter(mPlayerStatMultiItemRowListAdapter);

    }

    /**
     * Builds the table of the two teams' league standings. Each row shows rank, name, rounds,
     * wins, draws, losses, goals for and against, goal difference and points.
     */
    private void initRankList() {
        mListViewAdapter = new ListViewDataAdapter<LeaguesIntegralRankEntity>(new ViewHolderCreator<LeaguesIntegralRankEntity>() {
            @Override
            public ViewHolderBase<LeaguesIntegralRankEntity> createViewHolder(int position) {
                return new ViewHolderBase<LeaguesIntegralRankEntity>() {

                    TextView mRank;
                    TextView mName;
                    TextView mTurn;
                    TextView mWin;
                    TextView mTied;
                    TextView mLose;
                    TextView mScoreAndLost;
                    TextView mGoalDiff;
                    TextView mIntergal;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int n) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_match_team_current, null);
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mName = ButterKnife.findById(convertView, R.id.txt_name);
                        mTurn = ButterKnife.findById(convertView, R.id.txt_number);
                        mWin = ButterKnife.findById(convertView, R.id.txt_win);
                        mTied = ButterKnife.findById(convertView, R.id.txt_tied);
                        mLose = ButterKnife.findById(convertView, R.id.txt_lose);
                        mScoreAndLost = ButterKnife.findById(convertView, R.id.txt_scoreandlose);
                        mGoalDiff = ButterKnife.findById(convertView, R.id.txt_goaldifference);
                        mIntergal = ButterKnife.findById(convertView, R.id.txt_integral);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, LeaguesIntegralRankEntity itemData) {
                        mRank.setText("" + itemData.getRank());
                        mName.setText(itemData.getTeamName());
                        mTurn.setText("" + itemData.getRound());
                        mWin.setText("" + itemData.getWin());
                        mTied.setText("" + itemData.getTied());
                        mLose.setText("" + itemData.getLose());
                        // Goals scored and conceded are shown as one "for/against" string, such as
                        // 12 and 5 becoming "12/5".
                        mScoreAndLost.setText(itemData.getGoal() + "/" + itemData.getFumble());
                        mGoalDiff.setText("" + itemData.getGoaldiff());
                        mIntergal.setText("" + itemData.getIntegral());
                    }
                };
            }
        });
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mMatchTeamList.setAdapter(mMultiItemRowListAdapter);
    }

    /**
     * Turns both form charts into bare sparklines, with no description, legend, axes, grid lines
     * or touch. updatChart applies the same axis settings again after each new data set.
     */
    private void initChart() {

        mChartTeam1.setDescription("");
        mChartTeam1.setNoDataTextDescription("You need to provide data for the chart.");
        // The literal 00000000 is an int with value 0, which as an ARGB colour is fully
        // transparent, so the chart background shows through.
        mChartTeam1.setBackgroundColor(00000000);
        mChartTeam1.setGridBackgroundColor(00000000);

        mChartTeam2.setDescription("");
        mChartTeam2.setNoDataTextDescription("You need to provide data for the chart.");
        mChartTeam2.setBackgroundColor(00000000);
        mChartTeam2.setGridBackgroundColor(00000000);

        YAxis leftAxis1 = mChartTeam1.getAxisLeft();
        leftAxis1.setTextColor(ColorTemplate.getHoloBlue());
        // The left axis tops out at 2, which fits updatChart's mapping of results to y values of
        // result minus 1. The axis is still disabled, so it only sets scaling.
        leftAxis1.setAxisMaxValue(2);
        leftAxis1.setDrawGridLines(false);
        leftAxis1.setDrawAxisLine(false);
        leftAxis1.setLabelCount(3, true);
        leftAxis1.setEnabled(false);

        YAxis rightAxis1 = mChartTeam1.getAxisRight();
        rightAxis1.setEnabled(false);

        //横坐标轴
        mChartTeam1.getXAxis().setEnabled(false);

        Legend legend1 = mChartTeam1.getLegend();
        legend1.setEnabled(false);


        mChartTeam1.setTouchEnabled(false);

        YAxis leftAxis2 = mChartTeam2.getAxisLeft();
        leftAxis2.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis2.setAxisMaxValue(2);
        leftAxis2.setDrawGridLines(false);
        leftAxis2.setDrawAxisLine(false);
        leftAxis2.setLabelCount(3, true);
        leftAxis2.setEnabled(false);

        YAxis rightAxis2 = mChartTeam2.getAxisRight();
        rightAxis2.setEnabled(false);

        //横坐标轴
        mChartTeam2.getXAxis().setEnabled(false);

        Legend legend2 = mChartTeam2.getLegend();
        legend2.setEnabled(false);


        mChartTeam2.setTouchEnabled(false);
    }

    /**
     * The base fragment inflates this layout, and the ButterKnife bindings above refer to views
     * inside it.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_matchprospective;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Returning false keeps this fragment off the event bus, so onEventComming is never called for
     * it.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Success callback from the presenter. It stops the spinner first, so the spinner also stops
     * when the response is null and nothing else changes.
     */
    @Override
    public void refreshListData(MatchProspectiveHashEntity responseEntity) {
        logger.i("test ------ 2");
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        logger.i("test ------ 1");
        if (responseEntity != null) {
            //球队列表
            if (mListViewAdapter != null) {
                mListViewAdapter.getDataList().clear();
                // The table holds the home team's rows first, then the away team's, taken from the
                // "home" and "away" keys of the integral map.
                mListViewAdapter.getDataList().addAll((Collection) responseEntity.getIntergralMap().get("home"));
                mListViewAdapter.getDataList().addAll((Collection) responseEntity.getIntergralMap().get("away"));

                if (mMatchTeamList != null) {
                    // The helper runs before notifyDataSetChanged on the list that now holds the
                    // new rows.
                    ViewUtil.setListViewHeightBasedOnChildren(mMatchTeamList);
                    mListViewAdapter.notifyDataSetChanged();
                }
            }
            logger.i("test ------ 2");

            // Home results go into mChartTeam1 and away results into mChartTeam2, matching the
            // team1 and team2 name labels set in initData.
            updatChart(mChartTeam1, responseEntity.getResult().getHomeResult());
            updatChart(mChartTeam2, responseEntity.getResult().getAwayResult());
            updateTeamCompare((List) responseEntity.getTeamCompareMap().get("home"), (List) responseEntity.getTeamCompareMap().get("away"));
            logger.i("test ------ 3");

            updatePlayerCompare((List) responseEntity.getPlayerCompareMap().get("home"), (List) responseEntity.getPlayerCompareMap().get("away"));

            // Content becomes visible only after a non-null response has been applied.
            if (null != mScrollView) {
                mScrollView.setVisibility(View.VISIBLE);
            }
            logger.i("test ------ 4");
        }

    }

    /**
     * Draws one team's recent results as a single white line with yellow points. X labels are just
     * "0" to "n-1", and an empty list gives an empty data set.
     */
    private void updatChart(LineChart chart, List<MatchResult> listResult) {
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < listResult.size(); i++) {
            xVals.add("" + i);
        }

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        for (int i = 0; i < listResult.size(); i++) {
            // Each result is shifted down by 1. For example, results 1, 2 and 3 become y values 0,
            // 1 and 2, which matches the left axis maximum of 2.
            float val = (float) listResult.get(i).getResult() - 1;
            yVals1.add(new Entry(val, i));
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yVals1, "L");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(mContext.getResources().getColor(R.color.white));
        set1.setCircleColor(mContext.getResources().getColor(R.color.main_yellow_color));
        set1.setLineWidth(1f);
        set1.setCircleSize(3f);
        set1.setFillAlpha(65);
        set1.setFillColor(mContext.getResources().getColor(R.color.main_yellow_color));
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);
        // Transparent value text hides the number labels above each point, so only the line and
        // circles show.
        data.setValueTextColor(Color.TRANSPARENT);
        data.setValueTextSize(9f);

        // set data
        if (null != chart) {
            chart.setData(data);
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setTextColor(ColorTemplate.getHoloBlue());
            leftAxis.setAxisMaxValue(2);
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setLabelCount(3, true);
            leftAxis.setEnabled(false);

            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(false);

            //横坐标轴
            chart.getXAxis().setEnabled(false);

            Legend legend2 = chart.getLegend();
            legend2.setEnabled(false);


            chart.setTouchEnabled(false);
        }
    }

    /**
     * Pairs home and away team stats by index into one comparison entry per stat. If either list
     * is null or empty, nothing changes and the error is logged. The away list must have at least
     * as many entries as the home list, because get(n) would throw otherwise. Extra away entries
     * are ignored.
     */
    private void updateTeamCompare(List<TeamStatEntity> homeList, List<TeamStatEntity> awayList) {
        if (awayList == null || awayList.size() == 0 || homeList == null || homeList.size() == 0){
            logger.e("球队homeList与awayList不能为空，否则对比没有意思");
            return;
        }

        if (mCompareListViewAdapter != null) {
            List<CompareDataEntity> compareList = new ArrayList<CompareDataEntity>();
            for (int n = 0; n < homeList.size(); n++) {
                CompareDataEntity compareData = new CompareDataEntity();
                compareData.setTypeName(homeList.get(n).getTypeNameZh());
                // The type id is copied so that showData can choose the percent format for type 2.
                compareData.setTypeId(homeList.get(n).getTypeId());
                compareData.setValue1(homeList.get(n).getValue());
                compareData.setValue2(awayList.get(n).getValue());
                compareList.add(compareData);
            }

            // The adapter's rows are replaced only while the ListView is still bound. Otherwise
            // the built list is discarded.
            if (mTeamCompareList != null) {
                mCompareListViewAdapter.getDataList().clear();
                mCompareListViewAdapter.getDataList().addAll(compareList);
                ViewUtil.setListViewHeightBasedOnChildren(mTeamCompareList);
                mCompareListViewAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Pairs home and away player stats by index. It follows the same empty, null and length rules
     * as updateTeamCompare, and keeps the whole stat entities so that the row can read names,
     * values and type names.
     */
    private void updatePlayerCompare(List<PlayerStatEntity> homeList, List<PlayerStatEntity> awayList) {
        if (awayList == null || awayList.size() == 0 || homeList == null || homeList.size() == 0){
            logger.e("球员homeList与awayList不能为空，否则对比没有意思");
            return;
        }
        if (mPlayerStatListViewAdapter != null) {
            List<ComparePlayerStatEntity> compareList = new ArrayList<ComparePlayerStatEntity>();
            for (int n = 0; n < homeList.size(); n++) {
                ComparePlayerStatEntity compareData = new ComparePlayerStatEntity();
                compareData.setHomePlayer(homeList.get(n));
                compareData.setAwayPlayer(awayList.get(n));

                compareList.add(compareData);
            }

            // The old rows are cleared before the new ones are added, so repeated refreshes do not
            // pile up duplicate rows.
            if (mPlayerCompareList != null) {
                mPlayerStatListViewAdapter.getDataList().clear();
                mPlayerStatListViewAdapter.getDataList().addAll(compareList);
                ViewUtil.setListViewHeightBasedOnChildren(mPlayerCompareList);
                mPlayerStatListViewAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * Called by a pull on the refresh layout and by the network error retry. It uses the same
     * delayed load as the first visit.
     */
    @Override
    public void onRefresh() {

        if (NetUtils.isNetworkConnected(mContext)) {
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), false);
                }
            }, 200);
        }else {
            // Without a network, this path only stops the spinner that the pull started and shows
            // a toast. The current content stays on screen.
            showToast(getString(R.string.network_error));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
