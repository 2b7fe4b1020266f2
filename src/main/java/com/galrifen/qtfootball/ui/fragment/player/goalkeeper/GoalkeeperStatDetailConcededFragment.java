/*
 * Shows a goalkeeper's goals-conceded statistics as a headline value, a rank and two donut pie
 * charts. One chart splits goals into home and away, the other into moving-ball, set-piece and
 * penalty goals. The first time the fragment becomes visible, onClickRefresh asks
 * PlayerPerStatPresenterImpl for the data if the network is connected, and the presenter answers
 * through refreshListData. That method fills the text views, passes each group of counts to
 * setChartData, and writes each count with its label into the rows beside the charts (chart1_ll1,
 * chart2_ll1 and the rest). initViewsAndEvents styles the charts, and setChartData later replaces
 * only their data.
 */
package com.galrifen.qtfootball.ui.fragment.player.goalkeeper;

import android.graphics.Color;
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
import com.galrifen.qtfootball.bean.player.stat.PlayerConcedStatEntity;
import com.galrifen.qtfootball.presenter.impl.player.PlayerPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

public class GoalkeeperStatDetailConcededFragment extends PlayerBaseFragment implements PerStatView<PlayerConcedStatEntity> {

    /**
     * Parent of all the stat content. It is returned as the loading target, and refreshListData
     * also uses it to tell whether the views are still bound.
     */
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;
    @Bind(R.id.txt_value)
    TextView mValue;
    @Bind(R.id.txt_rank)
    TextView mRank;

    @Bind(R.id.chart_type1)
    PieChart mChartType1;
    @Bind(R.id.chart_type2)
    PieChart mChartType2;

    public GoalkeeperStatDetailConcededFragment() {
    }

