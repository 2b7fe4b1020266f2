/*
 * Shows a team's possession record as a percentage total with its rank, plus two pie charts, one
 * for home and one for away. initViewsAndEvents styles both charts and gives each the fixed
 * two-slice set from setData. The first time the fragment is visible, onClickRefresh requests data
 * through a lazily created presenter, and refreshListData then replaces the fixed slices through
 * setChartData. Each chart gets a value and its complement to 100, and the null check on
 * mFramelayout keeps late responses away from released views.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.galrifen.qtfootball.bean.team.stat.TeamPossessionStatInfoEntity;
import com.galrifen.qtfootball.presenter.impl.team.TeamPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

/**
 * 控球率战绩数据类
 */
public class TeamStatDetailPossessionFragment extends TeamBaseFragment implements PerStatView<TeamPossessionStatInfoEntity> {


    /**
     * Container used as the loading target; it becomes null after unbind.
     */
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


    /**
     * Loads only on the first visit; later visits keep the data already shown.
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatdetail_possession;
    }

    @Override
    protected void initViewsAndEvents() {

        // Styling matches the points screen, except that no rotation angle is set and setData runs
        // inside the loop, so both charts show fixed slices labelled 左 and 右 until refreshListData
        // replaces them.
        PieChart[] mChartList = {mChartType1, mChartType2};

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
            setData(mChartList[n], 100f);
            mChartList[n].setRotationEnabled(true);
            mChartList[n].setTouchEnabled(false);
            mChartList[n].setHighlightPerTapEnabled(false);
            mChartList[n].getLegend().setEnabled(false);
        }
    }

    /**
     * Builds a fixed data set of 12 and 7, which is about 63% and 37% of the circle, colored
     * yellow then blue.
     */
    private void setData(PieChart chart, float range) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry(12f, 0));
        yVals1.add(new Entry(7f, 1));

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
        chart.setData(data);

        // Drops any highlight, requests a redraw, then hides the slice labels and the values of
        // each data set, so only colored slices remain.
        chart.highlightValues(null);
        chart.invalidate();
        chart.setDrawSliceText(false);

        for (DataSet<?> set : ((PieData) chart.getData()).getDataSets()) {
            set.setDrawValues(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onClickRefresh() {
        // Created once and reused; the fragment passes itself as the view the presenter works
        // with.
        if (mStatPresent == null) {
            mStatPresent = new TeamPerStatPresenterImpl<>(mContext, this);
        }

        // Without a connection no request is sent and the network error string is shown. The fifth
        // argument is 2 here and 1 in the points fragment.
        if (NetUtils.isNetworkConnected(mContext)) {
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mTeamId, 2, false);
        } else {
            showError(mContext.getString(R.string.network_error));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<TeamPossessionStatInfoEntity> responseListEntity) {
        // A null response or null stat data leaves the screen unchanged.
        if (responseListEntity != null && responseListEntity.getStatData() != null) {
            TeamPossessionStatInfoEntity entity = null;
            entity = responseListEntity.getStatData();
            // mFramelayout is null after unbind, so a response that arrives after the views are
            // released is dropped.
            if (mFramelayout != null) {
                // %.1f rounds the float total to one decimal, so 54.26 becomes "54.3%"; the
                // default locale decides the decimal mark.
                mValue.setText(String.format("%.1f", entity.getTotal()) + "%");
                mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));

                // The home value and its remainder to 100 make two slices; for example, 55.0 gives
                // 55.0 and 45.0. The values are Float, which is why setChartData here takes
                // List<Float>.
                List<Float> charData = new ArrayList<Float>();
                charData.add(entity.getHome_total());
                charData.add(100 - entity.getHome_total());

                List<String> strItems = new ArrayList<>();
                strItems.add("主场控球");
                strItems.add("主场被控球");
                setChartData(mChartType1, charData, strItems);


                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type)).setText("主场控球");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value)).setText(entity.getHome_total() + "%");


                // The away value and its complement to 100, complement first: an away total of
                // 48.0 gives the entries 52.0 and then 48.0.
                List<Float> charData2 = new ArrayList<Float>();

                List<String> strItems2 = new ArrayList<>();
                charData2.add(100 - entity.getAway_total());
                charData2.add(entity.getAway_total());
                strItems2.add("客场控球");
                strItems2.add("客场被控球");
                setChartData(mChartType2, charData2, strItems2);



                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.type)).setText("客场控球");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.value)).setText(entity.getAway_total() + "%");

            }
        }
    }

    /**
     * Same approach as the points fragment but with Float values: each value becomes an Entry at
     * its index with the matching label, and a null list leaves the chart untouched.
     */
    private void setChartData(PieChart chart, List<Float> charData, List<String> xItem) {
        if (charData != null) {
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            ArrayList<String> xVals = new ArrayList<String>();
            ArrayList<Integer> colors = new ArrayList<Integer>();
            for (int n = 0; n < charData.size(); n++) {
                yVals1.add(new Entry(charData.get(n), n));
                xVals.add(xItem.get(n));
            }
            PieDataSet dataSet = new PieDataSet(yVals1, "控球统计");
            dataSet.setSliceSpace(0f);
            dataSet.setColor(android.R.color.holo_red_light);

            // Both callers pass two values, so the golden color is skipped and the slices are
            // yellow then blue.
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
            chart.setData(data);

            // Clears the old highlight and requests a redraw, then hides slice labels and value
            // text so that only the colors remain.
            chart.highlightValues(null);
            chart.invalidate();
            chart.setDrawSliceText(false);

            for (DataSet<?> set : ((PieData) chart.getData()).getDataSets()) {
                set.setDrawValues(false);
            }

        }

    }
}
