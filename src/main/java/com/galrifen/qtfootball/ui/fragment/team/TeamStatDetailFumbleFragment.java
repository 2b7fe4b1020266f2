/*
 * Shows a team's statistics from a TeamConcededStatInfoEntity as header values and two pie charts,
 * each with matching labelled text rows. As in the foul screen, onClickRefresh creates the
 * presenter once and requests data when a network is connected, here with the fixed argument 5.
 * Results arrive in refreshListData. initViewsAndEvents styles both charts once. refreshListData
 * then builds each chart's data through setChartData and writes the same numbers into rows found
 * under mFramelayout. The first chart splits the total into home and away totals; the second uses
 * three further totals from the entity.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.galrifen.qtfootball.bean.team.stat.TeamConcededStatInfoEntity;
import com.galrifen.qtfootball.presenter.impl.team.TeamPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

public class TeamStatDetailFumbleFragment extends TeamBaseFragment implements PerStatView<TeamConcededStatInfoEntity> {

    @Bind(R.id.txt_value1)
    TextView mValue;
    @Bind(R.id.txt_rank1)
    TextView mRank;
    @Bind(R.id.framelayout)
    RelativeLayout mFramelayout;
    @Bind(R.id.chart_type1)
    PieChart mChartType1;
    @Bind(R.id.chart_type2)
    PieChart mChartType2;

    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // The presenter is created lazily and kept, so later refreshes reuse it.
        if (mStatPresent == null) {
            mStatPresent = new TeamPerStatPresenterImpl<>(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            // This is the same call as in the foul fragment, except that the fixed 5 replaces 14;
            // the arguments go to the presenter unchanged.
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0,
                    mTeamId, 5, false);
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
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both charts get identical settings, so a style change in this loop applies to each of
        // them.
        PieChart[] mChartList = new PieChart[]{mChartType1, mChartType2};
        for (int i = 0; i < mChartList.length; i++) {
            // In percent mode each slice shows its share of the chart's total; for example, home 6
            // and away 4 give 60% and 40%.
            mChartList[i].setUsePercentValues(true);
            mChartList[i].setDescription("");
            mChartList[i].setDrawHoleEnabled(true);
            mChartList[i].setHoleColorTransparent(true);
            mChartList[i].setTransparentCircleColor(Color.WHITE);
            mChartList[i].setTransparentCircleAlpha(110);
            mChartList[i].setHoleRadius(50f);
            // The translucent ring reaches 11 beyond the hole radius of 50, that is to 61, so it
            // shows as a band around the hole.
            mChartList[i].setTransparentCircleRadius(50f + 11f);
            mChartList[i].setDrawCenterText(false);
            mChartList[i].setRotationAngle(270);
            mChartList[i].setRotationEnabled(true);
            // With touch and tap highlighting turned off, the charts are display-only.
            mChartList[i].setTouchEnabled(false);
            mChartList[i].setHighlightPerTapEnabled(false);
            mChartList[i].animateY(1400, Easing.EasingOption.EaseInOutQuad);
            // The legend is off; the chart1_ll and chart2_ll rows filled in refreshListData carry
            // the labels and values instead.
            mChartList[i].getLegend().setEnabled(false);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatdetail_fumble;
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
    public void refreshListData(ResponsePerStatEntity<TeamConcededStatInfoEntity> responseListEntity) {
        // A null response or null stat data leaves all views untouched.
        if (responseListEntity == null) return;
        if (responseListEntity.getStatData() == null) return;
        final TeamConcededStatInfoEntity entity = responseListEntity.getStatData();
        // A null container means the binder's unbind has cleared the views, so nothing is written.
        if (mFramelayout != null) {
            // The header text is the total and the average joined by a slash; for example, 20 and
            // 2 give "20/2".
            mValue.setText(entity.getTotal() + "/" + entity.getAvg_times());//头部标题
            mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));
            // setChartData reads the values and labels lists by index together, so the first value
            // gets the first label and the first color.
            List<Integer> charData = new ArrayList<>();
            charData.add(entity.getHome_total());
            charData.add(entity.getAway_total());
            List<String> strItems = new ArrayList<>();
            strItems.add("主场");
            strItems.add("客场");
            // Each row view (chart1_ll1, chart1_ll2) holds a type TextView and a value TextView,
            // which are looked up again on every refresh rather than bound.
            setChartData(mChartType1, charData, strItems);//设置圆心图数据
            ((TextView) (ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type))).setText("主场");
            ((TextView) (ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value))).setText("" + entity.getHome_total());
            ((TextView) (ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.type))).setText("客场");
            ((TextView) (ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.value))).setText("" + entity.getAway_total());

            // The second chart has three values, which makes setChartData add a third color.
            List<Integer> charData2 = new ArrayList<>();
            List<String> strItems2 = new ArrayList<>();
            charData2.add(entity.getMove_total());
            charData2.add(entity.getDirect_total());
            charData2.add(entity.getPenalty_total());
            strItems2.add("运动站");
            strItems2.add("定位球");
            strItems2.add("点球");
            // The rows chart2_ll1 to chart2_ll3 that follow show the same three values and labels
            // in the same order.
            setChartData(mChartType2, charData2, strItems2);
            ((TextView) (ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.type))).setText("运动站");
            ((TextView) (ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.value))).setText("" + entity.getMove_total());
            ((TextView) (ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.type))).setText("定位球");
            ((TextView) (ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.value))).setText("" + entity.getDirect_total());
            ((TextView) (ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.type))).setText("点球");
            ((TextView) (ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.value))).setText("" + entity.getPenalty_total());
        }
    }

    /**
     * Builds one PieDataSet from parallel lists of counts and labels, so types must hold at least
     * as many items as ballHitNum. A null count list leaves the chart unchanged.
     */
    private void setChartData(PieChart mChartType, List<Integer> ballHitNum, List<String> types) {
        if (ballHitNum != null) {
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();//数据
            ArrayList<String> xVals = new ArrayList<String>();//类型
            ArrayList<Integer> colors = new ArrayList<>();//颜色
            for (int i = 0; i < ballHitNum.size(); i++) {
                // Each entry takes the count as its value and its list index as its x position;
                // for example, a home total of 6 becomes Entry(6f, 0).
                yVals1.add(new Entry(ballHitNum.get(i).floatValue(), i));
                xVals.add(types.get(i));
            }
            PieDataSet dataSet = new PieDataSet(yVals1, "积分统计");
            dataSet.setSliceSpace(0f);//间隔
            dataSet.setColor(android.R.color.holo_red_light);
            // Colors are added in slice order: two values get yellow then blue, and three values
            // get yellow, golden, blue.
            colors.add(this.getResources().getColor(R.color.piechar_yellow));
            if (ballHitNum.size() > 2) colors.add(this.getResources().getColor(R.color.piechar_golden));
            colors.add(this.getResources().getColor(R.color.piechar_blue));
            dataSet.setColors(colors);
            dataSet.setValueTextColor(Color.WHITE);//文字颜色
            PieData data = new PieData(xVals, dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            mChartType.setData(data);
            // undo all highlights
            mChartType.highlightValues(null);
            // Slice labels, and in the loop below slice values, are turned off, so the chart shows
            // only colored proportions while the numbers appear in the text rows.
            mChartType.setDrawSliceText(false);
            for (DataSet<?> set : ((PieData) mChartType.getData()).getDataSets())
                set.setDrawValues(false);
            // The chart is told its data changed, and the redraw is posted after a delay of 1000
            // ms.
            mChartType.notifyDataSetChanged();
            mChartType.postInvalidateDelayed(1000L);
        }
    }

}
