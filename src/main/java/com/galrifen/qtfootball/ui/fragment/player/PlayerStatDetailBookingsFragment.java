/*
 * Shows a player's bookings: a total and rank, a red-card count and rank, and two donut charts
 * that split yellow and red cards across four foul categories. initViewsAndEvents styles both
 * PieCharts once. onFirstUserVisible calls onClickRefresh, which asks a lazily created presenter
 * for the stats when a network is connected. The presenter answers through refreshListData, which
 * fills the text views and hands each category list to setChartData. Each chart also has four
 * rows, looked up by id under mFramelayout, that show a category name and its count.
 */
package com.galrifen.qtfootball.ui.fragment.player;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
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
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.bean.player.stat.PlayerCardStatEntity;
import com.galrifen.qtfootball.presenter.impl.player.PlayerPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

public class PlayerStatDetailBookingsFragment extends PlayerBaseFragment implements PerStatView<PlayerCardStatEntity> {

    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;
    @Bind(R.id.txt_value1)
    TextView mValue1;
    @Bind(R.id.txt_rank1)
    TextView mRank1;
    @Bind(R.id.txt_value2)
    TextView mValue2;
    @Bind(R.id.txt_rank2)
    TextView mRank2;
    /**
     * Donut for yellow-card categories; mChartType2 shows the red-card categories.
     */
    @Bind(R.id.chart_type1)
    PieChart mChartType1;
    @Bind(R.id.chart_type2)
    PieChart mChartType2;

    @Override
    protected void initViewsAndEvents() {
        // Both charts get identical styling; the loop throws if either field is still null, so
        // binding must already have happened.
        PieChart[] mChartList = {mChartType1, mChartType2};
        for (int i = 0; i < mChartList.length; i++) {
            mChartList[i].setUsePercentValues(true);
            mChartList[i].setDescription("");
            mChartList[i].setDrawHoleEnabled(true);
            mChartList[i].setHoleColorTransparent(true);
            mChartList[i].setTransparentCircleColor(Color.WHITE);
            mChartList[i].setTransparentCircleAlpha(110);
            // Hole and translucent-ring radii are percentages of the chart radius, 50 and 61, so
            // the ring shows as a band between them.
            mChartList[i].setHoleRadius(50f);
            mChartList[i].setTransparentCircleRadius(61f);
            mChartList[i].setDrawCenterText(false);
            // 270 degrees starts the first slice at the top of the circle; with per-tap
            // highlighting off, taps do not select slices.
            mChartList[i].setRotationAngle(270);
            mChartList[i].setRotationEnabled(true);
            mChartList[i].setHighlightPerTapEnabled(false);
            // The Y animation runs 1400 ms with ease-in-out; the legend is hidden, and the
            // layout's own rows list categories and counts instead.
            mChartList[i].animateY(1400, Easing.EasingOption.EaseInOutQuad);//设置动画
            mChartList[i].getLegend().setEnabled(false);
        }

    }

