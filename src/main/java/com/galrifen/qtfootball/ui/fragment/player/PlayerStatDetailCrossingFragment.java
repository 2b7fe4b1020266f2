/*
 * Shows a player's crossing statistics: total over average, ranking, average length, success rate,
 * and a pie chart of successful against failed crosses. On first visibility onClickRefresh creates
 * the presenter lazily and asks it to load data, or shows a network error when offline; the
 * presenter is given this fragment as its PerStatView. initViewsAndEvents styles the chart once,
 * and refreshListData, the PerStatView callback, fills the text views and hands the two counts to
 * setChartData. The view fields are filled by the generated ViewBinder and can be null after
 * unbind.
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
import com.galrifen.qtfootball.bean.player.stat.PlayerCrossStatEntity;
import com.galrifen.qtfootball.presenter.impl.player.PlayerPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

/**
 * 球员统计 传中
 */
public class PlayerStatDetailCrossingFragment extends PlayerBaseFragment implements PerStatView<PlayerCrossStatEntity> {
    @Bind(R.id.chart_type1)
    PieChart mChartType1;
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;
    @Bind(R.id.txt_value1)
    TextView mValue1;
    @Bind(R.id.txt_rank)
    TextView mRank;
    @Bind(R.id.txt_value2)
    TextView mValue2;
    @Bind(R.id.txt_sucess_rate)
    TextView mSucessRate;

    /**
     * Data is fetched here on the first visit only; onUserVisible is empty, so coming back to the
     * fragment does not reload.
     */
    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // mStatPresent is inherited, so it is created once and reused by every later refresh.
        if (mStatPresent == null) {
            mStatPresent = new PlayerPerStatPresenterImpl<PlayerCrossStatEntity>(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            // Passes the log tag, the refresh event code, 0, the player id held by the base class,
            // the constant 8 and false; the dribbling fragment makes the same call with 9 instead
            // of 8.
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mPlayerId, 8, false);
        } else {
            // Offline, no request is made and only the error is shown.
            showError(mContext.getString(R.string.network_error));
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * The same FrameLayout is also the container searched for the legend rows in refreshListData.
     */
    @Override
    protected View getLoadingTargetView() {
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // The loop styles every chart in this array, which holds only mChartType1.
        PieChart[] mChartList = {mChartType1};
        for (int n = 0; n < mChartList.length; n++) {
            // Percent mode draws each slice as a share of the total, e.g. 30 successes and 10
            // failures become 75% and 25%.
            mChartList[n].setUsePercentValues(true);
            mChartList[n].setDescription("");

            mChartList[n].setDrawHoleEnabled(true);
            mChartList[n].setHoleColorTransparent(true);

            mChartList[n].setTransparentCircleColor(Color.WHITE);
            mChartList[n].setTransparentCircleAlpha(110);

            // The hole covers 50% of the radius and the translucent ring reaches 61%, giving a
            // white band at alpha 110 of 255 between them.
            mChartList[n].setHoleRadius(50f);
            mChartList[n].setTransparentCircleRadius(61f);

            mChartList[n].setDrawCenterText(false);

            // 270 degrees puts the start of the first slice at the top of the chart.
            mChartList[n].setRotationAngle(270);
            // enable rotation of the chart by touch
            mChartList[n].setRotationEnabled(true);
            // Taps no longer highlight a slice, while touch rotation stays on.
            mChartList[n].setHighlightPerTapEnabled(false);

            // Animates for 1400 ms; the legend is hidden because refreshListData writes the labels
            // and counts into separate rows.
            mChartList[n].animateY(1400, Easing.EasingOption.EaseInOutQuad);
            mChartList[n].getLegend().setEnabled(false);
        }

    }

    private void setChartData(PieChart chart, List<Integer> charData) {
        // A null list leaves the chart's existing data and drawing unchanged.
        if (charData == null) {
            return;
        }
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        for (int n = 0; n < charData.size(); n++) {
            // The x index n ties each value to its label and color by position, so index 0 must be
            // the success count and index 1 the failure count.
            yVals1.add(new Entry(charData.get(n), n));
        }

        ArrayList<String> xVals = new ArrayList<String>();

        xVals.add("成功");
        xVals.add("未成功");

        PieDataSet dataSet = new PieDataSet(yVals1, "传中统计");
        dataSet.setSliceSpace(0f);
        dataSet.setColor(android.R.color.holo_red_light);

        // one color per slice: success, failure
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.piechar_yellow));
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
        // Slice labels and value text are turned off, so the chart shows only colored slices.
        chart.setDrawSliceText(false);
        for (DataSet<?> dataset : ((PieData) chart.getData()).getDataSets()) {
            dataset.setDrawValues(false);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatdetail_crossing;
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
    public void refreshListData(ResponsePerStatEntity<PlayerCrossStatEntity> responseListEntity) {
        // A missing response or missing stat data leaves every view as it was.
        if (responseListEntity == null || responseListEntity.getStatData() == null) {
            return;
        }
        PlayerCrossStatEntity entity = responseListEntity.getStatData();

        // A null mFramelayout means unbind has cleared the views, so a result arriving after the
        // view is gone is dropped.
        if (this.mFramelayout != null) {


            // Joins total and avg_times with a slash, e.g. 12 and 3 give "12/3".
            mValue1.setText(entity.getTotal() + "/" + entity.getAvg_times());
            mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));
            // One decimal in the default locale, e.g. 18.27 shows as "18.3m".
            mValue2.setText(String.format("%.1f", entity.getAverageLength()) + "m");


            // Success first, then failure, matching the order setChartData expects; the same two
            // counts are then written as text into rows chart1_ll1 and chart1_ll2, which are
            // looked up inside mFramelayout.
            List<Integer> charData = new ArrayList<>();
            charData.add(entity.getTotal_pass_success());
            charData.add(entity.getTotal_pass_fail());
            setChartData(mChartType1, charData);
            ((TextView) (ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type))).setText("成功");
            ((TextView) (ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value))).setText(entity.getTotal_pass_success() + "");

            ((TextView) (ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.type))).setText("未成功");
            ((TextView) (ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.value))).setText(entity.getTotal_pass_fail() + "");

            // The value is shown as given with a percent sign added, e.g. 40 becomes "40%".
            mSucessRate.setText(entity.getTotal_success_avg() + "%");

        }
    }
}
