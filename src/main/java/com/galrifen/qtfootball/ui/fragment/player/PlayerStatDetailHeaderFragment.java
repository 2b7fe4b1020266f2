/*
 * Shows a player's header statistics: a count, a ranking, a success rate and one donut chart of
 * successful against unsuccessful headers. The flow matches the goal fragment: the first visible
 * moment triggers onClickRefresh, the presenter receives this fragment as its PerStatView, and
 * refreshListData fills the views and calls setChartData. The chart is styled once in
 * initViewsAndEvents and draws no labels or values itself; the numbers appear in two labelled
 * rows.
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
import com.github.mikephil.charting.components.Legend;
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
import com.galrifen.qtfootball.bean.player.stat.PlayerHeaderStatEntity;
import com.galrifen.qtfootball.presenter.impl.player.PlayerPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

/**
 * 争顶统计数据
 */
public class PlayerStatDetailHeaderFragment extends PlayerBaseFragment implements PerStatView<PlayerHeaderStatEntity> {

    @Bind(R.id.chart_type1)
    PieChart mChartType1;

    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;

    @Bind(R.id.txt_value1)
    TextView mValue;   //争顶次数

    @Bind(R.id.txt_sucess_rate)
    TextView mSucessRate;  //争顶成功率

    /**
     * Filled from getRanking through RankNumber2En.getEnglishNumber.
     */
    @Bind(R.id.txt_rank)
    TextView mRank;   //争顶排名


    @Override
    protected void onFirstUserVisible() {
        // Only the first appearance loads data; onUserVisible does nothing.
        onClickRefresh();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {

    }


    @Override
    public void onClickRefresh() {
        // The presenter field is not declared here; it is created on the first refresh and reused
        // after that.
        if (mStatPresent == null) mStatPresent = new PlayerPerStatPresenterImpl<>(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            // The stat code 11 is what sets this request apart from the goal fragment's, which
            // uses 3.
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mPlayerId, 11, false);
        } else {
            showError(mContext.getString(R.string.network_error));
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {

        // A one-element array keeps the same styling loop as the three-chart goal fragment.
        PieChart[] mChartList = new PieChart[1];
        mChartList[0] = mChartType1;
        for (int n = 0; n < mChartList.length; n++) {

            mChartList[n].setUsePercentValues(true);
            mChartList[n].setDescription("");
            mChartList[n].setDrawHoleEnabled(true);
            mChartList[n].setHoleColorTransparent(true);
            mChartList[n].setTransparentCircleColor(Color.WHITE);
            mChartList[n].setTransparentCircleAlpha(110);

            mChartList[n].setHoleRadius(50f);
            mChartList[n].setTransparentCircleRadius(61f);
            mChartList[n].setDrawCenterText(false);

            mChartList[n].setRotationAngle(270);
            mChartList[n].setRotationEnabled(true);
            mChartList[n].setHighlightPerTapEnabled(false);
            mChartList[n].animateY(1400, Easing.EasingOption.EaseInOutQuad);
            Legend l = mChartList[n].getLegend();
            l.setEnabled(false);

        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatdetail_header;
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
     * Returns early on a null response, null stat data, or views nulled by unbind; otherwise it
     * fills the count, rank, chart rows and success rate.
     */
    @Override
    public void refreshListData(ResponsePerStatEntity<PlayerHeaderStatEntity> responseListEntity) {
        if (null == responseListEntity) {
            return;
        }
        if (null == responseListEntity.getStatData()) {
            return;
        }
        PlayerHeaderStatEntity entity = responseListEntity.getStatData();
        if (mFramelayout == null) return;
        mValue.setText(entity.getTotal() + "/" + entity.getAvg_times());
        mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));

        // Success first, so it matches the yellow colour and the "成功" label in setChartData.
        List<Integer> charData = new ArrayList<>();
        charData.add(entity.getTotal_success());
        charData.add(entity.getTotal_fail());
        setChartData(mChartType1, charData);
        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type)).setText("成功");
        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value)).setText("" + entity.getTotal_success());

        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.type)).setText("未成功");
        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.value)).setText("" + entity.getTotal_fail());


        // getTotal_success_avg is shown as it comes, with a percent sign added; for example 62
        // shows "62%".
        mSucessRate.setText(entity.getTotal_success_avg() + "%");

    }

    /**
     * The labels are fixed to success and failure and the colours to yellow and blue, so charData
     * is expected to hold exactly those two counts in that order.
     */
    private void setChartData(PieChart chart, List<Integer> charData) {
        if (charData == null) return;
        int count = charData.size();

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        for (int n = 0; n < count; n++) {
            // Slice n takes x-index n, which pairs it with the label at position n in xVals.
            yVals1.add(new Entry(charData.get(n), n));
        }
        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("成功");
        xVals.add("未成功");


        PieDataSet dataSet = new PieDataSet(yVals1, "争顶统计");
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
        // Replaces any previous data, so a later refresh redraws the chart instead of stacking
        // slices.
        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);
        chart.invalidate();

        // Labels and values stay off the slices because the chart1_ll1 and chart1_ll2 rows already
        // show them.
        chart.setDrawSliceText(false);
        PieData lineData = (PieData) chart.getData();
        List<PieDataSet> shapes = lineData.getDataSets();
        for (DataSet<?> shape : shapes) {
            shape.setDrawValues(false);
        }
    }
}