    /**
     * Fills a chart with three fixed slices, 12, 7 and 8, labelled left, right and head; with
     * percent values on, the first shows 12/27, about 44%.
     */
    private void setData(PieChart chart, float range) {
        ArrayList<Entry> yVals1 = new ArrayList<>();
        yVals1.add(new Entry(12, 0));
        yVals1.add(new Entry(7, 1));
        yVals1.add(new Entry(8, 2));

        ArrayList<String> xVals = new ArrayList<>();
        xVals.add("左");
        xVals.add("右");
        xVals.add("头");
        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setSliceSpace(0f);
        dataSet.setColor(android.R.color.holo_red_light);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.piechar_yellow));
        colors.add(getResources().getColor(R.color.piechar_golden));
        colors.add(getResources().getColor(R.color.piechar_blue));


        // setColors replaces the color list that setColor set, so slices take yellow, golden and
        // blue by index.
        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.WHITE);
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());


        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);
        // Clearing highlights and invalidating redraws the chart with the new data.
        chart.highlightValues(null);
        chart.invalidate();

        chart.setDrawSliceText(false);

        // Slice labels and value labels are both switched off, so the chart shows bare slices.
        for (DataSet<?> set : chart.getData().getDataSets())
            set.setDrawValues(false);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatdetail_bookings;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return mFramelayout;
    }

    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onClickRefresh() {
        if (mStatPresent == null) {
            mStatPresent = new PlayerPerStatPresenterImpl<>(mContext, this);
        }

        if (NetUtils.isNetworkConnected(mContext)) {
            // Same request as the assist fragment except 15 where that one passes 4.
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mPlayerId, 15, false);
        } else {
            showError(mContext.getString(R.string.network_error));
        }
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<PlayerCardStatEntity> responseListEntity) {
        // Nothing changes for a null response or null stat data, nor once the views are unbound.
        if (responseListEntity != null && responseListEntity.getStatData() != null) {
            PlayerCardStatEntity statBean = responseListEntity.getStatData();
            if (mFramelayout != null) {
                // Row one is total/avg_times with its rank; row two is the red total with its own
                // red rank, each rank turned into text by RankNumber2En.
                mValue1.setText(statBean.getTotal() + "/" + statBean.getAvg_times());
                mRank1.setText(RankNumber2En.getEnglishNumber(statBean.getRanking()));
                mValue2.setText("" + statBean.getTotal_red());
                mRank2.setText(RankNumber2En.getEnglishNumber(statBean.getRanking_red()));

                // Four yellow-card counts in a fixed order; position i must match strItems
                // position i, since setChartData pairs them by index.
                List<Integer> charData = new ArrayList<Integer>();
                charData.add(statBean.getYellow_type1());
                charData.add(statBean.getYellow_type2());
                charData.add(statBean.getYellow_type3());
                charData.add(statBean.getYellow_type4());
                // Category labels: tactical foul, repeated fouls, violent foul, other; the same
                // list labels both charts.
                List<String> strItems = new ArrayList<String>();
                strItems.add("战术犯规");
                strItems.add("连续犯规");
                strItems.add("暴力犯规");
                strItems.add("其他");

                // After the chart, the rows chart1_ll1 to chart1_ll4 get the same label and count
                // as the matching slice, each row holding a type and a value TextView.
                setChartData(mChartType1, charData, strItems);
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type)).setText("战术犯规");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value)).setText(statBean.getYellow_type1() + "");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.type)).setText("连续犯规");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.value)).setText(statBean.getYellow_type2() + "");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll3).findViewById(R.id.type)).setText("暴力犯规");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll3).findViewById(R.id.value)).setText(statBean.getYellow_type3() + "");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll4).findViewById(R.id.type)).setText("其他");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll4).findViewById(R.id.value)).setText(statBean.getYellow_type4() + "");


                // A fresh list rather than clearing the old one; the red counts keep the same
                // order and labels, and rows chart2_ll1 to chart2_ll4 mirror them.
                charData = new ArrayList<Integer>();
                charData.add(statBean.getRed_type1());
                charData.add(statBean.getRed_type2());
                charData.add(statBean.getRed_type3());
                charData.add(statBean.getRed_type4());
                setChartData(mChartType2, charData, strItems);
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.type)).setText("战术犯规");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.value)).setText(statBean.getRed_type1() + "");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.type)).setText("连续犯规");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.value)).setText(statBean.getRed_type2() + "");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.type)).setText("暴力犯规");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.value)).setText(statBean.getRed_type3() + "");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll4).findViewById(R.id.type)).setText("其他");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll4).findViewById(R.id.value)).setText(statBean.getRed_type4() + "");


            }
        }
    }

    /**
     * Builds one pie entry per count, with x index i and label xItem.get(i), so xItem must be at
     * least as long as charData. For counts 2, 1, 0 and 1 the percent values come out 50%, 25%, 0%
     * and 25%. A null list leaves the chart as it was.
     */
    private void setChartData(PieChart chart, List<Integer> charData, List<String> xItem) {
        if (charData != null) {
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            ArrayList<String> xVals = new ArrayList<String>();
            ArrayList<Integer> colors = new ArrayList<Integer>();
            for (int i = 0; i < charData.size(); i++) {
                yVals1.add(new Entry(charData.get(i), i));
                xVals.add(xItem.get(i));
            }
            // This data set label stays unseen because initViewsAndEvents disables the legend.
            PieDataSet dataSet = new PieDataSet(yVals1, "红黄统计");
            dataSet.setSliceSpace(0f);
            dataSet.setColor(android.R.color.holo_red_light);

            // Four colors for four categories, applied by slice index: yellow, green, golden,
            // blue.
            colors.add(getResources().getColor(R.color.piechar_yellow));
            colors.add(getResources().getColor(R.color.piechar_green));
            colors.add(getResources().getColor(R.color.piechar_golden));
            colors.add(getResources().getColor(R.color.piechar_blue));


            dataSet.setColors(colors);
            dataSet.setValueTextColor(Color.WHITE);
            PieData data = new PieData(xVals, dataSet);
            data.setValueFormatter(new PercentFormatter());


            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            chart.setData(data);
            chart.highlightValues(null);
            chart.invalidate();

            chart.setDrawSliceText(false);

            // As in setData, slice text and value labels are off; the counts appear only in the
            // layout rows.
            for (DataSet<?> set : chart.getData().getDataSets())
                set.setDrawValues(false);

        }
    }
}
