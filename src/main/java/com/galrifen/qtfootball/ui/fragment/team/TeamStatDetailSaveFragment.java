/*
 * Shows a team's save statistics: a total/average value, a rank, two pie charts and a ranked
 * player list. initViewsAndEvents styles both charts the same way, seeds them with fixed slices
 * through setData and builds the list adapter. The first visible moment then triggers
 * onClickRefresh, which asks the presenter for data. The presenter calls back into
 * refreshListData, which rebuilds each chart from two counts via setChartData, writes the matching
 * label and value text beside each chart and replaces the list rows. Chart and list setup must
 * come before that callback, since it reuses the configured charts and the adapter.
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
import com.galrifen.qtfootball.bean.team.stat.TeamSaveStatInfoEntity;
import com.galrifen.qtfootball.presenter.impl.team.TeamPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 球队统计详情 扑救
 */

public class TeamStatDetailSaveFragment extends TeamBaseFragment implements PerStatView<TeamSaveStatInfoEntity> {

    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;
    @Bind(R.id.txt_value1)
    TextView mValue;
    @Bind(R.id.txt_rank1)
    TextView mRank;
    @Bind(R.id.chart_type1)
    PieChart mChartType1;
    @Bind(R.id.chart_type2)
    PieChart mChartType2;

    @Bind(R.id.save_list)
    ListView mRankList;

    /**
     * Owns the row data; refreshListData replaces its list in place, and the ListView is given the
     * MultiItemRowListAdapter that wraps it.
     */
    private ListViewDataAdapter<BaseRankEntity> mListViewAdapter = null; //列表适配器
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null; //列表适配器

