/*
 * Team statistics header screen: it asks a presenter for one team's per-stat data and draws it as
 * a total/average figure, an ordinal rank, a two-slice success pie chart with counts and a success
 * rate, and an optional ranked player list. Control starts when the fragment first becomes
 * visible, which calls onClickRefresh. The presenter then delivers the response through
 * refreshListData, the PerStatView callback. initViewsAndEvents must run first, since it styles
 * the chart and creates the list adapter that refreshListData fills. The presenter is created
 * lazily and kept in the inherited mStatPresent field, so later refreshes reuse it.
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

import com.github.mikephil.charting.animation.Easing;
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
import com.galrifen.qtfootball.bean.team.stat.TeamHeaderStatInfoEntity;
import com.galrifen.qtfootball.presenter.impl.team.TeamPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class TeamStatDetailHeaderFragment extends TeamBaseFragment implements PerStatView<TeamHeaderStatInfoEntity>{

    @Bind(R.id.framelayout) FrameLayout mFramelayout;

    @Bind(R.id.txt_value1) AutofitTextView mValue;
    @Bind(R.id.txt_rank1) TextView mRank;
    @Bind(R.id.chart_type1) PieChart mChartType1;

    @Bind(R.id.txt_sucess_rate) TextView mSucessRate;

    @Bind(R.id.header_list) ListView mRankList;

    /**
     * Row adapter for the ranked player list; created in initList and refilled in refreshListData.
     */
    private ListViewDataAdapter<BaseRankEntity> mListViewAdapter = null;
    /**
     * Wraps mListViewAdapter and is the adapter actually set on mRankList, so data changes are
     * made on the inner adapter.
     */
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    /**
     * Inflated header row holding the list's column title; added once in initList.
     */
    private View mListHeader;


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
    public void onClickRefresh() {
        if (mStatPresent == null) {
            mStatPresent = new TeamPerStatPresenterImpl<TeamHeaderStatInfoEntity>(mContext, this);
        }

        if (NetUtils.isNetworkConnected(mContext)) {
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mTeamId, 11, false);
        } else {
            showError(mContext.getString(R.string.network_error));
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {
        PieChart mChartList[] = {mChartType1};
        for (int n = 0;n < mChartList.length; n++) {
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
            mChartList[n].animateY(1400, Easing.EasingOption.EaseInOutQuad);
            mChartList[n].getLegend().setEnabled(false);
        }

        initList();
    }

    /**
     * Each row holder inflates its own item layout and keeps its three text views, so showData
     * only sets text and background.
     */
    private void initList() {
        mListViewAdapter = new ListViewDataAdapter<BaseRankEntity>(new ViewHolderCreator<BaseRankEntity>() {
            @Override
            public ViewHolderBase<BaseRankEntity> createViewHolder(int position) {
                ViewHolderBase<BaseRankEntity> holder = new ViewHolderBase<BaseRankEntity>() {
                    TextView mGoalRank;
                    TextView mGoalNumber;
                    TextView mPlayerName;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int position) {
                        View contentView = layoutInflater.inflate(R.layout.list_teamstat_goal_item, null);
                        mGoalRank = ButterKnife.findById(contentView, R.id.txt_rank);
                        mGoalNumber = ButterKnife.findById(contentView, R.id.txt_goalnumber);
                        mPlayerName = ButterKnife.findById(contentView, R.id.txt_playername);
                        return contentView;
                    }

                    @Override
                    public void showData(int position, BaseRankEntity itemData) {
                        // Even positions shade the rank cell gray and odd ones clear it. The
                        // explicit clear matters if a row view is reused for a different position,
                        // because it would otherwise keep the gray background.
                        if (position % 2 == 0) {
                            ViewCompat.setBackground(mGoalRank, getResources().getDrawable(R.color.second_gray));
                        } else {
                            ViewCompat.setBackground(mGoalRank, null);
                        }

                        // Appending an empty string turns the numeric ranking and total into text
                        // for setText.
                        mGoalRank.setText(itemData.getRanking() + "");
                        mGoalNumber.setText(itemData.getTotal() + "");
                        mPlayerName.setText( itemData.getPlayer_name_zh());
                    }
                };
                return holder;
            }
        });

        //创建添加headview
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_teamstat_pass, null);
        TextView type2 = (TextView) mListHeader.findViewById(R.id.txt_typename);
        type2.setText("争顶总数");
        mRankList.addHeaderView(mListHeader);

        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mRankList.setAdapter(mMultiItemRowListAdapter);
        // The list stays hidden until refreshListData receives a non-empty ranked list, so an
        // empty response never shows an empty table.
        mRankList.setVisibility(View.GONE);
    }

    private void setData(PieChart mChart, int count) {

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        yVals1.add(new Entry(12, 0));
        yVals1.add(new Entry(7, 1));
        if (count > 2) {
            yVals1.add(new Entry(8, 2));
        }

        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("左");
        xVals.add("右");
        if (count > 2) {
            xVals.add("右");
        }

        // create pie data set
        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setSliceSpace(0);

        dataSet.setColor(android.R.color.holo_red_light);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(getResources().getColor(R.color.piechar_yellow));
        if (count > 2) {
            colors.add(getResources().getColor(R.color.piechar_golden));
        }
        colors.add(getResources().getColor(R.color.piechar_blue));

        dataSet.setColors(colors);

        // instantiate pie data object now
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        dataSet.setValueTextColor(Color.WHITE);

        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();
        mChart.setDrawSliceText(false);
        for (DataSet<?> set : mChart.getData().getDataSets()) {
            set.setDrawValues(false);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatdetail_header;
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
    public void refreshListData(ResponsePerStatEntity<TeamHeaderStatInfoEntity> responseListEntity) {
        if (responseListEntity != null && responseListEntity.getStatData() != null) {
            final TeamHeaderStatInfoEntity playerInfoEntity = responseListEntity.getStatData();
            if (mFramelayout != null) {
                // Shows the total and the average together; for example, a total of 30 and an
                // average of 2.5 read as 30/2.5.
                mValue.setText(playerInfoEntity.getTotal() + "/" + playerInfoEntity.getAvg_times());
                mRank.setText(RankNumber2En.getEnglishNumber(playerInfoEntity.getRanking()));

                /***设置圆槽**/
                List<Integer> charData = new ArrayList<Integer>();
                charData.add(playerInfoEntity.getTotal_success());
                charData.add(playerInfoEntity.getTotal_fail());
                List<String> strItems = new ArrayList<String>();
                strItems.add("成功");
                strItems.add("未成功");

                setChartData(mChartType1, charData, strItems);

                // Each legend row is looked up inside its container, because both rows reuse the
                // same type and value IDs.
                TextView logo = (TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type);
                logo.setText("成功");
                TextView value = (TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value);
                value.setText(playerInfoEntity.getTotal_success() + "");

                TextView logo2 = (TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.type);
                logo2.setText("未成功");
                TextView value2 = (TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.value);
                value2.setText(playerInfoEntity.getTotal_fail() + "");

                mSucessRate.setText(playerInfoEntity.getTotal_success_avg() + "%");


                // The list is only refreshed when ranked entries exist; otherwise it keeps its
                // current rows and visibility.
                if (playerInfoEntity.getAerial5() != null && playerInfoEntity.getAerial5().size() > 0) {
                    mListViewAdapter.getDataList().clear();
                    mListViewAdapter.getDataList().addAll(playerInfoEntity.getAerial5());
                    if (mRankList != null) {
                        // The height helper runs before the list is shown and the adapter is
                        // notified, on the rows currently present.
                        ViewUtil.setListViewHeightBasedOnChildren(mRankList);
                        mRankList.setVisibility(View.VISIBLE);
                        mListViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Builds one entry per value, with its index as the x position, and pairs it with the label at
     * the same index. xItem must therefore hold at least as many labels as charData holds values,
     * or the lookup throws. A null charData leaves the chart unchanged.
     */
    private void setChartData(PieChart mChart, List<Integer> charData, List<String> xItem) {
        if (charData != null) {
            ArrayList<Entry> yVals1 = new ArrayList<>();
            ArrayList<String> xVals = new ArrayList<>();

            ArrayList<Integer> colors = new ArrayList<>();
            for (int n = 0; n < charData.size(); n++) {
                yVals1.add(new Entry(charData.get(n), n));
                xVals.add(xItem.get(n));
            }

            // create pie data set
            PieDataSet dataSet = new PieDataSet(yVals1, "进球统计");
            dataSet.setSliceSpace(0);

            dataSet.setColor(android.R.color.holo_red_light);

            // Colors are assigned in slice order: two values get yellow then blue, and three
            // values get yellow, golden, then blue.
            colors.add(getResources().getColor(R.color.piechar_yellow));
            if (charData.size() > 2) {
                colors.add(getResources().getColor(R.color.piechar_golden));
            }
            colors.add(getResources().getColor(R.color.piechar_blue));

            dataSet.setColors(colors);

            // instantiate pie data object now
            PieData data = new PieData(xVals, dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            dataSet.setValueTextColor(Color.WHITE);

            mChart.setData(data);

            // undo all highlights
            mChart.highlightValues(null);

            mChart.invalidate();
            // Slice labels and per-value text are switched off, so the pie shows only colored
            // areas; the numbers appear in the separate text views.
            mChart.setDrawSliceText(false);
            for (DataSet<?> set : mChart.getData().getDataSets()) {
                set.setDrawValues(false);
            }
        }
    }

}
