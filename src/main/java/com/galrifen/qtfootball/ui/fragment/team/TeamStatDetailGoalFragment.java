/*
 * Shows a team's goal statistics: a total/average value, a ranking, three pie charts
 * (left/right/head, open play/set piece/penalty, home/away) with labelled counts, and a list of
 * ranked players. On first visibility onClickRefresh creates the presenter with this fragment as
 * its PerStatView and asks it to load, but only if the network is connected. The response comes
 * back through refreshListData, which fills the texts, passes each chart's values to setChartData
 * and loads the ranking rows into the list adapter. initViewsAndEvents must run first, because it
 * styles the charts and creates the adapter that refreshListData fills.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.BaseRankEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamGoalStatInfoEntity;
import com.galrifen.qtfootball.presenter.impl.team.TeamPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * Description : 球队统计-详细 - 进球数据
 * PackageName : com.galrifen.qtfootball.ui.fragment.team
 */
public class TeamStatDetailGoalFragment extends TeamBaseFragment implements PerStatView<TeamGoalStatInfoEntity>{
    /**
     * Injected by the generated ViewBinder; mFramelayout is also the loading/error target and the
     * root under which the per-chart label rows are looked up.
     */
    @Bind(R.id.framelayout)FrameLayout mFramelayout;
    @Bind(R.id.txt_value)
    AutofitTextView mValue;
    @Bind(R.id.txt_rank)TextView mRank;
    @Bind(R.id.chart_type1)
    PieChart mChartType1;
    @Bind(R.id.chart_type2)PieChart mChartType2;
    @Bind(R.id.chart_type3)PieChart mChartType3;
    @Bind(R.id.goal_list)
    ListView mGoalRankList;
    /**
     * Inflated and attached once in initList as the list's header row.
     */
    private View mListHeader;

    /**
     * Holds the ranked player rows; mMultiItemRowListAdapter wraps it and is what the ListView
     * actually uses, so data changes are made on this inner adapter.
     */
    private ListViewDataAdapter<BaseRankEntity> mListViewAdapter = null;
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;

    @Override
    protected void onFirstUserVisible() {
        // Loads only on the first visit; onUserVisible is empty, so later visits show the data
        // already loaded.
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // The presenter is created once and reused by every later refresh.
        if (mStatPresent == null) {
            mStatPresent = new TeamPerStatPresenterImpl<>(mContext, this);
        }
        // Without a connection no request is made and the error view shows the network message
        // instead.
        if (NetUtils.isNetworkConnected(mContext)) {
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mTeamId, 3, false);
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
        // Loading and error states are drawn over this frame layout, which holds the whole
        // content.
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // All three charts get the same style: percentages, a hole of radius 50 inside a white
        // ring of radius 61 at alpha 110, no center text, no legend, starting at 270 degrees, with
        // touch and tap highlighting turned off.
        PieChart[] mChartList = new PieChart[]{mChartType1, mChartType2, mChartType3};
        for (int n = 0; n < mChartList.length; n ++ ) {
            mChartList[n].setUsePercentValues(true);
            mChartList[n].setDescription("");    //设置pieChart图表的描述
            mChartList[n].setDrawHoleEnabled(true);
            mChartList[n].setHoleColorTransparent(true);
            mChartList[n].setTransparentCircleColor(Color.WHITE);
            mChartList[n].setTransparentCircleAlpha(110);
            mChartList[n].setHoleRadius(50f);  //半径
            mChartList[n].setTransparentCircleRadius(61f);
            mChartList[n].setDrawCenterText(false);  //饼状图中间不绘制文字
            mChartList[n].setRotationAngle(270); // 初始旋转角度
            mChartList[n].setRotationEnabled(true); // 可以手动旋转
            mChartList[n].setTouchEnabled(false);
            mChartList[n].setHighlightPerTapEnabled(false);
            mChartList[n].getLegend().setEnabled(false);   //设置比例图
        }
        // The list is set up after the charts and starts hidden until refreshListData has rows for
        // it.
        initList();
    }

