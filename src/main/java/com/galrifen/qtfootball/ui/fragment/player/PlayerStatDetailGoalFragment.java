/*
 * Shows a player's goal statistics as a total and ranking plus three donut charts: by foot or
 * head, by open play, free kick or penalty, and home against away. The first time the fragment
 * becomes visible, onClickRefresh creates the presenter and asks it to load the data, or shows a
 * network error when offline. The presenter is given this fragment as its PerStatView, and
 * refreshListData fills the text views and passes each group of counts to setChartData.
 * initViewsAndEvents styles the three charts once, before any data arrives. Slice labels and
 * values are not drawn on the charts; they go into separate row views instead.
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
import com.galrifen.qtfootball.bean.player.stat.PlayerGoalStatEntity;
import com.galrifen.qtfootball.presenter.PerStatPresenter;
import com.galrifen.qtfootball.presenter.impl.player.PlayerPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

/**
 * 射手统计数据
 */
public class PlayerStatDetailGoalFragment extends PlayerBaseFragment implements PerStatView<PlayerGoalStatEntity> {


    /**
     * Shows the total and the value from getAvg_times, joined by a slash.
     */
    @Bind(R.id.txt_value)
    TextView mValue;

    @Bind(R.id.txt_rank)
    TextView mRank;

    @Bind(R.id.chart_type1)
    PieChart mChartType1;

    @Bind(R.id.chart_type2)
    PieChart mChartType2;

    @Bind(R.id.chart_type3)
    PieChart mChartType3;

    /**
     * Container for all the stat views; refreshListData looks up its labelled rows inside it, and
     * it is the loading target for the base class.
     */
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;

    /**
     * Created on first refresh and kept, so later refreshes reuse the same presenter.
     */
    protected PerStatPresenter mStatPresent = null;

