/*
 * Shows one player's passing statistics: a total/average line, a rank, a success rate and two ring
 * charts, one splitting passes into successful and failed and the other into front, back and
 * lateral. The first time the page is shown, onClickRefresh creates the presenter and asks it for
 * data, handing it this fragment as its view, and the result arrives in refreshListData. That
 * method fills the text views and builds each chart's data through setChartData.
 * initViewsAndEvents sets the look both charts share, while setChartData adds the parts that
 * depend on the data.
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
import com.galrifen.qtfootball.bean.player.stat.PlayerPassStatEntity;
import com.galrifen.qtfootball.presenter.impl.player.PlayerPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

/**
 * mStatPresent, mPlayerId, mContext and TAG_LOG come from the superclass chain; the bound fields
 * below are filled and cleared by the generated ViewBinder.
 */
public class PlayerStatDetailPassFragment extends PlayerBaseFragment implements PerStatView<PlayerPassStatEntity> {
    @Bind(R.id.chart_type1)
    PieChart mChartType1;
    @Bind(R.id.chart_type2)
    PieChart mChartType2;
    @Bind(R.id.txt_value)
    TextView mValue;
    @Bind(R.id.txt_rank)
    TextView mRank;
    @Bind(R.id.txt_sucess_rate)
    TextView mSucessRate;
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;


    @Override
    protected void onFirstUserVisible() {
        // Loading waits until the page is first shown; onUserVisible below is empty, so showing
        // the page again does not reload it.
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // The presenter is created once and reused on later refreshes, with this fragment as the
        // view it reports back to.
        if (mStatPresent == null) {
            mStatPresent = new PlayerPerStatPresenterImpl<PlayerPassStatEntity>(mContext, this);
        }
        // With no connection no request is made, and the network error string is shown instead.
        if (NetUtils.isNetworkConnected(mContext)) {
            // Apart from TAG_LOG, the 7 is the only argument that differs from the rescue page's
            // request, which passes 10.
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mPlayerId, 7, false);
        } else {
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
        // The frame layout that wraps the content is the view this fragment gives the base class
        // as its loading target.
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both charts get the same base look: percent values, no description or center text, a
        // hole of radius 50, and a white circle of radius 61 at alpha 110 of 255. The chart fields
        // must already be bound, or the loop dereferences null.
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
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatdetail_pass;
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
    public void refreshListData(ResponsePerStatEntity<PlayerPassStatEntity> responseListEntity) {
        // A null response or missing stat data leaves every view as it was.
        if (responseListEntity != null && responseListEntity.getStatData() != null) {
            PlayerPassStatEntity entity = responseListEntity.getStatData();
            // The binder's unbind nulls mFramelayout together with the other fields, so a result
            // that arrives after the views are released is dropped instead of touching null views.
            if (mFramelayout != null) {
                // Total and average are joined into one string, e.g. total 120 and average 8 show
                // as "120/8".
                mValue.setText(entity.getTotal() + "/" + entity.getAvg_times());
                mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));

                // Each value list is paired by index with its label list, and setChartData reads
                // one label per value, so both lists must keep the same length and order.
                List<Integer> charData = new ArrayList<Integer>();
                charData.add(entity.getTotal_pass_success());
                charData.add(entity.getTotal_pass_fail());
                List<String> strItems = new ArrayList<String>();
                strItems.add("成功");
                strItems.add("未成功");

                List<Integer> charData2 = new ArrayList<Integer>();
                List<String> strItems2 = new ArrayList<String>();
                charData2.add(entity.getFront());
                charData2.add(entity.getBehind());
                charData2.add(entity.getTransverse());
                strItems2.add("前");
                strItems2.add("后");
                strItems2.add("横");

                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type)).setText("成功");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value)).setText(entity.getTotal_pass_success() + "");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.type)).setText("未成功");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.value)).setText(entity.getTotal_pass_fail() + "");
                // The rate is shown as received with a percent sign appended, e.g. 82 shows as
                // "82%"; it is not derived from the success and failure counts.
                mSucessRate.setText(entity.getTotal_success_avg() + "%");

                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.type)).setText("前");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.value)).setText(entity.getFront() + "");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.type)).setText("后");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.value)).setText(entity.getBehind() + "");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.type)).setText("横");
                ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.value)).setText(entity.getTransverse() + "");

                // The rows filled above give each slice's label and raw count, since the charts
                // themselves draw no values, labels or legend.
                setChartData(mChartType1, charData, strItems);
                setChartData(mChartType2, charData2, strItems2);

            }


        }
    }

    /**
     * Turns a list of counts into one pie data set, where entry n takes value charData.get(n) at x
     * index n with label xItem.get(n), so xItem needs at least as many items as charData. With
     * percent values on, counts 30 and 10 become slices of 75% and 25%. A null list leaves the
     * chart untouched.
     */
    private void setChartData(PieChart chart, List<Integer> charData, List<String> xItem) {
        if (charData != null) {
            ArrayList<Entry> yVals = new ArrayList<Entry>();
            ArrayList<String> xVals = new ArrayList<String>();
            ArrayList<Integer> colors = new ArrayList<Integer>();

            for (int n = 0; n < charData.size(); n++) {
                yVals.add(new Entry(charData.get(n), n));
                xVals.add(xItem.get(n));
            }
            PieDataSet dataSet = new PieDataSet(yVals, "传球统计");
            dataSet.setSliceSpace(0f);
            dataSet.setColor(android.R.color.holo_red_light);
            // Colors follow slice order: two slices get yellow then blue, and three get yellow,
            // golden then blue, so golden appears only in the three-slice chart.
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
            // Clears any slice highlight left over from earlier data.
            chart.highlightValues(null);

            chart.invalidate();
            chart.setDrawSliceText(false);
            // Value labels are turned off on every data set after the data is set, so the slices
            // show only as colored arcs.
            for (DataSet<?> set : chart.getData().getDataSets()) {
                set.setDrawValues(false);
            }
            // A rotation of 270 degrees starts the first slice at the top. Taps do not highlight
            // slices, though the ring can still be spun, and each load replays a 1400 ms vertical
            // animation.
            chart.setRotationAngle(270f);
            chart.setRotationEnabled(true);
            chart.setHighlightPerTapEnabled(false);
            chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
            Legend l = chart.getLegend();
            l.setEnabled(false);
        }
    }
}