    private void initList() {
        mListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<BaseRankEntity>() {
            @Override
            public ViewHolderBase<BaseRankEntity> createViewHolder(int position) {
                // Each holder keeps the three row TextViews and the rank view's original
                // background so a reused row can be restored.
                return new ViewHolderBase<BaseRankEntity>() {
                    TextView mGoalRank;
                    TextView mGoalNumber;
                    TextView mPlayerName;
                    Drawable mGoalRankBackground;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View convertView = layoutInflater.inflate(R.layout.list_teamstat_goal_item,
                                null);
                        mGoalRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mGoalNumber = ButterKnife.findById(convertView, R.id.txt_goalnumber);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_playername);
                        // Captured before any change so even rows can get their layout background
                        // back after showing an odd row.
                        mGoalRankBackground = mGoalRank.getBackground();
                        return convertView;
                    }

                    @Override
                    public void showData(int position, BaseRankEntity itemData) {
                        // Odd positions get the gray background, even ones the original: positions
                        // 0 and 2 stay original, 1 and 3 turn gray. Both branches are needed
                        // because rows are recycled between positions.
                        if(position % 2 ==  1){
                            ViewCompat.setBackground(mGoalRank, getResources().getDrawable
                                    (R.color.second_gray));
                        } else {
                            ViewCompat.setBackground(mGoalRank, mGoalRankBackground);
                        }
                        mGoalRank.setText("" + itemData.getRanking());
                        mGoalNumber.setText("" + itemData.getTotal());
                        mPlayerName.setText(itemData.getPlayer_name_zh());
                    }
                };
            }
        });
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_teamstat_goal, null);
        mGoalRankList.addHeaderView(mListHeader);
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mGoalRankList.setAdapter(mMultiItemRowListAdapter);
        mGoalRankList.setVisibility(View.GONE);
    }

    private void setData(PieChart chart, int cout) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry(12, 0));
        yVals1.add(new Entry(7, 1));
        if(cout > 2) {
            yVals1.add(new Entry(8, 2));
        }
        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("左");
        xVals.add("右");
        if(cout > 2) {
            xVals.add("头");
        }
        // create pie data set
        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setSliceSpace(0f);//设置饼块之间的间隔
        dataSet.setColor(android.R.color.holo_red_light); //设置饼状Item的颜色

        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.piechar_yellow));//添加颜色
        if(cout > 2) {
            colors.add(getResources().getColor(R.color.piechar_golden));
        }
        colors.add(getResources().getColor(R.color.piechar_blue));
        dataSet.setColors(colors);
        //设置所有DataSet内数据实体（即每个扇形）的文本颜色
        dataSet.setValueTextColor(Color.WHITE);
        PieData pieData = new PieData(xVals, dataSet);
        //为了方便直接调用MPAndroidChart内部写好的PercentFormatter
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        chart.setData(pieData);
        chart.highlightValues(null);
        chart.invalidate();
        chart.setDrawSliceText(false);
        for (DataSet<?> set : ((PieData) chart.getData()).getDataSets())
            set.setDrawValues(false);
    }

    @Override
    protected int getContentViewLayoutID() {
        // Layout whose ids the ViewBinder and the chart label lookups in refreshListData expect.
        return R.layout.fragment_teamstatdetail_goal;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // No event bus registration, so onEventComming never receives anything here.
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<TeamGoalStatInfoEntity> responseListEntity) {
        // A null response or null stat data changes nothing; the mFramelayout check skips the
        // update when the views were already unbound and nulled.
        if(responseListEntity != null && responseListEntity.getStatData() != null){
            TeamGoalStatInfoEntity entity = responseListEntity.getStatData();
            if(mFramelayout != null){
                // Shown as total and average joined by a slash, e.g. 30 and 1.5 give "30/1.5".
                mValue.setText(entity.getTotal() + "/" + entity.getAvg_times());
                mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));
                // Values and labels are built in the same order, left, right, head, because
                // setChartData pairs them by index and colors them yellow, golden, blue.
                List<Integer> charData = new ArrayList<>();
                charData.add(entity.getLeft_goal());
                charData.add(entity.getRight_goal());
                charData.add(entity.getHead_goal());
                List<String> sttem = new ArrayList<>();
                sttem.add("左");
                sttem.add("右");
                sttem.add("头");
                setChartData(mChartType1, charData, sttem);
                ((TextView)ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R
                        .id.type)).setText("左");
                ((TextView)ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R
                        .id.value)).setText(""+entity.getLeft_goal());
                ((TextView)ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R
                        .id.type)).setText("右");
                ((TextView)ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R
                        .id.value)).setText(""+entity.getRight_goal());
                ((TextView)ButterKnife.findById(mFramelayout, R.id.chart1_ll3).findViewById(R
                        .id.type)).setText("头");
                ((TextView)ButterKnife.findById(mFramelayout, R.id.chart1_ll3).findViewById(R
                        .id.value)).setText(""+entity.getHead_goal());
                // Second chart: open play, set piece and penalty goals, with three values and
                // three colors as in the first chart.
                List<Integer> charData2 = new ArrayList<>();
                List<String> sttem2 = new ArrayList<>();
                charData2.add(entity.getMove_goal());
                charData2.add(entity.getDirect_goal());
                charData2.add(entity.getPenalty_goal());
                sttem2.add("运动站");
                sttem2.add("定位球");
                sttem2.add("点球");
                setChartData(mChartType2, charData2, sttem2);
                ((TextView)ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R
                        .id.type)).setText("运动站");
                ((TextView)ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R
                        .id.value)).setText(""+entity.getMove_goal());
                ((TextView)ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R
                        .id.type)).setText("定位球");
                ((TextView)ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R
                        .id.value)).setText(""+entity.getDirect_goal());
                ((TextView)ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R
                        .id.type)).setText("点球");
                ((TextView)ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R
                        .id.value)).setText(""+entity.getPenalty_goal());
                // Only two values here, so setChartData colors them yellow and blue with no golden
                // slice; the chart3 label rows have just two entries.
                List<Integer> charData3 = new ArrayList<>();
                List<String> sttem3 = new ArrayList<>();
                charData3.add(entity.getHome_goal());
                charData3.add(entity.getAway_goal());
                sttem3.add("主场");
                sttem3.add("客场");
                setChartData(mChartType3, charData3, sttem3);
                ((TextView)ButterKnife.findById(mFramelayout, R.id.chart3_ll1).findViewById(R
                        .id.type)).setText("主场");
                ((TextView)ButterKnife.findById(mFramelayout, R.id.chart3_ll1).findViewById(R
                        .id.value)).setText(""+entity.getHome_goal());
                ((TextView)ButterKnife.findById(mFramelayout, R.id.chart3_ll2).findViewById(R
                        .id.type)).setText("客场");
                ((TextView)ButterKnife.findById(mFramelayout, R.id.chart3_ll2).findViewById(R
                        .id.value)).setText(""+entity.getAway_goal());
                // The list changes only when goal5 has rows; a null or empty goal5 keeps the
                // previous rows, and the list stays hidden if it was never shown.
                if(entity.getGoal5() != null && entity.getGoal5().size() > 0){
                    // Clearing before adding replaces the old rows, so repeated refreshes do not
                    // duplicate players.
                    mListViewAdapter.getDataList().clear();
                    mListViewAdapter.getDataList().addAll(entity.getGoal5());
                    if(mGoalRankList != null) {
                        ViewUtil.setListViewHeightBasedOnChildren(mGoalRankList);
                        // The list is shown before notifyDataSetChanged, so the new rows are drawn
                        // in the visible list.
                        mGoalRankList.setVisibility(View.VISIBLE);
                        mListViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Turns parallel value and label lists into one pie data set: entry n gets value charData[n]
     * at x index n with label xItem[n], so xItem must be at least as long as charData. Three
     * values are colored yellow, golden, blue; two values yellow, blue. A null charData leaves the
     * chart untouched.
     */
    private void setChartData(PieChart chart, List<Integer> charData, List<String> xItem) {
        if(charData != null) {
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            ArrayList<String> xVals = new ArrayList<String>();
            ArrayList<Integer> colors = new ArrayList<Integer>();
            for(int n = 0; n < charData.size(); n ++) {
                yVals1.add(new Entry(charData.get(n), n));
                xVals.add(xItem.get(n));
            }

            // create pie data set
            PieDataSet dataSet = new PieDataSet(yVals1, "进球统计");
            dataSet.setSliceSpace(0f);//设置饼块之间的间隔
            dataSet.setColor(android.R.color.holo_red_light); //设置饼状Item的颜色

            colors.add(getResources().getColor(R.color.piechar_yellow));//添加颜色
            if(charData.size() > 2) {
                colors.add(getResources().getColor(R.color.piechar_golden));
            }
            colors.add(getResources().getColor(R.color.piechar_blue));
            dataSet.setColors(colors);
            //设置所有DataSet内数据实体（即每个扇形）的文本颜色
            dataSet.setValueTextColor(Color.WHITE);
            PieData pieData = new PieData(xVals, dataSet);
            //为了方便直接调用MPAndroidChart内部写好的PercentFormatter
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(11f);
            pieData.setValueTextColor(Color.WHITE);
            // Replacing the data, clearing any highlight and invalidating makes the chart redraw
            // with the new slices.
            chart.setData(pieData);
            chart.highlightValues(null);
            chart.invalidate();
            // Slice labels and value texts are switched off, so the charts show only colored
            // slices; the numbers appear in the label rows that refreshListData fills.
            chart.setDrawSliceText(false);
            for (DataSet<?> set : ((PieData) chart.getData()).getDataSets())
                set.setDrawValues(false);
        }
    }
}
