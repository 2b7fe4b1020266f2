/*
 * Shows a goalkeeper's saving statistics: a total/average line, a ranking, a success ratio and two
 * pie charts. The first chart splits successful from failed saves, the second splits the getPunch
 * and getPick counts. When the page first becomes visible, onClickRefresh builds the presenter
 * once and requests the stats for mPlayerId if a network is available. The loaded entity arrives
 * through the PerStatView callback refreshListData, which fills the text views, both charts and
 * the per-slice count rows.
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
import com.galrifen.qtfootball.bean.player.stat.PlayerSaveStatEntity;
import com.galrifen.qtfootball.presenter.impl.player.PlayerPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

public class GoalKeeperStatDetailSavesFragment extends PlayerBaseFragment implements PerStatView<PlayerSaveStatEntity> {

    /**
     * Pie of successful versus unsuccessful saves.
     */
    @Bind(R.id.chart_type1)
    PieChart mChartType1;
    /**
     * Pie with the getPunch count first and the getPick count second.
     */
    @Bind(R.id.chart_type2)
    PieChart mChartType2;
    @Bind(R.id.txt_value)
    TextView mValue;
    @Bind(R.id.txt_rank)
    TextView mRank;
    @Bind(R.id.txt_sucess_rate)
    TextView mSucessRate;
    /**
     * Hosts the per-slice rows and is handed to the base class as the loading target;
     * refreshListData skips all updates when it is null.
     */
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;

    /**
     * Only the first appearance loads data; onUserVisible does nothing, so returning to the page
     * keeps the existing values.
     */
    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }


    @Override
    public void onClickRefresh() {
        // Built once and kept, so every later refresh reuses the same presenter.
        if (mStatPresent == null) {
            mStatPresent = new PlayerPerStatPresenterImpl(mContext, this);
        }
        // Offline, an error message replaces the request; online, the request differs from the
        // pass page's only in passing 13 where that page passes 77.
        if (NetUtils.isNetworkConnected(mContext)){
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mPlayerId, 13, false);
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
        // Same chart styling as the pass page; the bound fields must already be set or the loop
        // throws a NullPointerException.
        PieChart[] mChartList = {mChartType1,mChartType2};
        for (int n=0; n<mChartList.length; n++){
            mChartList[n].setUsePercentValues(true);
            mChartList[n].setDescription("");
            mChartList[n].setDrawHoleEnabled(true);
            mChartList[n].setHoleColorTransparent(true);
            mChartList[n].setTransparentCircleColor(Color.WHITE);
            mChartList[n].setTransparentCircleAlpha(110);
            // A hole of 50 percent with a translucent white ring to 61 percent turns each pie into
            // a band.
            mChartList[n].setHoleRadius(50f);
            mChartList[n].setTransparentCircleRadius(61f);
            mChartList[n].setDrawCenterText(false);
            // Rotating to 270 degrees places the first slice's start at the top.
            mChartList[n].setRotationAngle(270);
            mChartList[n].setRotationEnabled(true);
            mChartList[n].setHighlightPerTapEnabled(false);
            mChartList[n].animateY(1400, Easing.EasingOption.EaseInOutQuad);
            // 隐藏图例Legend
            Legend legend = mChartList[n].getLegend();
            legend.setEnabled(false);
            // Touch is turned off entirely here, so neither dragging nor tapping affects the
            // charts despite rotation being enabled above.
            mChartList[n].setTouchEnabled(false);
        }
    }
    //圆形图视图
    private void setData(PieChart mChart,float range) {
        // Builds a chart from the fixed values 12 and 7 labelled 左 and 右, coloured yellow then
        // blue; range is not read.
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
        return R.layout.fragment_goalkeeperstatdetail_saves;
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
    public void refreshListData(ResponsePerStatEntity<PlayerSaveStatEntity> responseListEntity) {
        // Any null along the response chain, or unbound views, means no field is touched and
        // earlier values stay on screen.
        if (responseListEntity != null) {
            if (responseListEntity.getStatData() != null) {
                PlayerSaveStatEntity entity = responseListEntity.getStatData();
                if (mFramelayout != null) {
                    // For example, a total of 12 with an average of 3 displays as "12/3".
                    mValue.setText(entity.getTotal() + "/" + entity.getAvg_times());
                    mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));

                    //图表
                    List<Integer> charData = new ArrayList<>();
                    // List order fixes colour order in setChartData: successes are yellow and
                    // failures blue.
                    charData.add(entity.getTotal_save_success());
                    charData.add(entity.getTotal_save_fail());
                    List<String> strItems = new ArrayList<>();
                    strItems.add("成功");
                    strItems.add("未成功");
                    setChartData(mChartType1, charData, strItems);
                    List<Integer> charData2 = new ArrayList<>();
                    List<String> strItems2 = new ArrayList<>();
                    // Only two entries, so no golden colour is added: getPunch is yellow and
                    // getPick blue.
                    charData2.add(entity.getPunch());
                    charData2.add(entity.getPick());
                    strItems2.add("出击");
                    strItems2.add("抱住");
                    setChartData(mChartType2, charData2, strItems2);

                    // Each row reuses the child ids type and value, so the lookups are scoped to
                    // the row; a missing row id yields null from findById and the following call
                    // throws.
                    View chart1ll1 = ButterKnife.findById(mFramelayout, R.id.chart1_ll1);
                    ((TextView) chart1ll1.findViewById(R.id.type)).setText("成功");
                    ((TextView) chart1ll1.findViewById(R.id.value)).setText(entity.getTotal_save_success() + "");
                    View chart1ll2 = ButterKnife.findById(mFramelayout, R.id.chart1_ll2);
                    ((TextView) chart1ll2.findViewById(R.id.type)).setText("未成功");
                    ((TextView) chart1ll2.findViewById(R.id.value)).setText(entity.getTotal_save_fail() + "");

                    View chart2ll1 = ButterKnife.findById(mFramelayout, R.id.chart2_ll1);
                    ((TextView) chart2ll1.findViewById(R.id.type)).setText("出击");
                    ((TextView) chart2ll1.findViewById(R.id.value)).setText(entity.getPunch() + "");
                    View chart2ll2 = ButterKnife.findById(mFramelayout, R.id.chart2_ll2);
                    ((TextView) chart2ll2.findViewById(R.id.type)).setText("抱住");
                    ((TextView) chart2ll2.findViewById(R.id.value)).setText(entity.getPick() + "");

                    //成功率
                    mSucessRate.setText(entity.getSuccess_ratio() + "%");
                }
            }
        }
    }

    /**
     * Rebuilds one chart from parallel lists: value n and label n form entry n with x index n. A
     * shorter xItem makes get throw IndexOutOfBoundsException.
     */
    private void setChartData(PieChart mChart, List<Integer> charData, List<String> xItem) {
        // A null list keeps the chart's existing data.
        if (charData == null) return;

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // An empty list produces a data set with no entries, so the chart shows no slices.
        for (int n=0; n < charData.size(); n++){
            yVals1.add(new Entry(charData.get(n),n));
            xVals.add(xItem.get(n));
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "扑救统计");
        dataSet.setSliceSpace(0f);
        dataSet.setColor(android.R.color.holo_red_light);

        // Golden is inserted between yellow and blue only when there are more than two entries.
        colors.add(getResources().getColor(R.color.piechar_yellow));
        if (charData.size() > 2) {
            colors.add(getResources().getColor(R.color.piechar_golden));
        }
        colors.add(getResources().getColor(R.color.piechar_blue));

        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.WHITE);

        // Slices take each value's share of the total: 9 successes and 3 failures fill 75 and 25
        // percent of the ring.
        PieData data = new PieData(xVals, dataSet);
        // 自定义数值格式和文字颜色
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);
        // Highlights are cleared first so none points into replaced entries.
        mChart.invalidate();
        // Text is disabled after setData because each call makes a new data set; the numbers are
        // shown only in the rows filled by refreshListData.
        mChart.setDrawSliceText(false);
        for (DataSet<?> set : ((PieData) mChart.getData()).getDataSets())
            set.setDrawValues(false);

    }


}
