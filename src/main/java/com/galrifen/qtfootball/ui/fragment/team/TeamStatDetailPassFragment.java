/*
 * Shows a team's passing statistics: a headline total and ranking, average pass length, two pie
 * charts with legend rows, and a ranked list of up to the pass5 entries. When the fragment first
 * becomes visible it creates a presenter and requests the data. The presenter returns the result
 * through refreshListData, which fills the texts, rebuilds both charts and, if there are rows,
 * reveals the list. initViewsAndEvents must have run first, because the list adapter that
 * refreshListData fills is created in initList. Both charts start with fixed sample entries until
 * real data replaces them.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.graphics.Color;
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
import com.galrifen.qtfootball.bean.team.stat.TeamPassStatInfoEntity;
import com.galrifen.qtfootball.presenter.impl.team.TeamPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class TeamStatDetailPassFragment extends TeamBaseFragment implements PerStatView<TeamPassStatInfoEntity> {
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;

    @Bind(R.id.txt_value1)
    AutofitTextView mValue;
    @Bind(R.id.txt_rank1)
    TextView mRank;

    @Bind(R.id.txt_value2)
    TextView mPassAveLength;

    @Bind(R.id.chart_type1)
    PieChart mChartType1;

    @Bind(R.id.txt_sucess_rate)
    TextView mPassSucessRate;

    @Bind(R.id.chart_type2)
    PieChart mChartType2;

    @Bind(R.id.shot_list)
    ListView mRankList;
    private ListViewDataAdapter<BaseRankEntity> mListViewAdapter = null;

    private View mListHeader;
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;

    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // The presenter is created lazily on the first refresh and reused for later ones.
        if (mStatPresent == null) {

            mStatPresent = new TeamPerStatPresenterImpl<TeamPassStatInfoEntity>(mContext, this);
        }

        // When offline, no request is made and the error view shows the network message instead.
        if (NetUtils.isNetworkConnected(mContext)) {

            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mTeamId, 7, false);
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
        // Loading and error states are drawn over this container.
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {

        // Holding both charts in an array lets one loop apply the shared styling. Index 0 gets two
        // slices and index 1 gets three.
        PieChart pieChart[] = new PieChart[2];
        pieChart[0] = mChartType1;
        pieChart[1] = mChartType2;

        for (int i = 0; i < pieChart.length; i++) {
            pieChart[i].setUsePercentValues(true);
            pieChart[i].setDescription("");
            pieChart[i].setDrawHoleEnabled(true);
            pieChart[i].setHoleColorTransparent(true);
            pieChart[i].setTransparentCircleColor(Color.WHITE);
            pieChart[i].setTransparentCircleAlpha(110);
            pieChart[i].setHoleRadius(50f);
            pieChart[i].setTransparentCircleRadius(61f);
            pieChart[i].setDrawCenterText(false);
            if (i == 0) {
                setData(pieChart[i], 2);
            } else {
                setData(pieChart[i], 3);
            }
            // Setting 270 degrees rotates the first slice to start at the top of the chart.
            pieChart[i].setRotationAngle(270);
            pieChart[i].setRotationEnabled(true);
            pieChart[i].setHighlightPerTapEnabled(false);
            pieChart[i].getLegend().setEnabled(false);
        }

        initList();
    }

    private void initList() {

        // Each row shows a rank, a count and a player name taken from BaseRankEntity.
        mListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<BaseRankEntity>() {
            @Override
            public ViewHolderBase<BaseRankEntity> createViewHolder(int position) {
                return new ViewHolderBase<BaseRankEntity>() {

                    TextView mRank;
                    TextView mGoalNumber;
                    TextView mPlayerName;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int mType) {
                        View view = layoutInflater.inflate(R.layout.list_teamstat_goal_item, null);

                        mRank = ButterKnife.findById(view, R.id.txt_rank);
                        mGoalNumber = ButterKnife.findById(view, R.id.txt_goalnumber);
                        mPlayerName = ButterKnife.findById(view, R.id.txt_playername);

                        return view;
                    }

                    @Override
                    public void showData(int position, BaseRankEntity itemData) {

                        // Odd positions (1, 3, 5, ...) get a gray background behind the rank cell,
                        // which alternates the row shading.
                        if (position % 2 == 1) {
                            ViewCompat.setBackground(mRank, getResources().getDrawable(R.color.second_gray));
                        }


                        // Appending an empty string makes setText receive a String, so the number
                        // is shown as text.
                        mRank.setText(itemData.getRanking() + "");
                        mGoalNumber.setText(itemData.getTotal() + "");

                        mPlayerName.setText(itemData.getPlayer_name_zh());

                    }
                };
            }
        });

        // The header is added before setAdapter, which ListView requires on older Android
        // versions.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_teamstat_pass, null);
        mRankList.addHeaderView(mListHeader);

        // The ListView uses this wrapper adapter, but its rows come from mListViewAdapter, so data
        // changes are made on the inner adapter.
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mRankList.setAdapter(mMultiItemRowListAdapter);

        // The list stays hidden until refreshListData receives at least one pass5 row.
        mRankList.setVisibility(View.GONE);
    }

    /**
     * Builds a chart from fixed entries 12 and 7, plus 8 when type is above 2. Colors are added
     * yellow, then golden only for three slices, then blue. This gives two slices yellow and blue,
     * or three slices yellow, golden and blue.
     */
    private void setData(PieChart mChart, int type) {

        ArrayList<Entry> yVals1 = new ArrayList<>();

        yVals1.add(new Entry(12, 0));
        yVals1.add(new Entry(7, 1));
        if (type > 2)
            yVals1.add(new Entry(8, 2));

        ArrayList<String> xVals = new ArrayList<>();
        xVals.add("左");
        xVals.add("右");
        if (type > 2)
            xVals.add("右");

        PieDataSet set1 = new PieDataSet(yVals1, "Election Results");
        set1.setSliceSpace(0f);
        set1.setColor(android.R.color.holo_red_light);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.piechar_yellow));
        if (type > 2)
            colors.add(getResources().getColor(R.color.piechar_golden));
        colors.add(getResources().getColor(R.color.piechar_blue));
        set1.setColors(colors);
        set1.setValueTextColor(Color.WHITE);

        PieData pieData = new PieData(xVals, set1);
        pieData.setValueFormatter(new PercentFormatter());

        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        mChart.setData(pieData);

        // Passing null clears any highlighted slice left over from earlier data.
        mChart.highlightValues(null);

        mChart.invalidate();
        mChart.setDrawSliceText(false);

        // 隐藏值
        for (DataSet<?> set : mChart.getData()
                .getDataSets())
            set.setDrawValues(false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatdetail_pass;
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
    public void refreshListData(ResponsePerStatEntity<TeamPassStatInfoEntity> dataList) {
        // A missing response or missing stat data returns early and leaves the current display
        // unchanged.
        if (dataList == null || dataList.getStatData() == null) {
            return;
        }

        TeamPassStatInfoEntity itemData = dataList.getStatData();

        // A null container means the views were unbound, for example after unbind cleared the
        // fields, so nothing is drawn.
        if (mFramelayout == null) {
            return;
        }

        // This shows the total and the average joined by a slash. For example, 420 and 12 give
        // "420/12".
        mValue.setText(itemData.getTotal() + "/" + itemData.getAvg_times());
        mRank.setText(RankNumber2En.getEnglishNumber(itemData.getRanking()));
        // For example, an average of 18.5 is shown as "18.5m".
        mPassAveLength.setText(itemData.getAverage_length() + "m");

        // The success count comes before the failure count, so success takes the first color
        // (yellow) and failure the last (blue).
        List<Integer> charData = new ArrayList<>();
        charData.add(itemData.getTotal_pass_success());
        charData.add(itemData.getTotal_pass_fail());

        List<String> strItems = new ArrayList<>();
        strItems.add("成功");
        strItems.add("未成功");

        setChartData(mChartType1, charData, strItems);

        TextView txt_value;
        // Each legend row is found by id inside the container. Its type child gets the label and
        // its value child gets the count, matching the slice order.
        txt_value = (TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type);
        txt_value.setText("成功");
        txt_value = (TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value);
        txt_value.setText(itemData.getTotal_pass_success() + "");

        txt_value = (TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.type);
        txt_value.setText("未成功");
        txt_value = (TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.value);
        txt_value.setText(itemData.getTotal_pass_fail() + "");

        mPassSucessRate.setText(itemData.getTotal_success_avg() + "%");

        // New lists are created here so that the first chart keeps its own entries. The order
        // front, behind, transverse maps to yellow, golden and blue.
        charData = new ArrayList<>();
        strItems = new ArrayList<>();
        charData.add(itemData.getFront());
        charData.add(itemData.getBehind());
        charData.add(itemData.getTransverse());

        strItems.add("前");
        strItems.add("后");
        strItems.add("横");

        setChartData(mChartType2, charData, strItems);

        TextView txt_value2;
        txt_value2 = (TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.type);
        txt_value2.setText("前");
        txt_value2 = (TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.value);
        txt_value2.setText(itemData.getFront() + "");

        txt_value2 = (TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.type);
        txt_value2.setText("后");
        txt_value2 = (TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.value);
        txt_value2.setText(itemData.getBehind() + "");

        txt_value2 = (TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.type);
        txt_value2.setText("横");
        txt_value2 = (TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.value);
        txt_value2.setText(itemData.getTransverse() + "");

        // With a null or empty pass5, the list keeps its earlier contents and visibility.
        if (itemData.getPass5() != null && itemData.getPass5().size() > 0) {

            // The rows are replaced rather than appended, so repeated refreshes do not duplicate
            // entries.
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(itemData.getPass5());

            if (mRankList != null) {

                // The height is measured after the rows are replaced, so it reflects the new
                // number of entries.
                ViewUtil.setListViewHeightBasedOnChildren(mRankList);
                mRankList.setVisibility(View.VISIBLE);
                mListViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a pie chart from parallel value and label lists. xItem must have at least as many
     * items as charData, or xItem.get fails.
     */
    private void setChartData(PieChart mChart, List<Integer> charData, List<String> xItem) {
        // A null list returns early and leaves the chart's previous data in place.
        if (charData == null) {
            return;
        }

        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        PieDataSet set1;

        for (int i = 0; i < charData.size(); i++) {
            // The entry's x-index i ties value i to label i, for example front to "前".
            yVals1.add(new Entry(charData.get(i), i));
            xVals.add(xItem.get(i));
        }

        set1 = new PieDataSet(yVals1, "进球统计");
        set1.setSliceSpace(0f);
        set1.setColor(android.R.color.holo_red_light);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.piechar_yellow));
        // Golden is added only for three or more values, placed between yellow and blue. A
        // two-value chart is therefore yellow and blue.
        if (charData.size() > 2)
            colors.add(getResources().getColor(R.color.piechar_golden));
        colors.add(getResources().getColor(R.color.piechar_blue));
        set1.setColors(colors);

        set1.setValueTextColor(Color.WHITE);
        PieData pieData = new PieData(xVals, set1);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);

        mChart.setData(pieData);
        mChart.highlightValues(null);

        mChart.invalidate();
        mChart.setDrawSliceText(false);

        // 隐藏值
        for (DataSet<?> setCut : mChart.getData()
                .getDataSets())
            setCut.setDrawValues(false);
    }
}