    /**
     * The data loads only once, on first visibility. onUserVisible is empty, so coming back to the
     * fragment shows the earlier result without a new request.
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

    @Override
    protected View getLoadingTargetView() {
        return mFramelayout;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_goalkeeperstatdetail_conceded;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Gives both charts the same look before any data arrives: percent values, a transparent hole
     * of radius 50 inside a white circle of radius 61 at alpha 110, a start angle of 270 degrees,
     * touch rotation but no highlight on tap, a 1400 ms ease-in-out Y animation, and no
     * description or legend.
     */
    @Override
    protected void initViewsAndEvents() {
        PieChart[] mChartList = new PieChart[] { mChartType1, mChartType2 };
        for (int n = 0; n <  mChartList.length; n++) {
            mChartList[n].setUsePercentValues(true);
            mChartList[n].setDescription("");
            mChartList[n].setDrawHoleEnabled(true);
            mChartList[n].setHoleColorTransparent(true);
            mChartList[n].setTransparentCircleColor(Color.WHITE);
            mChartList[n].setTransparentCircleAlpha(110);
            mChartList[n].setHoleRadius(50);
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

    private void setData(PieChart chart, int count) {
        ArrayList<Entry> yVals1 = new ArrayList<>();
        yVals1.add(new Entry(12, 0));
        yVals1.add(new Entry(7, 1));
        if (count > 2) {
            yVals1.add(new Entry(8, 2));
        }

        ArrayList<String> xVals = new ArrayList<>();
        xVals.add("左");
        xVals.add("右");
        if (count > 2) {
            xVals.add("头");
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setSliceSpace(0f);
        dataSet.setColor(android.R.color.holo_red_light);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.piechar_yellow));
        if (count > 2) {
            colors.add(getResources().getColor(R.color.piechar_golden));
        }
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

        for (DataSet<?> i : ((PieData)chart.getData()).getDataSets()) {
            i.setDrawValues(false);
        }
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
     * Creates the presenter on the first call and reuses it after that. Without a network
     * connection no request is sent, and the network_error string is shown instead.
     */
    @Override
    public void onClickRefresh() {
        if (mStatPresent == null) {
            mStatPresent = new PlayerPerStatPresenterImpl<>(mContext, this);
        }
        if(NetUtils.isNetworkConnected(mContext)) {
            // 失球属性
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mPlayerId, 5, false);
        } else {
            showError(mContext.getString(R.string.network_error));
        }
    }


    /**
     * Presenter callback. A null response or null stat data leaves the screen as it was.
     */
    @Override
    public void refreshListData(ResponsePerStatEntity<PlayerConcedStatEntity> responseListEntity) {

        if (responseListEntity == null || responseListEntity.getStatData() == null) {
            return;
        }

        PlayerConcedStatEntity entity = responseListEntity.getStatData();
        // The binder's unbind sets mFramelayout to null, so a response that arrives after the
        // views are released is dropped here instead of touching null views.
        if (mFramelayout != null) {
            // Shows the total and the average as one string, for example total 30 and avg_times 2
            // give "30/2".
            mValue.setText(entity.getTotal()+"/"+entity.getAvg_times());
            mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));

            // 主客场失球
            List<Integer> charData = new ArrayList<>();
            // The order of values must match strItems: index 0 is home and index 1 is away, and
            // setChartData colours them yellow then blue.
            charData.add(entity.getHome_loss());
            charData.add(entity.getAway_loss());
            List<String> strItems = new ArrayList<>();
            strItems.add("主场");
            strItems.add("客场");
            setChartData(mChartType1, charData, strItems);

            // 失球属性
            List<Integer> charData2 = new ArrayList<>();
            List<String> strItems2 = new ArrayList<>();
            // With three values the second chart gets a third colour, so moving-ball, set-piece
            // and penalty goals become yellow, golden and blue slices.
            charData2.add(entity.getMove_loss());
            charData2.add(entity.getDirect_loss());
            charData2.add(entity.getPenalty_loss());
            strItems2.add("运动球");
            strItems2.add("定位球");
            strItems2.add("点球");
            setChartData(mChartType2, charData2, strItems2);

            ((TextView)ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type)).setText("主场");
            ((TextView)ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value)).setText(entity.getHome_loss()+"");
            ((TextView)ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.type)).setText("客场");
            ((TextView)ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.value)).setText(entity.getAway_loss()+"");

            ((TextView)ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.type)).setText("运动球");
            ((TextView)ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.value)).setText(entity.getMove_loss()+"");
            ((TextView)ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.type)).setText("定位球");
            ((TextView)ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.value)).setText(entity.getDirect_loss()+"");
            ((TextView)ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.type)).setText("点球");
            ((TextView)ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.value)).setText(entity.getPenalty_loss()+"");

        }

    }

    /**
     * Builds one pie data set from two parallel lists. Each value becomes an Entry whose x index n
     * links it to the label xItem[n], so xItem must have at least as many items as charData. If
     * charData is null, the method returns and the chart is left unchanged.
     */
    private void setChartData(PieChart chart, List<Integer> charData, List<String> xItem) {
        if (charData == null) {
            return;
        }
        ArrayList<Entry> yVals1 = new ArrayList<>();

        ArrayList<String> xVals = new ArrayList<>();

        ArrayList<Integer> colors = new ArrayList<>();

        for (int n = 0; n < charData.size(); n++) {
            yVals1.add(new Entry(charData.get(n), n));
            xVals.add(xItem.get(n));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "扑救统计");
        dataSet.setSliceSpace(0f);
        dataSet.setColor(android.R.color.holo_red_light);

        // Colours follow slice order: two values give yellow then blue, and three give yellow,
        // golden, blue.
        colors.add(getResources().getColor(R.color.piechar_yellow));
        if (charData.size() > 2) {
            colors.add(getResources().getColor(R.color.piechar_golden));
        }
        colors.add(getResources().getColor(R.color.piechar_blue));
        dataSet.setColors(colors);

        dataSet.setValueTextColor(Color.WHITE);

        PieData pieData = new PieData(xVals, dataSet);
        // The percent formatter goes with setUsePercentValues from initViewsAndEvents, but the
        // loop at the end turns value drawing off. The counts appear instead in the labelled rows
        // that refreshListData fills.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        chart.setData(pieData);
        // Clears any highlight left from the previous data before the chart redraws.
        chart.highlightValues(null);
        chart.invalidate();
        chart.setDrawSliceText(false);

        // Applies to every data set now on the chart, so no slice values are drawn. Together with
        // setDrawSliceText(false) and the disabled legend, the slices carry no text.
        for (DataSet<?> i : ((PieData)chart.getData()).getDataSets()) {
            i.setDrawValues(false);
        }

    }


}
