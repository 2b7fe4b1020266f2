/*
 * Shows one player's shot statistics: a total/average line, a rank, a success rate, and two pie
 * charts with a two-row legend under each. The first chart splits shots inside and outside the
 * box, and the second splits shots on target and missed. initViewsAndEvents styles both charts and
 * gives them a fixed three-slice data set. On first visibility, onClickRefresh creates the
 * presenter if needed and requests the statistics for mPlayerId. refreshListData is the
 * PerStatView callback that takes the response, swaps each chart's data through setChartData and
 * writes the text rows, but only while the views are still bound.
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
import com.galrifen.qtfootball.bean.player.stat.PlayerShotStatEntity;
import com.galrifen.qtfootball.presenter.impl.player.PlayerPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务逻辑：射门
 */
public class PlayerStatDetailShotFragment extends PlayerBaseFragment implements PerStatView<PlayerShotStatEntity> {
    /**
     * Chart one holds the inside/outside-the-box split and chart two the on-target/missed split,
     * matching the two setChartData calls in refreshListData.
     */
    @Bind(R.id.chart_type1)
    PieChart mChartType1;
    @Bind(R.id.chart_type2)
    PieChart mChartType2;
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;
    @Bind(R.id.txt_value)
    TextView mValue;
    @Bind(R.id.txt_rank)
    TextView mRank;
    @Bind(R.id.txt_sucess_rate)
    TextView mSucessRate;

    /**
     * Data is loaded only the first time the page becomes visible; onUserVisible is empty, so
     * coming back to the page keeps the shown numbers without a new request.
     */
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

    /**
     * Returns the container that wraps the whole stat content, giving it to the base class as its
     * loading target.
     */
    @Override
    protected View getLoadingTargetView() {
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // Putting both charts in one array applies identical styling to each of them in turn.
        PieChart[] mChartList = new PieChart[]{mChartType1, mChartType2};
        for (int n = 0; n < mChartList.length; n++) {

            // With percent values on, slices are sized by share of the total, so raw counts can be
            // passed in without normalising them first.
            mChartList[n].setUsePercentValues(true);
            mChartList[n].setDescription("");
            mChartList[n].setDrawHoleEnabled(true);
            mChartList[n].setHoleColorTransparent(true);
            mChartList[n].setTransparentCircleColor(Color.WHITE);
            mChartList[n].setTransparentCircleAlpha(110);
            // The hole takes 50% of the radius and the translucent ring reaches 61%, so an
            // 11%-wide band of white at alpha 110 out of 255 rings the hole.
            mChartList[n].setHoleRadius(50f);
            mChartList[n].setTransparentCircleRadius(61f);
            mChartList[n].setDrawCenterText(false);
            // Data is set before the rotation and animation calls so the entry animation has
            // slices to grow.
            setData(mChartList[n], 100f);
            // In MPAndroidChart, 0 degrees points to three o'clock, so 270 starts the first slice
            // at twelve o'clock.
            mChartList[n].setRotationAngle(270);
            // enable rotation of the chart by touch
            mChartList[n].setRotationEnabled(true);
            // Tapping a slice does not highlight it, which leaves rotation by drag as the only
            // touch response.
            mChartList[n].setHighlightPerTapEnabled(false);

            // Slices sweep in along the Y axis over 1400 ms with a quadratic ease in and out.
            mChartList[n].animateY(1400, Easing.EasingOption.EaseInOutQuad);

            Legend l = mChartList[n].getLegend();
            // The chart legend is off because the layout's own rows (chart1_ll1, chart1_ll2,
            // chart2_ll1, chart2_ll2) act as the legend and are filled in refreshListData.
            l.setEnabled(false);
        }

    }

    /**
     * Builds a fixed three-slice data set of 12, 7 and 8, labelled left, right and head. As
     * percentages of 27, these draw as about 44.4%, 25.9% and 29.6% of the ring. Real data
     * replaces it when refreshListData runs.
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

        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.WHITE);

        // PieData pairs each x label with the entry of the same x index, so the label and entry
        // lists must line up in order.
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());

        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);
        // undo all highlights
        chart.highlightValues(null);
        // invalidate forces a redraw with the new data instead of waiting for the next layout
        // pass.
        chart.invalidate();

        // Slice labels are turned off and the loop below hides every value, so the chart shows
        // only coloured proportions; the numbers appear in the text rows instead.
        chart.setDrawSliceText(false);

        //将dataset中的value全部隐藏
        for (DataSet<?> set : chart.getData().getDataSets())
            set.setDrawValues(false);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatdetail_shot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The presenter is created once and reused on later refreshes. Without a network connection,
     * no request is made and the network error string is shown instead.
     */
    @Override public void onClickRefresh() {
        if (mStatPresent == null) {
            mStatPresent = new PlayerPerStatPresenterImpl<>(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            // The tackling fragment issues the same call with 12 in place of 6.
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mPlayerId, 6, false);
        } else {
            showError(mContext.getString(R.string.network_error));
        }
    }

