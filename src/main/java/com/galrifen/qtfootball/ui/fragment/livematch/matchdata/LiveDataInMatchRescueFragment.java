/*
 * Draws one team's points from the match stat data on a LineupView, and lists paired statistics
 * that compare both teams. onClickRefresh makes sure a MatchDataStatPresenterImpl exists and asks
 * it for this match's data. The stat data arrives in refreshListData, which keeps it, draws the
 * selected side through setLineup and refills the comparison rows. The home and away buttons
 * change home_away and redraw from the kept data. initViewsAndEvents must run before any of this,
 * because it sets up the LineupView, builds the row adapter and wires the buttons.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.graphics.Color;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.CompareDataEntity;
import com.galrifen.qtfootball.bean.match.matchdata.Event1Point;
import com.galrifen.qtfootball.bean.match.matchdata.MatchClear;
import com.galrifen.qtfootball.bean.match.matchdata.MatchClearEntity;
import com.galrifen.qtfootball.bean.match.matchdata.ResponseMatchDataStatEntity;
import com.galrifen.qtfootball.presenter.impl.match.MatchDataStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.MatchDataBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.MatchDataView;
import com.galrifen.qtfootball.view.valuebar.ValueBar;
import com.galrifen.qtfootball.view.valuebar.colors.RedToGreenFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LiveDataInMatchRescueFragment extends MatchDataBaseFragment implements MatchDataView<MatchClearEntity> {
    /**
     * Last stat data received, which the switch buttons redraw from. Until it arrives, a switch
     * changes only the selection.
     */
    private MatchClearEntity mDataEntity;

    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;

    @Bind(R.id.listview)
    ListView mListView;

    @Bind(R.id.lineup_rescue)
    LineupView mLineUp;

    @Bind(R.id.switch_home)
    CheckedTextView mHomeSwitchButton;

    @Bind(R.id.switch_away)
    CheckedTextView mAwaySwitchButton;

    // 0 = home team shown, 1 = away team shown
    private int home_away = 0;
    /**
     * Holds the comparison rows. The ListView shows them through mTeamMultiItemRowListAdapter,
     * which wraps this adapter, so rows are changed here and then announced with
     * notifyDataSetChanged.
     */
    private ListViewDataAdapter<CompareDataEntity> mCompareListViewAdapter = null;
    private MultiItemRowListAdapter mTeamMultiItemRowListAdapter = null;

    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // The presenter is created on the first refresh and reused afterwards. mFramelayout is
        // used without a null check, so the views must already be bound. The load runs 200 ms
        // later and reads the game id only when it runs.
        if (mMatchDataPresent == null)
            mMatchDataPresent = new MatchDataStatPresenterImpl<>(mContext, this);

        mFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMatchDataPresent.loadMatchData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), 10, false);
            }
        }, 200);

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
        super.initViewsAndEvents();

        // These settings are made once. Later redraws only replace the points.
        mLineUp.setSelfPadding(0, 10, 0, 10);
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
        mLineUp.setPointType(0);

        // Each row shows team 1's value, the stat name and team 2's value, with one bar for each
        // team.
        mCompareListViewAdapter = new ListViewDataAdapter(new ViewHolderCreator<CompareDataEntity>() {
            @Override
            public ViewHolderBase<CompareDataEntity> createViewHolder(int position) {
                return new ViewHolderBase<CompareDataEntity>() {
                    TextView mTeamValue1;
                    ValueBar mTeamValueBar1;
                    TextView mTeamCompareName;
                    TextView mTeamValue2;
                    ValueBar mTeamValueBar2;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_match_team_compare, null);
                        mTeamValue1 = ButterKnife.findById(convertView, R.id.team1_value);
                        mTeamValueBar1 = ButterKnife.findById(convertView, R.id.valuebar1);
                        mTeamCompareName = ButterKnife.findById(convertView, R.id.txtCompareName);
                        mTeamCompareName.setBackgroundColor(getResources().getColor(R.color.second_gray));
                        mTeamValueBar2 = ButterKnife.findById(convertView, R.id.valuebar2);
                        mTeamValue2= ButterKnife.findById(convertView, R.id.team2_value);

                        // The two bars get the same settings except for setRevert and
                        // setRoundDirect.
                        mTeamValueBar1.setRevert(true);
                        mTeamValueBar1.setDrawMinMaxText(false);
                        mTeamValueBar1.setDrawValueText(false);
                        mTeamValueBar1.setInterval(1f);
                        mTeamValueBar1.setDrawBorder(false);
                        mTeamValueBar1.setValueTextSize(14f);
                        mTeamValueBar1.setMinMaxTextSize(16f);
                        mTeamValueBar1.setColorFormatter(new RedToGreenFormatter());
                        mTeamValueBar1.setOverlayColor(Color.BLACK);
                        mTeamValueBar1.setTouchEnabled(false);
                        mTeamValueBar1.setRound(true);
                        mTeamValueBar1.setRoundSize(10f);
                        mTeamValueBar1.setRoundDirect(1);

                        mTeamValueBar2.setRevert(false);
                        mTeamValueBar2.setDrawMinMaxText(false);
                        mTeamValueBar2.setDrawValueText(false);
                        mTeamValueBar2.setInterval(1f);
                        mTeamValueBar2.setDrawBorder(false);
                        mTeamValueBar2.setValueTextSize(14f);
                        mTeamValueBar2.setMinMaxTextSize(16f);
                        mTeamValueBar2.setColorFormatter(new RedToGreenFormatter());
                        mTeamValueBar2.setOverlayColor(Color.BLACK);
                        mTeamValueBar2.setTouchEnabled(false);
                        mTeamValueBar2.setRound(true);
                        mTeamValueBar2.setRoundSize(10f);
                        mTeamValueBar2.setRoundDirect(2);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, CompareDataEntity itemData) {
                        // The values are cast to int for display, which drops any fraction. The
                        // bars below still use the exact values.
                        mTeamValue1.setText("" + (int) itemData.getValue1());
                        mTeamValue2.setText("" + (int) itemData.getValue2());
                        mTeamCompareName.setText(itemData.getTypeName());

                        // The bar of the larger value is yellow and the other is white. Equal
                        // values leave both bars white.
                        if (itemData.getValue1()>itemData.getValue2()) {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.main_yellow_color));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.white));
                        } else if (itemData.getValue1()==itemData.getValue2()) {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.white));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.white));
                        } else {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.white));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.main_yellow_color));
                        }

                        // Both bars share the range 0 to value1 + value2, so each bar's length is
                        // that team's share of the total. With 6 and 2, the range is 0–8, bar 1
                        // animates from 0 to 6 and bar 2 from 0 to 2, both with the duration
                        // argument 1500.
                        mTeamValueBar1.setMinMax(0, itemData.getValue1()+itemData.getValue2());
                        mTeamValueBar2.setMinMax(0, itemData.getValue1()+itemData.getValue2());
                        mTeamValueBar1.animate(0, itemData.getValue1(), 1500);
                        mTeamValueBar2.animate(0, itemData.getValue2(), 1500);
                    }
                };
            }
        });

        mTeamMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mCompareListViewAdapter, 1, 0);
        mListView.setAdapter(mTeamMultiItemRowListAdapter);

        setupSwitchView();
    }

    /**
     * Home starts checked. A click on the button that is already checked is ignored, so exactly
     * one side stays selected.
     */
    private void setupSwitchView() {
        mHomeSwitchButton.setText(mMatchEntity.getHomeTeamNameZh());
        mHomeSwitchButton.setChecked(true);
        mAwaySwitchButton.setText(mMatchEntity.getAwayTeamNameZh());
        mAwaySwitchButton.setChecked(false);
        mAwaySwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!mAwaySwitchButton.isChecked()) {
                    mHomeSwitchButton.setChecked(false);
                    mAwaySwitchButton.setChecked(true);

                    home_away = 1;
                    // If no data has arrived yet, only the selection and home_away change.
                    // refreshListData later draws the side that home_away then names.
                    if (mDataEntity!= null && mDataEntity.getAway()!=null)
                        setLineup(mDataEntity.getAway());
                }

            }
        });

        mHomeSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!mHomeSwitchButton.isChecked()) {
                    mAwaySwitchButton.setChecked(false);
                    mHomeSwitchButton.setChecked(true);

                    home_away = 0;
                    if (mDataEntity!= null && mDataEntity.getHome()!=null)
                        setLineup(mDataEntity.getHome());
                }
            }
        });
    }

    /**
     * Builds three rows whose names end in 0, 1 and 2, with each value drawn at random from 0 to
     * 49. It appends them to the existing rows rather than replacing them, and adds one point at
     * (15, 15) to the lineup.
     */
    private void test() {
        List<CompareDataEntity> resultData = new ArrayList<>();
        CompareDataEntity dataEntity;
        for(int n=0; n<3; n++) {
            dataEntity = new CompareDataEntity();
            dataEntity.setTypeId(n);
            dataEntity.setTypeName("射门总数" + n);
            Random random = new Random();
            dataEntity.setValue1(random.nextInt(50));
            dataEntity.setValue2(random.nextInt(50));
            resultData.add(dataEntity);
        }

        if(mCompareListViewAdapter != null) {
            mCompareListViewAdapter.getDataList().addAll(resultData);
            ViewUtil.setListViewHeightBasedOnChildren(mListView);
            mCompareListViewAdapter.notifyDataSetChanged();
        }


        mLineUp.addPoint2FirstList(new Point(15, 15));

        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
        mLineUp.setPointType(0);

        mLineUp.adjustComponent();
        mLineUp.invalidate();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_livedatarescue_inmatch;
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
    public void refreshListData(ResponseMatchDataStatEntity<MatchClearEntity> responseListEntity) {
        // The response is ignored when it or its stat data is null, or when the frame layout is no
        // longer bound.
        if(responseListEntity != null && responseListEntity.getStatData()!=null && mFramelayout != null) {

            mDataEntity = responseListEntity.getStatData();

            // The side drawn follows home_away, so data that arrives after a switch to away shows
            // the away team.
            if(home_away == 0) {
                setLineup(mDataEntity.getHome());
            } else {
                setLineup(mDataEntity.getAway());
            }

            if(mCompareListViewAdapter != null) {
                // Rows are replaced rather than appended, so repeated refreshes do not pile up
                // duplicates. The list height is recomputed from its children before the adapter
                // is notified.
                mCompareListViewAdapter.getDataList().clear();
                mCompareListViewAdapter.getDataList().addAll(mDataEntity.getCompare());

                if(mListView != null) {
                    ViewUtil.setListViewHeightBasedOnChildren(mListView);
                    mCompareListViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Replaces the lineup's points with the given team's points. A null team leaves the current
     * drawing in place. showData.getClear() must not be null, because the loop walks it directly.
     */
    private void setLineup(MatchClear showData) {

        if (showData==null) return;
        mLineUp.clearComponent();

        List<Event1Point> headerPoints = showData.getClear();

        // Points are drawn with x and y swapped
        for (Event1Point point : headerPoints) {
            // Each coordinate is cast to int, which drops any fraction. A point with x 12.8 and y
            // 40.3 becomes Point(40, 12).
            mLineUp.addPoint2FirstList(new Point((int)point.getY(), (int)point.getX()));
        }

        // adjustComponent runs once, after all points have been added, and invalidate then asks
        // the view to redraw.
        mLineUp.adjustComponent();
        mLineUp.invalidate();
    }
}