    private View mListHeader; //listhead

    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // Created on first use and kept, so later refreshes reuse one presenter.
        if (this.mStatPresent == null) {
            this.mStatPresent = new TeamPerStatPresenterImpl(this.mContext, this);
        }
        // Only a connected device sends a request; offline, the network error text is shown
        // instead. The argument 13 is the one value that differs from the clearance screen's call,
        // which passes 10.
        if (NetUtils.isNetworkConnected(this.mContext)) {
            this.mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mTeamId, 13, false);
        } else {
            showError(this.mContext.getString(R.string.network_error));
        }
    }

    /**
     * Empty: returning to the page does not reload; only the first visibility or an explicit
     * refresh does.
     */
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

        // Both charts get identical styling, so later only their data differs.
        PieChart[] mChartList = new PieChart[]{mChartType1, mChartType2};

        for (int n = 0; n < mChartList.length; n++) {
            // Percent mode makes each slice's value its share of the total; with the seed values
            // 12 and 7 that is about 63.2% and 36.8%.
            mChartList[n].setUsePercentValues(true);
            mChartList[n].setDescription("");
            mChartList[n].setDrawHoleEnabled(true);
            mChartList[n].setHoleColorTransparent(true);

            mChartList[n].setTransparentCircleColor(Color.WHITE);
            mChartList[n].setTransparentCircleAlpha(110);

            // Hole radius 50 and transparent ring radius 61 are percentages of the chart radius.
            // This leaves an 11-point translucent band around the hole, drawn in white at alpha
            // 110 of 255.
            mChartList[n].setHoleRadius(50f);
            mChartList[n].setTransparentCircleRadius(61f);

            mChartList[n].setDrawCenterText(false);

            // Seeds the chart with two fixed slices so it draws something before real data
            // arrives; refreshListData later replaces this data.
            setData(mChartList[n], 100);
            mChartList[n].setRotationAngle(270);
            // enable rotation of the chart by touch
            mChartList[n].setRotationEnabled(true);
            // Touch is then turned off, so neither rotation nor tap highlighting reacts to the
            // user; the chart only plays its 1400 ms eased Y animation.
            mChartList[n].setTouchEnabled(false);
            mChartList[n].setHighlightPerTapEnabled(false);
            mChartList[n].animateY(1400, Easing.EasingOption.EaseInOutQuad);
            mChartList[n].getLegend().setEnabled(false);
        }

        // Runs after chart setup and before any load is requested, so the adapter exists when
        // refreshListData fills it.
        initList();
    }

    /**
     * 设置ADAPTERM
     */
    private void initList() {
        mListViewAdapter = new ListViewDataAdapter<BaseRankEntity>(new ViewHolderCreator<BaseRankEntity>() {
            @Override
            public ViewHolderBase<BaseRankEntity> createViewHolder(int position) {
                return new ViewHolderBase<BaseRankEntity>() {

                    TextView mGoalRank;
                    TextView mGoalNumber;
                    TextView mPlayerName;

                    @Override
                    public View createView(LayoutInflater layoutInflater,int type) {
                        View convertView = layoutInflater.inflate(R.layout.list_teamstat_goal_item, null);
                        mGoalRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mGoalNumber = ButterKnife.findById(convertView, R.id.txt_goalnumber);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_playername);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, BaseRankEntity itemData) {

                        // Alternating rows: positions 0, 2, 4 paint the rank cell gray and odd
                        // ones clear it, since a reused row view may still hold gray from an even
                        // position. Values are joined to an empty string so setText receives text
                        // rather than an int that Android would treat as a resource id.
                        if (position % 2 == 0) {
                            ViewCompat.setBackground(mGoalRank,getResources().getDrawable(R.color.second_gray));
                        } else {
                            ViewCompat.setBackground(mGoalRank, null);
                        }
                        mGoalRank.setText("" + itemData.getRanking());
                        mGoalNumber.setText("" + itemData.getTotal());
                        mPlayerName.setText(itemData.getPlayer_name_zh());
                    }

                };
            }
        });

        // The header is inserted before setAdapter, an order that older ListView versions enforce.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_teamstat_shot, null);
        TextView typeName = (TextView ) mListHeader.findViewById(R.id.txt_typename);
        typeName.setText("扑救总数");
        mRankList.addHeaderView(mListHeader);

        mMultiItemRowListAdapter = new MultiItemRowListAdapter(this.mContext, mListViewAdapter, 1, 0);
        mRankList.setAdapter(mMultiItemRowListAdapter);
    }

    /**
     * Builds a two-slice data set with fixed values 12 and 7 at x indices 0 and 1, colored yellow
     * then blue, and installs it on the chart. Value labels, slice text and highlights are all
     * switched off, so only the colored slices show.
     */
    private void setData(PieChart  chart,float range) {

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        // IMPORTANT: In a PieChart, no values (Entry) should have the same
        // xIndex (even if from different DataSets), since no values can be
        // drawn above each other.
        yVals1.add(new Entry(12, 0));
        yVals1.add(new Entry(7, 1));
        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("左");
        xVals.add("右");
        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setSliceSpace(0f);
        dataSet.setColor(android.R.color.holo_red_light);
        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(getResources().getColor(R.color.piechar_yellow));
        colors.add(getResources().getColor(R.color.piechar_blue));
        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.WHITE);
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        // highlightValues(null) clears any selection left from earlier data before invalidate
        // redraws.
        chart.setData(data);
        // undo all highlights
        chart.highlightValues(null);
        chart.invalidate();

        chart.setDrawSliceText(false);
        for (DataSet<?> set : chart.getData().getDataSets())
            set.setDrawValues(false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatdetail_save;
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


    /**
     * Returns quietly on a null response or stat block, and skips all view work once mFramelayout
     * has been cleared by unbind. Each chart gets two counts with labels at the same indices. For
     * example, 30 successful and 10 failed saves give slices of 75% and 25%, and the texts beside
     * the chart read 30 and 10.
     */
    @Override
    public void refreshListData(ResponsePerStatEntity<TeamSaveStatInfoEntity> responseListEntity) {
        if (responseListEntity == null || responseListEntity.getStatData() == null) {
            return;
        }
        TeamSaveStatInfoEntity teamSaveStatInfoEntity = responseListEntity.getStatData();
        if (mFramelayout != null) {
            mValue.setText(teamSaveStatInfoEntity.getTotal() + "/" + teamSaveStatInfoEntity.getAvg_times());
            mRank.setText(RankNumber2En.getEnglishNumber(teamSaveStatInfoEntity.getRanking()));
            //扑救成功统计
            List<Integer> charData = new ArrayList<Integer>();
            charData.add(teamSaveStatInfoEntity.getTotal_save_success());
            charData.add(teamSaveStatInfoEntity.getTotal_save_fail());
            List<String> strItems = new ArrayList<String>();
            strItems.add("成功");
            strItems.add("未成功");
            // setChartData pairs each count with the label at the same position, so both lists
            // must be in the same order and at least as long on the label side.
            this.setChartData(mChartType1, charData, strItems);
            ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type)).setText("成功");
            ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value)).setText("" + teamSaveStatInfoEntity.getTotal_save_success());
            ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.type)).setText("未成功");
            ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.value)).setText("" + teamSaveStatInfoEntity.getTotal_save_fail());
            //零封统计
            charData = new ArrayList<Integer>();
            strItems = new ArrayList<String>();
            // The second chart follows the same pattern with the getZero and getNoZero counts;
            // fresh lists are created rather than reusing the first ones.
            charData.add(teamSaveStatInfoEntity.getZero());
            charData.add(teamSaveStatInfoEntity.getNoZero());
            strItems.add("零封");
            strItems.add("未零封");
            this.setChartData(mChartType2, charData, strItems);
            ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.type)).setText("零封");
            ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.value)).setText("" + teamSaveStatInfoEntity.getZero());
            ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.type)).setText("未零封");
            ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.value)).setText("" + teamSaveStatInfoEntity.getNoZero());

            // Rows are replaced only when the player list has entries; a null or empty list leaves
            // the rows shown before.
            if (teamSaveStatInfoEntity.getSave5() != null && teamSaveStatInfoEntity.getSave5().size() > 0) {
                mListViewAdapter.getDataList().clear();
                mListViewAdapter.getDataList().addAll(teamSaveStatInfoEntity.getSave5());

                if (mRankList != null) {
                    // The list height is recalculated with ViewUtil and the list made visible
                    // before the adapter announces the new rows.
                    ViewUtil.setListViewHeightBasedOnChildren(mRankList);
                    mRankList.setVisibility(View.VISIBLE);
                    mListViewAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Turns parallel count and label lists into one pie data set: entry n takes charData[n] at x
     * index n and label xItem[n]. Colors run yellow, then golden only when there are more than two
     * slices, then blue; two counts give yellow and blue, and three give yellow, golden and blue.
     * A null count list leaves the chart's current data in place.
     */
    private void setChartData(PieChart mPieChart, List<Integer> charData,List<String> xItem) {
        if (charData == null) {
            return;
        }

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        // IMPORTANT: In a PieChart, no values (Entry) should have the same
        // xIndex (even if from different DataSets), since no values can be
        // drawn above each other.
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int n = 0; n < charData.size(); n++) {
            // Counts are widened to float because pie entries hold float values; a null element
            // would throw on unboxing.
            yVals1.add(new Entry(charData.get(n).floatValue(), n));
            xVals.add(xItem.get(n));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "进球统计");
        dataSet.setSliceSpace(0f);
        dataSet.setColor(android.R.color.holo_red_light);
        colors.add(getResources().getColor(R.color.piechar_yellow));

        if (charData.size() > 2) {
            colors.add(getResources().getColor(R.color.piechar_golden));
        }

        colors.add(getResources().getColor(R.color.piechar_blue));
        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.WHITE);
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mPieChart.setData(data);
        // undo all highlights
        mPieChart.highlightValues(null);
        mPieChart.invalidate();

        // As in setData, slice text and per-slice values are switched off, so only the colors and
        // the separate text views show the numbers.
        mPieChart.setDrawSliceText(false);
        for (DataSet<?> set : mPieChart.getData().getDataSets())
            set.setDrawValues(false);
    }

}