    /**
     * A null response, null stat data or unbound views make this a no-op, so a late or empty reply
     * leaves the screen as it was.
     */
    @Override
    public void refreshListData(ResponsePerStatEntity<PlayerShotStatEntity> responseListEntity) {
        if (responseListEntity != null) {
            if (responseListEntity.getStatData() != null) {
                PlayerShotStatEntity entity = responseListEntity.getStatData();
                if (mFramelayout != null) {
                    //汇总
                    mValue.setText(entity.getTotal() + "/" + entity.getAvg_times());
                    mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));
                    //禁区
                    List<Integer> charData = new ArrayList<Integer>();
                    charData.add(entity.getIn_forbidden());
                    charData.add(entity.getOut_forbidden());

                    List<String> strItems = new ArrayList<String>();
                    strItems.add("禁区内");
                    strItems.add("禁区外");
                    setChartData(mChartType1, charData, strItems);
                    //射中
                    charData = new ArrayList<Integer>();
                    strItems = new ArrayList<String>();
                    charData.add(entity.getShoot_success());
                    charData.add(entity.getShoot_fail());

                    strItems.add("射中");
                    strItems.add("未中");
                    setChartData(mChartType2, charData, strItems);

                    //修改饼状图的数据后，顺便把底部的文本也做相应的修改
                    TextView subTxt = (TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type);
                    subTxt.setText("禁区内");
                    subTxt = (TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value);
                    subTxt.setText(entity.getIn_forbidden() + "");
                    subTxt = (TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.type);
                    subTxt.setText("禁区外");
                    subTxt = (TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.value);
                    subTxt.setText(entity.getOut_forbidden() + "");

                    subTxt = (TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.type);
                    subTxt.setText("射中");
                    subTxt = (TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.value);
                    subTxt.setText(entity.getShoot_success() + "");
                    subTxt = (TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.type);
                    subTxt.setText("未中");
                    subTxt = (TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.value);
                    subTxt.setText(entity.getShoot_fail() + "");

                    // The success rate is shown as returned, with a percent sign appended.
                    mSucessRate.setText(entity.getShoot_succee_avg() + "%");
                }
            }
        }
    }

    /**
     * Creates one entry per value, using its list position as the x index, and labels it from
     * xItem at the same position, so xItem must be at least as long as charData. A null charData
     * leaves the chart unchanged. The colour list is yellow, then golden only when there are more
     * than two values, then blue. Two values therefore get yellow and blue, three get all three
     * colours, and further slices reuse the colours in order, since MPAndroidChart picks colours
     * by index modulo the list size.
     */
    private void setChartData(PieChart chart, List<Integer> charData, List<String> xItem) {
        if (charData != null) {
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();

            ArrayList<String> xVals = new ArrayList<String>();

            ArrayList<Integer> colors = new ArrayList<Integer>();
            for (int n = 0; n < charData.size(); n++) {
                yVals1.add(new Entry(charData.get(n), n));
                xVals.add(xItem.get(n));
            }

            // This data set label is never drawn because each chart's legend is disabled.
            PieDataSet dataSet = new PieDataSet(yVals1, "射门统计");

            dataSet.setSliceSpace(0f);
            dataSet.setColor(android.R.color.holo_red_light);

            colors.add(getResources().getColor(R.color.piechar_yellow));
            //超过两项数据时才加入第三种颜色
            if (charData.size() > 2) {
                colors.add(getResources().getColor(R.color.piechar_golden));
            }
            colors.add(getResources().getColor(R.color.piechar_blue));

            dataSet.setColors(colors);
            dataSet.setValueTextColor(Color.WHITE);

            PieData data = new PieData(xVals, dataSet);
            data.setValueFormatter(new PercentFormatter());

            data.setValueTextSize(11f);
            //设置value的数字的颜色
            data.setValueTextColor(Color.WHITE);
            chart.setData(data);
            // undo all highlights
            chart.highlightValues(null);
            // The redraw comes before hiding slice text and values; those flags take effect on the
            // next draw.
            chart.invalidate();

            //不绘制切片上的Label
            chart.setDrawSliceText(false);

            //将dataset中的value全部隐藏
            for (DataSet<?> set : chart.getData().getDataSets())
                set.setDrawValues(false);
        }

    }
}
