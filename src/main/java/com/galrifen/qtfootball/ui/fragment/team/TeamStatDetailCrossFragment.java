/*
 * Shows a team's cross statistics: a total/avg_times value, a rank, an average cross length, a
 * success/fail pie chart, a success rate and a ranked player list. Loading starts the first time
 * the fragment becomes visible, when onClickRefresh asks a TeamPerStatPresenterImpl built with
 * this fragment as its view for data. refreshListData, the PerStatView callback, then fills the
 * text views, passes the two counts to setChartData and replaces the list rows. initViewsAndEvents
 * must run before any data arrives, because it styles and hides the chart and builds the adapters
 * that refreshListData writes into. The chart stays invisible and the list gone until a response
 * makes them visible.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.BaseRankEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamCrossStatInfoEntity;
import com.galrifen.qtfootball.presenter.impl.team.TeamPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

public class TeamStatDetailCrossFragment extends TeamBaseFragment implements PerStatView<TeamCrossStatInfoEntity> {


    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;

    @Bind(R.id.txt_value1)
    TextView mValue;

    @Bind(R.id.txt_rank1)
    TextView mRank;

    @Bind(R.id.txt_value2)
    TextView mCrossAveLength;


    @Bind(R.id.chart_type1)
    PieChart mChartType1;

    @Bind(R.id.txt_sucess_rate)
    TextView mPassSucessRate;


    @Bind(R.id.cross_list)
    ListView mRankList;
    private View mListHeader;



    /**
     * Holds the rank rows; refreshListData replaces its data list in place, so this must stay the
     * instance wrapped by mMultiItemRowListAdapter.
     */
    private ListViewDataAdapter<BaseRankEntity> mListViewAdapter = null;

    /**
     * Wraps mListViewAdapter with the arguments 1 and 0 and is the adapter the ListView actually
     * uses; created once in initList.
     */
    private MultiItemRowListAdapter mMultiItemRowListAdapter     = null;


    @Override
    protected void onFirstUserVisible() {
        // The first load happens here and onUserVisible is empty, so coming back to the fragment
        // later does not reload.
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {

        // The presenter field comes from the base fragment; it is created on the first refresh and
        // reused for every later one.
        if (mStatPresent == null) {
            mStatPresent = new TeamPerStatPresenterImpl<>(mContext, this);
        }

        // With no network the request is skipped and only an error message is shown; nothing
        // already on screen is cleared.
        if (NetUtils.isNetworkConnected(mContext)) {
            // Passes the fixed arguments 0, 8 and false with the team id; the dribbling fragment
            // passes 9 where this passes 8.
            mStatPresent.loadPerStatData(TAG_LOG,
                    Constants.EVENT_REFRESH_DATA,
                    0,
                    mTeamId,
                    8,
                    false);
        } else {
            showError(mContext.getString(R.string.network_error));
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
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {

        // A one-element array, so the styling loop runs once, for mChartType1.
        PieChart[] mChartList = {mChartType1};
        for (int i = 0; i < mChartList.length; i++)
        {
            // With percent values on, a success of 30 and a fail of 10 are drawn as slices of 75
            // and 25 percent of the circle.
            mChartList[i].setUsePercentValues(true);
            mChartList[i].setDescription("");
            mChartList[i].setDrawHoleEnabled(true);
            mChartList[i].setHoleColorTransparent(true);
            mChartList[i].setTransparentCircleColor(Color.WHITE);
            mChartList[i].setTransparentCircleAlpha(110);
            // Hole radius 50 and translucent ring radius 61 are percent of the chart radius in
            // MPAndroidChart, leaving an 11-point translucent band around the hole.
            mChartList[i].setHoleRadius(50f);
            mChartList[i].setTransparentCircleRadius(61f);
            mChartList[i].setDrawCenterText(false);
            mChartList[i].setRotationAngle(270);
            mChartList[i].setRotationEnabled(true);
            // Touch is off, so the chart ignores taps and drags and user input never highlights a
            // slice.
            mChartList[i].setTouchEnabled(false);
            mChartList[i].setHighlightPerTapEnabled(false);
            mChartList[i].animateY(1400, Easing.EasingOption.EaseInOutQuad);
            Legend l = mChartList[i].getLegend();
            l.setEnabled(false);
            // Kept invisible rather than gone, so the chart keeps its layout space until
            // setChartData shows it.
            mChartList[i].setVisibility(View.INVISIBLE);
        }


        initList();
    }


    /**
     * Builds the rank list. Each row inflates list_teamstat_goal_item and shows one
     * BaseRankEntity's ranking, total and player_name_zh. The header gets its label text before it
     * is added to the list, and the list is hidden until refreshListData has rows for it.
     */
    private void initList() {

        mListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<BaseRankEntity>() {
            @Override
            public ViewHolderBase<BaseRankEntity> createViewHolder(int position) {
                return new ViewHolderBase<BaseRankEntity>() {

                    TextView mRank;
                    TextView mGoalNumber;
                    TextView mPlayerName;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int position) {
                        View convertView = layoutInflater.inflate(R.layout.list_teamstat_goal_item, null);

                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mGoalNumber = ButterKnife.findById(convertView, R.id.txt_goalnumber);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_playername);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, BaseRankEntity itemData) {


                        // Only odd positions get the gray rank background; the branch leaves even
                        // positions unchanged.
                        if (position%2 == 1) {
                            ViewCompat.setBackground(mRank, getResources()
                                    .getDrawable(R.color.second_gray));
                        }
                        // Appending "" turns the numeric ranking and total into strings for
                        // setText.
                        mRank.setText(itemData.getRanking()+ "");
                        mGoalNumber.setText(itemData.getTotal()+ "");
                        mPlayerName.setText(itemData.getPlayer_name_zh());
                    }
                };
            }
        });
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_teamstat_pass, null);
        TextView mPassTypeName = ((TextView) mListHeader.findViewById(R.id.txt_typename));
        mPassTypeName.setText("传中总数");
        // The header is added before setAdapter is called.
        mRankList.addHeaderView(mListHeader);
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mRankList.setAdapter(mMultiItemRowListAdapter);
        mRankList.setVisibility(View.GONE);
    }


    /**
     * Fills a chart with fixed values, not fetched data: 12 and 7 labelled 左 and 右, plus 8 as a
     * third slice when number is above 2. Colors run yellow, then golden only for three slices,
     * then blue, so with three slices golden falls on the second slice and blue on the third.
     */
    private void setData(PieChart mChart, int number) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        yVals1.add(new Entry((float) (12), 0));
        yVals1.add(new Entry((float) (7), 1));

        if (number > 2)
            yVals1.add(new Entry((float) (8), 2));

        ArrayList<String> xVals = new ArrayList<String>();

        xVals.add("左");
        xVals.add("右");

        if (number > 2)
            xVals.add("右");

        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setSliceSpace(0f);

        dataSet.setColor(android.R.color.holo_red_light);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.piechar_yellow));
        if (number > 2)
            colors.add(getResources().getColor(R.color.piechar_golden));
        colors.add(getResources().getColor(R.color.piechar_blue));

        dataSet.setColors(colors);

        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());

        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();


        // Slice labels and value text are switched off after setData, because the loop below reads
        // the data sets back from the chart, so the chart shows only colored slices.
        mChart.setDrawSliceText(false);

        for (DataSet<?> set : ((PieData) mChart.getData()).getDataSets()) {
            set.setDrawValues(false);
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatdetail_cross;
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
    public void refreshListData(ResponsePerStatEntity<TeamCrossStatInfoEntity> responseListEntity) {

        // Returns without touching any view when the response or its stat payload is null.
        if (null == responseListEntity || null == responseListEntity.getStatData()) {
            return;
        }

        TeamCrossStatInfoEntity statEntity = responseListEntity.getStatData();

        // A null mFramelayout means the views are not bound (unbind nulls it), so the whole update
        // is dropped.
        if (null == mFramelayout) {
            return;
        }

        logger.i("PieChart   init ------ 3");

        // Joins total and avg_times with a slash; for example 120 and 4 show as 120/4.
        mValue.setText(statEntity.getTotal() + "/" + statEntity.getAvg_times());
        mRank.setText(RankNumber2En.getEnglishNumber(statEntity.getRanking()));
        mCrossAveLength.setText(statEntity.getAverage_length() + "m");

        // Exactly two slices, success then fail; this order matches the first two labels in
        // strItems and the chart1_ll1 and chart1_ll2 rows set below.
        List<Integer> charData = new ArrayList<Integer>();
        charData.add(statEntity.getTotal_pass_success());
        charData.add(statEntity.getTotal_pass_fail());

        // setChartData reads one label per value, so with two values only the first two labels
        // here are used.
        List<String> strItems = new ArrayList<>();
        strItems.add("成功");
        strItems.add("未成功");
        strItems.add("未成功");
        strItems.add("未成功");

        setChartData(mChartType1,charData,strItems);

        ((TextView)ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type)).setText("成功");
        ((TextView)ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value)).setText("" +statEntity.getTotal_pass_success());

        ((TextView)ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.type)).setText("未成功");
        ((TextView)ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.value)).setText("" +statEntity.getTotal_pass_fail());

        // The success average is shown as received, with a percent sign appended.
        mPassSucessRate.setText(statEntity.getTotal_success_avg()+ "%");


        // A null or empty cross5 leaves the previous rows in place, and leaves the list hidden if
        // it was never shown.
        if (null != statEntity.getCross5() && statEntity.getCross5().size() > 0) {
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(statEntity.getCross5());

            if (null != mRankList) {
                // The list is sized from its rows, then made visible, then the adapter is told its
                // data changed.
                ViewUtil.setListViewHeightBasedOnChildren(mRankList);
                mRankList.setVisibility(View.VISIBLE);
                mListViewAdapter.notifyDataSetChanged();
            }

        }

        logger.i("PieChart   init ------ 4");
    }


    /**
     * Builds a pie from charData with xItem.get(i) as the label of value i, so xItem needs at
     * least as many entries as charData or get throws. Two values are colored yellow then blue;
     * three are colored yellow, golden, blue. A null charData returns before the chart is touched,
     * leaving it invisible if nothing was set before.
     */
    private void setChartData(PieChart mChart,List<Integer> charData , List<String> xItem){

        if(charData == null ){
            return;
        }

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for(int i = 0 ;i<charData.size(); i++){
            yVals1.add(new Entry((float) charData.get(i), i));
            xVals.add(xItem.get(i));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "进球统计");
        dataSet.setSliceSpace(0f);

        dataSet.setColor(android.R.color.holo_red_light);
        colors.add(getResources().getColor(R.color.piechar_yellow));
        if (charData.size() > 2)
            colors.add(getResources().getColor(R.color.piechar_golden));
        colors.add(getResources().getColor(R.color.piechar_blue));

        dataSet.setColors(colors);

        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(xVals, dataSet);

        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        // The chart takes this data before drawing options are changed, since the loop below reads
        // the data sets back from the chart.
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.setDrawSliceText(false);
        for (DataSet<?> set : ((PieData) mChart.getData()).getDataSets()) {
            set.setDrawValues(false);
        }
        // This is the only place the chart becomes visible; invalidate then redraws it with the
        // new data.
        mChart.setVisibility(View.VISIBLE);
        mChart.invalidate();
    }

}
