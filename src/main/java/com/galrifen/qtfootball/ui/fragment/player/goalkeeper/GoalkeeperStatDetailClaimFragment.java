/*
 * Shows a goalkeeper's claim statistics: a total over an average, a converted ranking, and a
 * two-slice pie chart with matching text rows. initViewsAndEvents styles the chart once. The first
 * time the fragment is visible, onClickRefresh creates the presenter and requests the stat, and
 * the presenter delivers the result to refreshListData. That method writes the texts and hands the
 * two counts to setChartData, which builds the pie data. Offline, no request is made and the
 * network error is shown.
 */
package com.galrifen.qtfootball.ui.fragment.player.goalkeeper;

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
import com.galrifen.qtfootball.bean.player.stat.PlayerClaimStatEntity;
import com.galrifen.qtfootball.presenter.impl.player.PlayerPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

public class GoalkeeperStatDetailClaimFragment extends PlayerBaseFragment implements PerStatView<PlayerClaimStatEntity> {


    @Bind(R.id.chart_type1)
    PieChart mChartType1;
    @Bind(R.id.txt_value)
    TextView mValue;
    @Bind(R.id.txt_rank)
    TextView mRank;
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;


    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        if (mStatPresent == null) {
            mStatPresent = new PlayerPerStatPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            // This is the same call as in the shutout fragment except for the fifth argument,
            // which is 17 here.
            mStatPresent.loadPerStatData(TAG_LOG,Constants.EVENT_REFRESH_DATA,0,mPlayerId,17,false);
        }else {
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
        /** 设置图表 */
        PieChart[] mChartList = new PieChart[]{
                mChartType1
        };
        // Charts are styled through an array so that one loop covers every chart; the array holds
        // a single element, mChartType1.
        for (int n = 0; n < mChartList.length; n++) {
            // Percent mode sizes each slice by its share of the total rather than by its raw
            // value.
            mChartList[n].setUsePercentValues(true);
            mChartList[n].setDescription("");
            mChartList[n].setDrawHoleEnabled(true);
            mChartList[n].setHoleColorTransparent(true);
            mChartList[n].setTransparentCircleColor(Color.WHITE);
            mChartList[n].setTransparentCircleAlpha(110);
            // The hole covers 50 percent of the radius and the translucent white ring reaches 61
            // percent, leaving an 11 percent band around the hole.
            mChartList[n].setHoleRadius(50f);
            mChartList[n].setTransparentCircleRadius(61f);
            mChartList[n].setDrawCenterText(false);
            // A rotation of 270 degrees puts the first slice's starting edge at the top of the
            // circle.
            mChartList[n].setRotationAngle(270);
            mChartList[n].setRotationEnabled(true);
            mChartList[n].setHighlightPerTapEnabled(false);
            // Animates the Y axis over 1400 ms with ease-in-out easing.
            mChartList[n].animateY(1400, Easing.EasingOption.EaseInOutQuad);
            Legend mLegend = mChartList[n].getLegend();
            // No legend is drawn, because the text rows written in refreshListData name each
            // slice.
            mLegend.setEnabled(false);
            mChartList[n].setTouchEnabled(false);
        }
    }

    /**
     * 设置图表数据
     */
    private void setData(PieChart chart, int count) {
        // Fills the chart with two fixed slices, 12 and 7, using the same styling and hiding steps
        // as setChartData. With these values the slices take about 63 and 37 percent of the
        // circle.
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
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
        /**数值单位*/
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);
        // undo all highlights
        chart.highlightValues(null);
        chart.invalidate();
        /**隐藏文字*/
        chart.setDrawSliceText(false);
        /**隐藏数字*/
        for (DataSet<?> set : ((PieData) chart.getData()).getDataSets()) {
            set.setDrawValues(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_goalkeeperstatdetail_claim;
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
    public void refreshListData(ResponsePerStatEntity<PlayerClaimStatEntity> responseListEntity) {
        // A null response, or one without stat data, changes nothing, so the previous display
        // stays.
        if (responseListEntity!=null && responseListEntity.getStatData()!=null){
            PlayerClaimStatEntity entity = responseListEntity.getStatData();
            // The fields are null after unbind, so a late response is ignored once the views are
            // released.
            if (mFramelayout!=null) {
                // Shows the total and the average joined by a slash; for example, a total of 19
                // and an average of 2 give "19/2".
                mValue.setText(entity.getTotal() + "/" + entity.getAvg_times());
                mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));
                // Order matters: success comes first and fail second, so indexes 0 and 1 line up
                // with the first and second label and colour in setChartData.
                List<Integer> charData = new ArrayList<>();
                charData.add(entity.getTotal_success());
                charData.add(entity.getTotal_fail());
                // With 12 successes and 7 failures, the slices cover 12/19 ≈ 63.2% and 7/19 ≈
                // 36.8% of the circle. The two row views below the chart then show the raw counts.
                setChartData(mChartType1,charData);
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type)).setText("出击");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value)).setText("" + entity.getTotal_success());
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.type)).setText("抱住");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.value)).setText("" + entity.getTotal_fail());
            }
        }
    }

    private void setChartData(PieChart chart, List<Integer> charData) {
        // A null list leaves the chart's previous data untouched.
        if (charData == null)
            return;
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        for (int n = 0; n < charData.size(); n++) {
            // Each count becomes an entry whose x-index is its position, which pairs it with the
            // label at that index.
            yVals1.add(new Entry(charData.get(n), n));
        }
        // Two labels are supplied, matching the two counts that refreshListData always passes.
        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("出击");
        xVals.add("抱住");
        PieDataSet dataSet = new PieDataSet(yVals1, "截获传中");
        dataSet.setSliceSpace(0f);
        dataSet.setColor(android.R.color.holo_red_light);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.piechar_yellow));
        colors.add(getResources().getColor(R.color.piechar_blue));
        // The first slice is drawn yellow and the second blue, in entry order.
        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.WHITE);
        PieData data = new PieData(xVals, dataSet);
        /**数值单位*/
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);
        // undo all highlights
        chart.highlightValues(null);
        chart.invalidate();
        /**隐藏文字*/
        chart.setDrawSliceText(false);
        /**隐藏数字*/
        for (DataSet<?> set : ((PieData) chart.getData()).getDataSets()) {
            set.setDrawValues(false);
        }
    }
}