    @Override
    protected void onFirstUserVisible() {
        // Data is loaded only on the first time the fragment becomes visible; onUserVisible is
        // empty, so showing it again does not reload.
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
        if (mStatPresent == null) mStatPresent = new PlayerPerStatPresenterImpl<>(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            // This fragment passes 3 where the header fragment passes 11; the other arguments are
            // the same in both.
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mPlayerId, 3, false);
        } else {
            // When offline nothing is requested, and the only feedback is the error message.
            showError(mContext.getString(R.string.network_error));
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {

        // A local array lets one loop give all three charts the same style.
        PieChart[] mChartList = new PieChart[3];
        mChartList[0] = mChartType1;
        mChartList[1] = mChartType2;
        mChartList[2] = mChartType3;
        for (int n = 0; n < mChartList.length; n++) {

            // Percent mode turns each slice into its share of the total, for example 12, 7 and 8
            // goals as about 44%, 26% and 30% of 27.
            mChartList[n].setUsePercentValues(true);
            mChartList[n].setDescription("");
            mChartList[n].setDrawHoleEnabled(true);
            mChartList[n].setHoleColorTransparent(true);
            mChartList[n].setTransparentCircleColor(Color.WHITE);
            mChartList[n].setTransparentCircleAlpha(110);

            // Both radii are percentages of the chart radius, so the translucent ring shows from
            // 50% to 61%.
            mChartList[n].setHoleRadius(50f);
            mChartList[n].setTransparentCircleRadius(61f);
            mChartList[n].setDrawCenterText(false);

            // An angle of 270 degrees starts the first slice at the top of the circle.
            mChartList[n].setRotationAngle(270);
            mChartList[n].setRotationEnabled(true);
            mChartList[n].setHighlightPerTapEnabled(false);
            mChartList[n].animateY(1400, Easing.EasingOption.EaseInOutQuad);
            // The legend is turned off because refreshListData writes each slice's label and count
            // into the row views below the chart.
            Legend l = mChartList[n].getLegend();
            l.setEnabled(false);

        }

    }

    /**
     * Builds a fixed three-slice data set of 12, 7 and 8 with the foot and head labels, styled the
     * same way as setChartData; the range argument is not read.
     */
    private void setData(PieChart chart, float range) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry(12, 0));
        yVals1.add(new Entry(7, 1));
        yVals1.add(new Entry(8, 2));

        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("左");
        xVals.add("右");
        xVals.add("头");

        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setSliceSpace(0f);
        dataSet.setColor(android.R.color.holo_red_light);
        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(getResources().getColor(R.color.piechar_yellow));
        colors.add(getResources().getColor(R.color.piechar_golden));
        colors.add(getResources().getColor(R.color.piechar_blue));

        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.WHITE);
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);
        chart.invalidate();

        // Slice labels and values are both hidden, so the chart shows only coloured proportions.
        chart.setDrawSliceText(false);
        PieData lineData = (PieData) chart.getData();
        List<PieDataSet> shapes = lineData.getDataSets();
        for (DataSet<?> shape : shapes) {
            shape.setDrawValues(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatdetail_goal;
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
     * Writes one response into the views. It returns early on a null response, null stat data, or
     * views already released by unbind.
     */
    @Override
    public void refreshListData(ResponsePerStatEntity<PlayerGoalStatEntity> responseListEntity) {
        if (null == responseListEntity) {
            return;
        }
        if (null == responseListEntity.getStatData()) {
            return;
        }

        PlayerGoalStatEntity entity = responseListEntity.getStatData();
        if (mFramelayout == null) return;
        // String concatenation, so a total of 12 with getAvg_times returning 3 shows "12/3".
        mValue.setText(entity.getTotal() + "/" + entity.getAvg_times());
        mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));

        // Order matters: slice n takes colour n in setChartData, so left is yellow, right golden
        // and head blue.
        List<Integer> charData = new ArrayList<>();
        charData.add(entity.getLeft_goal());
        charData.add(entity.getRight_goal());
        charData.add(entity.getHead_goal());
        List<String> strItems = new ArrayList<>();
        strItems.add("左");
        strItems.add("右");
        strItems.add("头");
        // Each row container holds views with the shared ids type and value, so every lookup
        // starts from the row's own id. The "" prefix turns the count into text, because setText
        // with a bare int would be read as a resource id.
        setChartData(mChartType1, charData, strItems);
        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type)).setText("左");
        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value)).setText("" + entity.getLeft_goal());

        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.type)).setText("右");
        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.value)).setText("" + entity.getRight_goal());

        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll3).findViewById(R.id.type)).setText("头");
        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll3).findViewById(R.id.value)).setText("" + entity.getHead_goal());

        // The two lists are reused. Clearing them does not change the chart already set, because
        // setChartData copied the values into new Entry and label lists.
        charData.clear();
        strItems.clear();
        charData.add(entity.getMove_goal());
        charData.add(entity.getDirect_goal());
        charData.add(entity.getPenalty_goal());
        strItems.add("运动战");
        strItems.add("任意球");
        strItems.add("点球");
        setChartData(mChartType2, charData, strItems);
        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.type)).setText("运动战");
        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.value)).setText("" + entity.getMove_goal());

        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.type)).setText("任意球");
        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.value)).setText("" + entity.getDirect_goal());

        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.type)).setText("点球");
        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.value)).setText("" + entity.getPenalty_goal());

        // The home and away chart has two slices, so setChartData gives it only yellow and blue.
        charData.clear();
        strItems.clear();
        charData.add(entity.getHome_goal());
        charData.add(entity.getAway_goal());
        strItems.add("主场");
        strItems.add("客场");
        setChartData(mChartType3, charData, strItems);
        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart3_ll1).findViewById(R.id.type)).setText("主场");
        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart3_ll1).findViewById(R.id.value)).setText("" + entity.getHome_goal());

        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart3_ll2).findViewById(R.id.type)).setText("客场");
        ((TextView) ButterKnife.findById(mFramelayout, R.id.chart3_ll2).findViewById(R.id.value)).setText("" + entity.getAway_goal());
    }

    /**
     * Turns parallel lists of counts and labels into a donut chart. Slice n gets value
     * charData[n], label xItem[n] and the colour in position n. xItem must be at least as long as
     * charData, or the loop throws IndexOutOfBoundsException.
     */
    private void setChartData(PieChart chart, List<Integer> charData, List<String> xItem) {
        if (charData == null) return;
        int count = charData.size();

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();

        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int n = 0; n < count; n++) {
            // Each count becomes a slice whose x-index is its position, tying it to the label at
            // the same position in xVals.
            yVals1.add(new Entry(charData.get(n), n));
            xVals.add(xItem.get(n));
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "进球统计");
        dataSet.setSliceSpace(0f);
        dataSet.setColor(android.R.color.holo_red_light);

        // the golden slice color is only used when there are more than two slices
        colors.add(getResources().getColor(R.color.piechar_yellow));
        if (charData.size() > 2) colors.add(getResources().getColor(R.color.piechar_golden));
        colors.add(getResources().getColor(R.color.piechar_blue));

        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.WHITE);
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        // Replaces any earlier data, so calling this again on refresh redraws the chart instead of
        // adding slices.
        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);
        chart.invalidate();

        // These settings come after setData because the loop below changes the data sets now held
        // by the chart.
        chart.setDrawSliceText(false);
        PieData lineData = (PieData) chart.getData();
        List<PieDataSet> shapes = lineData.getDataSets();
        for (DataSet<?> shape : shapes) {
            shape.setDrawValues(false);
        }
    }
}
