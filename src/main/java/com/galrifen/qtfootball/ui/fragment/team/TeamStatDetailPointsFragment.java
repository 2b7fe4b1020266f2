/*
 * Shows a team's points record: the first time the fragment becomes visible it asks a presenter
 * for stat data, and refreshListData fills in a total with its rank, two pie charts with their
 * text rows, and win, draw and loss counts. initViewsAndEvents styles both charts once, and
 * setChartData supplies their slices on each response; refreshListData is the only caller of
 * setChartData. The presenter is created lazily and kept in the inherited mStatPresent field, and
 * the null check on mFramelayout stops view updates once the views are unbound.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.graphics.Color;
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
import com.galrifen.qtfootball.bean.team.stat.TeamIntegralStatInfoEntity;
import com.galrifen.qtfootball.presenter.impl.team.TeamPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分战绩数据类
 */
public class TeamStatDetailPointsFragment extends TeamBaseFragment implements PerStatView<TeamIntegralStatInfoEntity> {

    /**
     * Container for the whole content; it serves as the loading target, and it is null after
     * unbind, which refreshListData checks.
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

    @Bind(R.id.txt_win)
    TextView mTextWin;

    @Bind(R.id.txt_drawn)
    TextView mTextDrawn;

    @Bind(R.id.txt_lose)
    TextView mTextLose;


    /**
     * Loads only on the first visit; onUserVisible does nothing, so returning to this screen keeps
     * the earlier data until onClickRefresh runs again.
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
        return R.layout.fragment_teamstatdetail_points;
    }

    @Override
    protected void initViewsAndEvents() {

        // Both charts get the same styling: percent values, a 50 hole inside a 61 translucent
        // white ring, a start angle of 270, touch and tap highlighting off, and no legend, because
        // the labels are shown in separate text rows.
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
            mChartList[n].setRotationAngle(270);
            mChartList[n].setRotationEnabled(true);
            mChartList[n].setTouchEnabled(false);
            mChartList[n].setHighlightPerTapEnabled(false);
            mChartList[n].getLegend().setEnabled(false);
        }
    }


    @Override
    public void onClickRefresh() {
        // Created once and reused on later refreshes; the fragment passes itself as the view the
        // presenter works with.
        if (mStatPresent == null) {
            mStatPresent = new TeamPerStatPresenterImpl<>(mContext, this);
        }

        // Without a connection no request is made and the network error string is shown instead.
        // The fifth argument is 1 here and 2 in the possession fragment; the other arguments are
        // the same.
        if (NetUtils.isNetworkConnected(mContext)) {
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mTeamId, 1, false);
        } else {
            showError(mContext.getString(R.string.network_error));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<TeamIntegralStatInfoEntity> responseListEntity) {
        // Nothing changes on screen when the response or its stat data is null.
        if (responseListEntity != null && responseListEntity.getStatData() != null) {
            TeamIntegralStatInfoEntity entity = null;
            entity = responseListEntity.getStatData();
            // mFramelayout is null after unbind, so a response that lands after the views are
            // released is ignored instead of touching null fields.
            if (mFramelayout != null) {
                // Appending "" turns the number into text; RankNumber2En produces the rank text
                // for mRank.
                mValue.setText(entity.getTotal() + "");
                mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));

                // Home and away totals make a two-slice chart; for example, 6 and 4 give slices of
                // 60% and 40% of the circle.
                List<Integer> charData = new ArrayList<Integer>();
                charData.add(entity.getHome_total());
                charData.add(entity.getAway_total());

                List<String> strItems = new ArrayList<>();
                strItems.add("主场");
                strItems.add("客场");
                setChartData(mChartType1, charData, strItems);

                // This chart has three values, so setChartData adds the golden color between
                // yellow and blue.
                List<Integer> charData2 = new ArrayList<Integer>();
                List<String> strItems2 = new ArrayList<>();
                charData2.add(entity.getFirst_total());
                charData2.add(entity.getLoss_total());
                charData2.add(entity.getZero_total());
                strItems2.add("先进球");
                strItems2.add("先失球");
                strItems2.add("0:0");
                setChartData(mChartType2, charData2, strItems2);

                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type)).setText("主场");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value)).setText(entity.getHome_total() + "");

                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.type)).setText("客场");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.value)).setText(entity.getAway_total() + "");

                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.type)).setText("先进球");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.value)).setText(entity.getFirst_total() + "");

                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.type)).setText("先失球");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.value)).setText(entity.getLoss_total() + "");

                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.type)).setTextSize(14);
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.type)).setText("0:0");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.value)).setText(entity.getZero_total() + "");

                // The win, draw and loss counts are not charted; they go straight into their text
                // views.
                mTextWin.setText(entity.getTotal_victory() + "");
                mTextDrawn.setText(entity.getTotal_dogfall() + "");
                mTextLose.setText(entity.getTotal_loss() + "");
            }
        }
    }

    /**
     * Builds one data set from charData and pairs each value at index n with the label
     * xItem.get(n), so xItem needs at least as many entries as charData. A null charData leaves
     * the chart unchanged.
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
            PieDataSet dataSet = new PieDataSet(yVals1, "积分统计");
            dataSet.setSliceSpace(0f);
            dataSet.setColor(android.R.color.holo_red_light);

            // Colors are applied in slice order: two slices get yellow then blue, and three slices
            // get yellow, golden, blue.
            colors.add(getResources().getColor(R.color.piechar_yellow));
            if (charData.size() > 2) {
                colors.add(getResources().getColor(R.color.piechar_golden));
            }
            colors.add(getResources().getColor(R.color.piechar_blue));


            dataSet.setColors(colors);
            dataSet.setValueTextColor(Color.WHITE);

            PieData data = new PieData(xVals, dataSet);
            // PercentFormatter works with setUsePercentValues so that values read as shares of the
            // total.
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            chart.setData(data);

            // Clears any highlight left from earlier data before the new data is drawn.
            chart.highlightValues(null);
            chart.setDrawSliceText(false);

            // Value labels are turned off on every data set, so the slices carry no numbers; the
            // text rows show the counts instead.
            for (DataSet<?> set : ((PieData) chart.getData()).getDataSets())
                set.setDrawValues(false);

            chart.invalidate();
        }
    }
}
