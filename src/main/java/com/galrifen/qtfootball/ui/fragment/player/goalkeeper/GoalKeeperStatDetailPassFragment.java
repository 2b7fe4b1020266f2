/*
 * Shows a goalkeeper's passing statistics: a total/average line, a ranking, a success rate and two
 * pie charts. One chart splits successful from failed passes, the other splits long passes, hand
 * throws and short passes. On first visibility onClickRefresh creates the presenter once and, if
 * the network is up, asks it to load the stats for mPlayerId. The presenter is given this fragment
 * as its PerStatView, and refreshListData is the callback that takes the loaded entity.
 * initViewsAndEvents styles both charts once; setChartData later only swaps their data.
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
import com.galrifen.qtfootball.bean.player.stat.GKPassStatEntity;
import com.galrifen.qtfootball.presenter.impl.player.PlayerPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class GoalKeeperStatDetailPassFragment extends PlayerBaseFragment implements PerStatView<GKPassStatEntity> {

    /**
     * Pie of successful versus unsuccessful passes, filled by refreshListData.
     */
    @Bind(R.id.chart_type1)
    PieChart mChartType1;
    /**
     * Pie of long passes, hand throws and short passes, in that slice order.
     */
    @Bind(R.id.chart_type2)
    PieChart mChartType2;
    @Bind(R.id.txt_value)
    AutofitTextView mValue;
    @Bind(R.id.txt_rank)
    TextView mRank;
    @Bind(R.id.txt_sucess_rate)
    TextView mSucessRate;
    /**
     * Holds the per-slice count rows looked up in refreshListData and is returned as the loading
     * target; refreshListData also treats it as the sign that the views are still bound.
     */
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;

    /**
     * Data loads only the first time the page becomes visible; onUserVisible is empty, so later
     * visits keep what is shown until onClickRefresh runs again.
     */
    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }


    @Override
    public void onClickRefresh() {
        // Created lazily into the base-class field, so repeated refreshes reuse one presenter.
        if (mStatPresent == null) {
            mStatPresent = new PlayerPerStatPresenterImpl(mContext, this);
        }
        // Without a connection no request is made and an error message is shown instead; with one,
        // the numeric argument 77 is the only value that differs from the saves page's request,
        // which passes 13.
        if (NetUtils.isNetworkConnected(mContext)){
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mPlayerId, 77, false);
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
        // Both charts get identical styling; this dereferences the bound fields, so it must run
        // after binding or the first call throws a NullPointerException.
        PieChart[] mChartList = {mChartType1,mChartType2};
        for (int n=0; n<mChartList.length; n++){
            mChartList[n].setUsePercentValues(true);
            mChartList[n].setDescription("");
            mChartList[n].setDrawHoleEnabled(true);
            mChartList[n].setHoleColorTransparent(true);
            mChartList[n].setTransparentCircleColor(Color.WHITE);
            mChartList[n].setTransparentCircleAlpha(110);
            // A hole of 50 percent of the radius with a translucent white ring out to 61 percent
            // makes the slices show as a band.
            mChartList[n].setHoleRadius(50f);
            mChartList[n].setTransparentCircleRadius(61f);
            mChartList[n].setDrawCenterText(false);

            // An angle of 270 degrees puts the start of the first slice at the top of the circle
            // instead of at the right.
            mChartList[n].setRotationAngle(270);
            mChartList[n].setRotationEnabled(true);
            // Taps do not highlight slices, but touch stays enabled here, so dragging still
            // rotates the chart.
            mChartList[n].setHighlightPerTapEnabled(false);
            // The 1400 ms reveal is started during setup, not when data arrives.
            mChartList[n].animateY(1400, Easing.EasingOption.EaseInOutQuad);
            // 隐藏图例Legend
            Legend legend = mChartList[n].getLegend();
            legend.setEnabled(false);
        }
    }
    //圆形图视图
    private void setData(PieChart mChart,int count) {
        // Builds a chart from the fixed values 12 and 7, plus 8 when count is above 2, labelled 左,
        // 右 and 头; the third value also inserts the golden colour between yellow and blue.
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry(12, 0));
        yVals1.add(new Entry(7, 1));
        if (count > 2){
            yVals1.add(new Entry(8, 2));
        }

        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("左");
        xVals.add("右");
        if (count > 2) {
            xVals.add("头");
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setSliceSpace(0f);
        dataSet.setColor(android.R.color.holo_red_light);

        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.piechar_yellow));
        if (count > 2) {
            colors.add(getResources().getColor(R.color.piechar_golden));
        }
        colors.add(getResources().getColor(R.color.piechar_blue));
        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(xVals, dataSet);
        // 自定义数值格式和文字颜色
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);


        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();

        mChart.setDrawSliceText(false);
        for (DataSet<?> set : ((PieData) mChart.getData()).getDataSets())
            set.setDrawValues(false);

    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_goalkeeperstatdetail_pass;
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
    public void refreshListData(ResponsePerStatEntity<GKPassStatEntity> responseListEntity) {
        // A null response, null stat data or unbound views leave the screen as it was; nothing is
        // cleared.
        if (responseListEntity != null) {
            if (responseListEntity.getStatData() != null) {
                GKPassStatEntity entity = responseListEntity.getStatData();
                // For example, a total of 30 and an average of 2 show as "30/2", and RankNumber2En
                // turns the ranking number into the rank text.
                if (mFramelayout != null) {
                    //统计次数
                    mValue.setText(entity.getTotal() + "/" + entity.getAvg_times());
                    //排名
                    mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));
                    //图表
                    List<Integer> charData = new ArrayList<>();
                    // The order here must match strItems and the colour order in setChartData:
                    // success takes yellow and failure takes blue.
                    charData.add(entity.getTotal_pass_success());
                    charData.add(entity.getTotal_pass_fail());
                    List<String> strItems = new ArrayList<>();
                    strItems.add("成功");
                    strItems.add("未成功");
                    setChartData(mChartType1, charData, strItems);
                    List<Integer> charData2 = new ArrayList<>();
                    List<String> strItems2 = new ArrayList<>();
                    // Three entries make setChartData add the golden colour, so long passes are
                    // yellow, hand throws golden and short passes blue.
                    charData2.add(entity.getLong_pass());
                    charData2.add(entity.getHand_pass());
                    charData2.add(entity.getShort_pass());
                    strItems2.add("长传");
                    strItems2.add("手抛");
                    strItems2.add("短传");
                    setChartData(mChartType2, charData2, strItems2);

                    // Every row has children with the same ids, type and value, so each lookup is
                    // scoped to its row container. A row id missing under mFramelayout makes
                    // findById return null, and the next findViewById call then throws.
                    View chart1ll1 = ButterKnife.findById(mFramelayout, R.id.chart1_ll1);
                    ((TextView) chart1ll1.findViewById(R.id.type)).setText("成功");
                    ((TextView) chart1ll1.findViewById(R.id.value)).setText(entity.getTotal_pass_success() + "");
                    View chart1ll2 = ButterKnife.findById(mFramelayout, R.id.chart1_ll2);
                    ((TextView) chart1ll2.findViewById(R.id.type)).setText("未成功");
                    ((TextView) chart1ll2.findViewById(R.id.value)).setText(entity.getTotal_pass_fail() + "");

                    View chart2ll1 = ButterKnife.findById(mFramelayout, R.id.chart2_ll1);
                    ((TextView) chart2ll1.findViewById(R.id.type)).setText("长传");
                    ((TextView) chart2ll1.findViewById(R.id.value)).setText(entity.getLong_pass() + "");
                    View chart2ll2 = ButterKnife.findById(mFramelayout, R.id.chart2_ll2);
                    ((TextView) chart2ll2.findViewById(R.id.type)).setText("手抛");
                    ((TextView) chart2ll2.findViewById(R.id.value)).setText(entity.getHand_pass() + "");
                    View chart2ll3 = ButterKnife.findById(mFramelayout, R.id.chart2_ll3);
                    ((TextView) chart2ll3.findViewById(R.id.type)).setText("短传");
                    ((TextView) chart2ll3.findViewById(R.id.value)).setText(entity.getShort_pass() + "");

                    //成功率
                    mSucessRate.setText(entity.getTotal_success_avg()+"%");

                }
            }
        }

    }

    /**
     * Rebuilds one chart from parallel lists: entry n gets value charData[n], x index n and label
     * xItem[n]. xItem therefore needs at least as many items as charData, or get throws
     * IndexOutOfBoundsException.
     */
    private void setChartData(PieChart mChart, List<Integer> charData, List<String> xItem) {
        // A null list leaves the chart's previous data in place.
        if (charData == null) return;

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int n=0; n < charData.size(); n++){
            yVals1.add(new Entry(charData.get(n),n));
            xVals.add(xItem.get(n));
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "传球统计");
        dataSet.setSliceSpace(0f);
        dataSet.setColor(android.R.color.holo_red_light);

        // Colours follow entry order: two entries give yellow then blue, three give yellow,
        // golden, blue.
        colors.add(getResources().getColor(R.color.piechar_yellow));
        if (charData.size() > 2) {
            colors.add(getResources().getColor(R.color.piechar_golden));
        }
        colors.add(getResources().getColor(R.color.piechar_blue));

        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.WHITE);

        // Slice angles are each value's share of the sum. For example, 18 successes and 6 failures
        // fill three quarters and one quarter of the ring; with setUsePercentValues and
        // PercentFormatter those would read as 75% and 25%.
        PieData data = new PieData(xVals, dataSet);
        // 自定义数值格式和文字颜色
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
        // Slice labels and values are switched off after setData because every call creates a
        // fresh data set; the counts appear only in the rows filled by refreshListData.
        mChart.setDrawSliceText(false);
        for (DataSet<?> set : ((PieData) mChart.getData()).getDataSets())
            set.setDrawValues(false);

    }

}
