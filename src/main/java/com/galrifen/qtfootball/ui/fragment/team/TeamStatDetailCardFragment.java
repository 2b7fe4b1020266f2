/*
 * Shows a team's yellow and red card statistics: a value and rank pair for each colour, two
 * doughnut pie charts split into four foul categories, and two player ranking lists.
 * initViewsAndEvents styles both charts and builds the list adapters, with the lists hidden. The
 * first time the fragment becomes visible, onClickRefresh asks TeamPerStatPresenterImpl for data,
 * or shows a network error when there is no connection. Results come back through refreshListData,
 * the PerStatView callback, which fills the text views, draws each chart through setChartData,
 * labels the rows beside the charts and fills the lists. Both charts share one label list, so the
 * category order must be the same in the data lists and in the label rows.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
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
import com.galrifen.qtfootball.bean.team.stat.TeamCardStatInfoEntity;
import com.galrifen.qtfootball.presenter.impl.team.TeamPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

public class TeamStatDetailCardFragment extends TeamBaseFragment implements PerStatView<TeamCardStatInfoEntity> {

    /**
     * Root of the content: it is the loading target, and the chart label rows are searched under
     * it. Binding clears it on unbind, so refreshListData uses a null check on it to tell that the
     * views are gone.
     */
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;

    /**
     * Yellow card summary as "total/average", next to the yellow ranking in mRank1.
     */
    @Bind(R.id.txt_value1)
    TextView mYellowValue;

    @Bind(R.id.txt_rank1)
    TextView mRank1;

    /**
     * Red card total, next to the red ranking in mRank2.
     */
    @Bind(R.id.txt_value2)
    TextView mRedValue;

    @Bind(R.id.txt_rank2)
    TextView mRank2;


    /**
     * Yellow card categories chart; mChartType2 below shows the red card categories.
     */
    @Bind(R.id.chart_type1)
    PieChart mChartType1;

    @Bind(R.id.chart_type2)
    PieChart mChartType2;

    /**
     * Both ranking lists start hidden and are shown only once refreshListData gets a non-empty
     * list for them.
     */
    @Bind(R.id.yellowcard_list)
    ListView mYellowCardRankList;

    @Bind(R.id.redcard_list)
    ListView mRedCardRankList;

    /**
     * Used only while headers are inflated; after initList it refers to the red list's header.
     */
    private View mListHeader;

    /**
     * Each colour has an inner ListViewDataAdapter that owns the row data and a
     * MultiItemRowListAdapter that wraps it and is set on the ListView. refreshListData changes
     * the inner adapter's data list and notifies the inner adapter.
     */
    private ListViewDataAdapter<BaseRankEntity> mYellowListViewAdapter = null;
    private MultiItemRowListAdapter mYellowRowListAdapter = null;

    private ListViewDataAdapter<BaseRankEntity> mRedListViewAdapter = null;
    private MultiItemRowListAdapter mRedRowListAdapter = null;




    /**
     * Loads data only on first visibility; onUserVisible is empty, so later visits show the data
     * already loaded.
     */
    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }


    @Override
    public void onClickRefresh() {
        // The presenter is created on first use and reused after that, so every refresh goes
        // through the same instance.
        if (mStatPresent == null) {
            mStatPresent = new TeamPerStatPresenterImpl<>(mContext, this);
        }
        // Without a connection no request is made and the error message takes its place.
        if (NetUtils.isNetworkConnected(mContext)) {
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mTeamId, 15, false);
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

    /**
     * The loading and error states are shown over mFramelayout.
     */
    @Override
    protected View getLoadingTargetView() {
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {

        // Both charts get the same settings, so they look alike and only their data differs.
        PieChart[] mChartList = {
                mChartType1,
                mChartType2
        };

        for (int n = 0; n < mChartList.length; n++) {
            // Slices are sized by their share of the total. For example, counts 3, 1, 0, 0 give
            // slices of 75% and 25%, and the two zero slices take no space.
            mChartList[n].setUsePercentValues(true);
            mChartList[n].setDescription("");
            mChartList[n].setDrawHoleEnabled(true);
            mChartList[n].setHoleColorTransparent(true);
            mChartList[n].setTransparentCircleColor(Color.WHITE);
            mChartList[n].setTransparentCircleAlpha(110);
            // Hole at 50% of the radius with a translucent white ring out to 61% makes a doughnut
            // shape.
            mChartList[n].setHoleRadius(50f);
            mChartList[n].setTransparentCircleRadius(61f);
            mChartList[n].setDrawCenterText(false);
            mChartList[n].setRotationAngle(270);
            mChartList[n].setRotationEnabled(true);
            // Touch is off, so the user can neither tap a slice nor rotate the chart.
            mChartList[n].setTouchEnabled(false);
            mChartList[n].setHighlightPerTapEnabled(false);
            // The chart animates in over 1400 ms on the Y axis with ease-in-out.
            mChartList[n].animateY(1400, Easing.EasingOption.EaseInOutQuad);
            Legend mLegend1 = mChartList[n].getLegend();
            // The legend is hidden because refreshListData writes labels and counts into separate
            // rows beside each chart.
            mLegend1.setEnabled(false);
        }

        // The lists are set up after the charts. Both steps need the bound views, so they must run
        // after binding.
        initList();

    }

    /**
     * Builds the two rank adapters, which differ only in which list they feed. It adds a header to
     * each list, attaches the wrapped adapters and hides both lists until data arrives.
     */
    private void initList() {
        mYellowListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<BaseRankEntity>() {
            @Override
            public ViewHolderBase<BaseRankEntity> createViewHolder(int position) {
                return new ViewHolderBase<BaseRankEntity>() {

                    TextView mGoalRank;
                    TextView mGoalNumber;
                    TextView mPlayerName;
                    Drawable mRankBackground;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        final View convertView = layoutInflater.inflate(R.layout.list_teamstat_goal_item, null);
                        mGoalRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        // The row's layout background is saved before showData changes it, so odd
                        // rows can be set back to it.
                        mRankBackground = mGoalRank.getBackground();
                        mGoalNumber = ButterKnife.findById(convertView, R.id.txt_goalnumber);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_playername);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, BaseRankEntity itemData) {
                        // Even positions get the gray background and odd positions the saved one.
                        // For example, positions 0, 1, 2 come out gray, original, gray. Both
                        // branches set a background, so the result depends only on the position
                        // and not on what the view held before.
                        if (position % 2 == 0) {
                            ViewCompat.setBackground(mGoalRank,getResources().getDrawable(R.color.second_gray));
                        } else {
                            ViewCompat.setBackground(mGoalRank, mRankBackground);
                        }
                        // If these getters return ints, joining with "" passes a String, so
                        // setText shows the number instead of reading it as a string resource id.
                        mGoalRank.setText("" + itemData.getRanking());
                        mGoalNumber.setText("" + itemData.getTotal());
                        mPlayerName.setText(itemData.getPlayer_name_zh());
                    }
                };
            }

        });

        // Same row layout and striping as the yellow adapter, so both lists look the same.
        mRedListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<BaseRankEntity>() {
            @Override
            public ViewHolderBase<BaseRankEntity> createViewHolder(int position) {
                return new ViewHolderBase<BaseRankEntity>() {

                    TextView mGoalRank;
                    TextView mGoalNumber;
                    TextView mPlayerName;
                    Drawable mRankBackground;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        final View convertView = layoutInflater.inflate(R.layout.list_teamstat_goal_item, null);
                        mGoalRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mRankBackground = mGoalRank.getBackground();
                        mGoalNumber = ButterKnife.findById(convertView, R.id.txt_goalnumber);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_playername);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, BaseRankEntity itemData) {
                        if (position % 2 == 0) {
                            ViewCompat.setBackground(mGoalRank,getResources().getDrawable(R.color.second_gray));
                        } else {
                            ViewCompat.setBackground(mGoalRank, mRankBackground);
                        }
                        mGoalRank.setText("" + itemData.getRanking());
                        mGoalNumber.setText("" + itemData.getTotal());
                        mPlayerName.setText(itemData.getPlayer_name_zh());
                    }
                };
            }

        });


        // Headers are added before setAdapter, which older Android ListView versions require. Each
        // inflate creates a new view, so reusing mListHeader still gives each list its own header.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_teamstat_yellow, null);
        mYellowCardRankList.addHeaderView(mListHeader);
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_teamstat_red, null);
        mRedCardRankList.addHeaderView(mListHeader);

        // The lists are hidden right after the wrapper adapter is set; refreshListData makes them
        // visible.
        mYellowRowListAdapter = new MultiItemRowListAdapter(mContext, mYellowListViewAdapter, 1, 0);
        mYellowCardRankList.setAdapter(mYellowRowListAdapter);
        mYellowCardRankList.setVisibility(View.GONE);

        mRedRowListAdapter = new MultiItemRowListAdapter(mContext, mRedListViewAdapter, 1, 0);
        mRedCardRankList.setAdapter(mRedRowListAdapter);
        mRedCardRankList.setVisibility(View.GONE);
    }

    private void setData(PieChart chart,int count) {

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        yVals1.add(new Entry(12, 0));
        yVals1.add(new Entry(7, 1));
        yVals1.add(new Entry(8, 2));
        yVals1.add(new Entry(9, 3));


        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("左");
        xVals.add("右");
        xVals.add("右");
        xVals.add("右");

        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setSliceSpace(0);
        dataSet.setColor(android.R.color.holo_red_light);

        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.piechar_yellow));
        colors.add(getResources().getColor(R.color.piechar_green));
        colors.add(getResources().getColor(R.color.piechar_golden));
        colors.add(getResources().getColor(R.color.piechar_blue));
        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);
        chart.invalidate();
        chart.setDrawSliceText(false);

        for (PieDataSet set : chart.getData().getDataSets())
            set.setDrawValues(false);

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected int getContentViewLayoutID() {
        // A layout with the nine bound ids and the eight chart label rows that refreshListData
        // looks up.
        return R.layout.fragment_teamstatdetail_yellowcard;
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
    public void refreshListData(ResponsePerStatEntity<TeamCardStatInfoEntity> responseListEntity) {

        // With no response or no stat data, nothing on screen changes and any earlier values stay.
        if (responseListEntity != null && responseListEntity.getStatData() != null) {
            TeamCardStatInfoEntity entity = responseListEntity.getStatData();
            // Skips every view update once unbind has cleared the fields. This avoids a
            // NullPointerException when a result arrives after the view is gone.
            if (mFramelayout != null) {
                // For example, a total of 12 and an average of 3 display as "12/3".
                mYellowValue.setText("" + entity.getTotal() + "/" + entity.getAvg_times());
                // Both rankings are shown as the text returned by RankNumber2En.getEnglishNumber,
                // not as raw numbers.
                mRank1.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));
                mRedValue.setText("" + entity.getTotal_red());
                mRank2.setText(RankNumber2En.getEnglishNumber(entity.getRanking_red()));

                // The order here, type1 to type4, must match strItems, because setChartData pairs
                // the two lists by index.
                List<Integer> charData = new ArrayList<Integer>();


                charData.add(entity.getYellow_type1());
                charData.add(entity.getYellow_type2());
                charData.add(entity.getYellow_type3());
                charData.add(entity.getYellow_type4());


                List<String> strItems = new ArrayList<String>();

                strItems.add("战术犯规");
                strItems.add("连续犯规");
                strItems.add("暴力犯规");
                strItems.add("其他");

                setChartData(mChartType1, charData, strItems);

                // Each chartN_llK container holds a "type" and a "value" TextView. The same child
                // ids repeat in every row, so the row container is found first and the child is
                // searched inside it. Row K shows label K and count K, in the same order as the
                // chart slices.
                TextView chart1_ll1 = ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type));
                chart1_ll1.setText("战术犯规");
                TextView chart1_ll1_value = ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value));
                chart1_ll1_value.setText("" + entity.getYellow_type1());

                TextView chart1_ll2 = ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.type));
                chart1_ll2.setText("连续犯规");
                TextView chart1_ll2_value = ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.value));
                chart1_ll2_value.setText("" + entity.getYellow_type2());

                TextView chart1_ll3 = ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll3).findViewById(R.id.type));
                chart1_ll3.setText("暴力犯规");
                TextView chart1_ll3_value = ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll3).findViewById(R.id.value));
                chart1_ll3_value.setText("" + entity.getYellow_type3());


                TextView chart1_ll4 = ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll4).findViewById(R.id.type));
                chart1_ll4.setText("其他");
                TextView chart1_ll4_value = ((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll4).findViewById(R.id.value));
                chart1_ll4_value.setText("" + entity.getYellow_type4());


                // The red chart reuses strItems, so red types 1 to 4 get the same four labels as
                // yellow.
                List<Integer> charData2 = new ArrayList<Integer>();


                charData2.add(entity.getRed_type1());
                charData2.add(entity.getRed_type2());
                charData2.add(entity.getRed_type3());
                charData2.add(entity.getRed_type4());

                setChartData(mChartType2, charData2, strItems);

                TextView chart2_ll1 = ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.type));
                chart2_ll1.setText("战术犯规");
                TextView chart2_ll1_value = ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.value));
                chart2_ll1_value.setText("" + entity.getRed_type1());

                TextView chart2_ll2 = ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.type));
                chart2_ll2.setText("连续犯规");
                TextView chart2_ll2_value = ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.value));
                chart2_ll2_value.setText("" + entity.getRed_type2());

                TextView chart2_ll3 = ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.type));
                chart2_ll3.setText("暴力犯规");
                TextView chart2_ll3_value = ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll3).findViewById(R.id.value));
                chart2_ll3_value.setText("" + entity.getRed_type3());


                TextView chart2_ll4 = ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll4).findViewById(R.id.type));
                chart2_ll4.setText("其他");
                TextView chart2_ll4_value = ((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll4).findViewById(R.id.value));
                chart2_ll4_value.setText("" + entity.getRed_type4());


                // A null or empty list leaves the previous rows and visibility as they were, so an
                // earlier list is not cleared by an empty response.
                if (entity.getYellow5() != null && entity.getYellow5().size() > 0) {
                    // Clearing and then adding in place replaces the old rows in the list the
                    // adapter already holds.
                    mYellowListViewAdapter.getDataList().clear();
                    mYellowListViewAdapter.getDataList().addAll(entity.getYellow5());
                    if (mYellowCardRankList != null) {
                        // ViewUtil.setListViewHeightBasedOnChildren runs on the list before it is
                        // made visible and the adapter is notified of the new rows.
                        ViewUtil.setListViewHeightBasedOnChildren(mYellowCardRankList);
                        mYellowCardRankList.setVisibility(View.VISIBLE);
                        mYellowListViewAdapter.notifyDataSetChanged();
                    }
                }


                // Same replace-and-show steps as the yellow list, applied to the red top list.
                if (entity.getRed5() != null && entity.getRed5().size() > 0) {
                    mRedListViewAdapter.getDataList().clear();
                    mRedListViewAdapter.getDataList().addAll(entity.getRed5());
                    if (mRedCardRankList != null) {
                        ViewUtil.setListViewHeightBasedOnChildren(mRedCardRankList);
                        mRedCardRankList.setVisibility(View.VISIBLE);
                        mRedListViewAdapter.notifyDataSetChanged();
                    }
                }

            }
        }

    }

    /**
     * Turns parallel lists of counts and labels into pie data on chart and shows it. It does
     * nothing when charData is null. xItem must have at least as many entries as charData, or
     * xItem.get throws IndexOutOfBoundsException.
     */
    private void setChartData(PieChart chart, List<Integer> charData, List<String> xItem) {

        if (charData != null) {
            ArrayList<Entry> yVals1 = new ArrayList<>();
            ArrayList<String> xVals = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();

            for (int n = 0; n < charData.size(); n++) {
                // Each count becomes an Entry whose x index is its position, which links it to the
                // label at the same index.
                yVals1.add(new Entry(charData.get(n), n));
                xVals.add(xItem.get(n));
            }

            PieDataSet dataSet = new PieDataSet(yVals1, "进球统计");
            dataSet.setSliceSpace(0);
            dataSet.setColor(android.R.color.holo_red_light);
            // Yellow is always the first colour. More than two entries add green, golden and blue,
            // giving four colours for the four categories used here. Two or fewer add only blue,
            // so a two-entry chart is yellow and blue.
            colors.add(getResources().getColor(R.color.piechar_yellow));

            if (charData.size() > 2) {
                colors.add(getResources().getColor(R.color.piechar_green));
                colors.add(getResources().getColor(R.color.piechar_golden));
                colors.add(getResources().getColor(R.color.piechar_blue));
            } else {
                colors.add(getResources().getColor(R.color.piechar_blue));
            }

            dataSet.setColors(colors);
            dataSet.setValueTextColor(Color.WHITE);

            PieData data = new PieData(xVals, dataSet);
            // The percent formatter and text styling are set, but the loop below turns value
            // drawing off, so the only labels are the rows beside the chart.
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            chart.setData(data);
            // Clearing highlights means no slice stays selected after new data is set.
            chart.highlightValues(null);
            chart.setDrawSliceText(false);
            for (PieDataSet set : chart.getData().getDataSets())
                set.setDrawValues(false);
            // The chart is made visible before invalidate, so the redraw shows the new data.
            chart.setVisibility(View.VISIBLE);
            chart.invalidate();


        }
    }



}
