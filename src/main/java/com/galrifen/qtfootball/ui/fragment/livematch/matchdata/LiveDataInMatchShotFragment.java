/*
 * Shows a match's shot statistics in two parts: a half-pitch drawing of one team's shots, and a
 * list comparing the two teams stat by stat. Two checked buttons choose which team's shots are
 * drawn. On first visibility, onClickRefresh creates the presenter if needed and asks it for data
 * after a short delay. Its result arrives in refreshListData, which stores it in mDataEntity,
 * draws the side named by home_away and refills the comparison adapter. The switch listeners
 * change home_away and redraw from the stored mDataEntity, so a switch made before any data has
 * arrived only changes the flag, and the next refresh draws that side.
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
import com.galrifen.qtfootball.bean.match.matchdata.Event2Point;
import com.galrifen.qtfootball.bean.match.matchdata.MatchShot;
import com.galrifen.qtfootball.bean.match.matchdata.MatchShotEntity;
import com.galrifen.qtfootball.bean.match.matchdata.ResponseMatchDataStatEntity;
import com.galrifen.qtfootball.presenter.impl.match.MatchDataStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.MatchDataBaseFragment;
import com.galrifen.qtfootball.ui.widget.HalfLineupView;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.MatchDataView;
import com.galrifen.qtfootball.view.valuebar.ValueBar;
import com.galrifen.qtfootball.view.valuebar.colors.RedToGreenFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 射门
 */
public class LiveDataInMatchShotFragment extends MatchDataBaseFragment implements MatchDataView<MatchShotEntity> {

    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;
    @Bind(R.id.listview)
    ListView mListView;
    @Bind(R.id.lineup_shot)
    HalfLineupView mLineUp;
    @Bind(R.id.switch_home)
    CheckedTextView mHomeSwitchButton;
    @Bind(R.id.switch_away)
    CheckedTextView mAwaySwitchButton;

    /**
     * Latest stats from the presenter, and null until the first accepted response. Both switch
     * listeners read it, so switching teams redraws without a new request.
     */
    private MatchShotEntity mDataEntity;
    // 0 = home team shown, 1 = away team shown
    private int home_away = 0;

    /**
     * Holds the comparison rows. refreshListData replaces them, and the ListView sees them only
     * through the wrapping adapter below.
     */
    private ListViewDataAdapter<CompareDataEntity> mCompareListViewAdapter = null;
    private MultiItemRowListAdapter mTeamMultiItemRowListAdapter = null;


    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // The presenter is created once and reused by later refreshes.
        if (mMatchDataPresent == null) {
            mMatchDataPresent = new MatchDataStatPresenterImpl<>(mContext, this);
        }
        // Posting on the frame layout delays the load by 200 ms. The Runnable reads mMatchEntity
        // only when it runs.
        mFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMatchDataPresent.loadMatchData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), 6, false);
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

        // Each of the three line lists in the half-pitch view gets its own colour. setLineup fills
        // them in this order: goals in green, on-target shots in yellow, off-target shots in red.
        mLineUp.setSelfPadding(0, 10, 0, 10);

        mLineUp.setFirstLinePaintColor(getResources().getColor(R.color.piechar_green));
        mLineUp.setSecondLinePaintColor(getResources().getColor(R.color.piechar_yellow));
        mLineUp.setThirdLinePaintColor(getResources().getColor(R.color.piechar_red));

        //adapter
        mCompareListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<CompareDataEntity>() {
            @Override
            public ViewHolderBase<CompareDataEntity> createViewHolder(int position) {

                // Each holder inflates and sets up its views once in createView; showData then
                // fills them for whichever comparison row it is showing.
                return new ViewHolderBase<CompareDataEntity>() {

                    TextView mTeamValue1;
                    TextView mTeamValue2;
                    ValueBar mTeamValueBar1;
                    ValueBar mTeamValueBar2;
                    TextView mTeamCompareName;


                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View rootView = layoutInflater.inflate(R.layout.list_item_match_team_compare, null);
                        mTeamValue1 = ButterKnife.findById(rootView, R.id.team1_value);
                        mTeamValueBar1 = ButterKnife.findById(rootView, R.id.valuebar1);
                        mTeamCompareName = ButterKnife.findById(rootView, R.id.txtCompareName);
                        mTeamCompareName.setBackgroundColor(getResources().getColor(R.color.second_gray));
                        mTeamValueBar2 = ButterKnife.findById(rootView, R.id.valuebar2);
                        mTeamValue2 = ButterKnife.findById(rootView, R.id.team2_value);

                        //valuebar1
                        mTeamValueBar1.setRevert(true);
                        mTeamValueBar1.setDrawMinMaxText(false);
                        mTeamValueBar1.setDrawValueText(false);
                        mTeamValueBar1.setInterval(1.0f);
                        mTeamValueBar1.setDrawBorder(false);
                        mTeamValueBar1.setValueTextSize(14f);
                        mTeamValueBar1.setMinMaxTextSize(16f);
                        mTeamValueBar1.setColorFormatter(new RedToGreenFormatter());
                        mTeamValueBar1.setOverlayColor(Color.BLACK);
                        mTeamValueBar1.setTouchEnabled(false);
                        //半円
                        mTeamValueBar1.setRound(true);
                        mTeamValueBar1.setRoundSize(10);
                        mTeamValueBar1.setRoundDirect(1);

                        //valuebar2
                        mTeamValueBar2.setRevert(false);
                        mTeamValueBar2.setDrawMinMaxText(false);
                        mTeamValueBar2.setDrawValueText(false);
                        mTeamValueBar2.setInterval(1.0f);
                        mTeamValueBar2.setDrawBorder(false);
                        mTeamValueBar2.setValueTextSize(14f);
                        mTeamValueBar2.setMinMaxTextSize(16f);
                        mTeamValueBar2.setColorFormatter(new RedToGreenFormatter());
                        mTeamValueBar2.setOverlayColor(Color.BLACK);
                        mTeamValueBar2.setTouchEnabled(false);
                        //半円
                        mTeamValueBar2.setRound(true);
                        mTeamValueBar2.setRoundSize(10);
                        mTeamValueBar2.setRoundDirect(2);

                        return rootView;
                    }

                    @Override
                    public void showData(int position, CompareDataEntity itemData) {
                        // Values are cast to int before display, so a value of 3.7 would show as
                        // "3".
                        mTeamValue1.setText((int) itemData.getValue1() + "");
                        mTeamValue2.setText((int) itemData.getValue2() + "");
                        mTeamCompareName.setText(itemData.getTypeName());

                        // The higher team's bar is painted main yellow and the other white. On a
                        // tie, both bars are white.
                        if (itemData.getValue1() > itemData.getValue2()) {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.main_yellow_color));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.white));
                        } else if (itemData.getValue1() == itemData.getValue2()) {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.white));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.white));
                        } else {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.white));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.main_yellow_color));
                        }

                        //value bar
                        mTeamValueBar1.setMinMax(0, itemData.getValue1() + itemData.getValue2());
                        mTeamValueBar2.setMinMax(0, itemData.getValue1() + itemData.getValue2());
                        mTeamValueBar1.animate(0, itemData.getValue1(), 1500);
                        mTeamValueBar2.animate(0, itemData.getValue2(), 1500);
                    }
                };
            }
        });

        mTeamMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mCompareListViewAdapter, 1, 0);
        mListView.setAdapter(mTeamMultiItemRowListAdapter);

        //button
        setupSwitchView();
    }

    /**
     * Home starts checked to match the default home_away of 0.
     */
    private void setupSwitchView() {
        mHomeSwitchButton.setText(mMatchEntity.getHomeTeamNameZh());
        mHomeSwitchButton.setChecked(true);
        mAwaySwitchButton.setText(mMatchEntity.getAwayTeamNameZh());
        mAwaySwitchButton.setChecked(false);

        mAwaySwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the button that is already checked does nothing. Otherwise the checks
                // swap, the flag changes, and the away lines are drawn if data is present.
                if (!mAwaySwitchButton.isChecked()) {
                    mHomeSwitchButton.setChecked(false);
                    mAwaySwitchButton.setChecked(true);

                    home_away = 1;

                    if (mDataEntity != null && mDataEntity.getAway() != null) {
                        setLineup(mDataEntity.getAway());
                    }
                }
            }
        });

        mHomeSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home button mirrors the away listener: it sets home_away to 0 and draws the
                // home lines if they have loaded.
                if (!mHomeSwitchButton.isChecked()) {
                    mAwaySwitchButton.setChecked(false);
                    mHomeSwitchButton.setChecked(true);


                    home_away = 0;

                    if (mDataEntity != null && mDataEntity.getHome() != null) {
                        setLineup(mDataEntity.getHome());
                    }
                }
            }
        });
    }

    /**
     * Appends three rows with random values from 0 to 49 to the adapter without clearing it first.
     * It then draws two fixed lines in the first list and recolours that list blue.
     */
    private void test() {
        List<CompareDataEntity> resultData = new ArrayList<CompareDataEntity>();
        for (int i = 0; i < 3; i++) {
            CompareDataEntity entity = new CompareDataEntity();
            entity.setTypeId(i);
            entity.setTypeName("射门总数" + i);
            Random random = new Random();
            entity.setValue1(random.nextInt(50));
            entity.setValue2(random.nextInt(50));
            resultData.add(entity);
        }

        if (mCompareListViewAdapter != null) {
            mCompareListViewAdapter.getDataList().addAll(resultData);
            // The list's height is recomputed from its rows after the rows change.
            ViewUtil.setListViewHeightBasedOnChildren(mListView);
            mCompareListViewAdapter.notifyDataSetChanged();
        }

        mLineUp.addLine2FirstList(new Point(0, 0), new Point(50, 50));
        mLineUp.addLine2FirstList(new Point(60, 40), new Point(50, 0));

        mLineUp.setFirstLinePaintColor(getResources().getColor(R.color.piechar_blue));

        mLineUp.adjustComponent();
        mLineUp.invalidate();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_livedatashot_inmatch;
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
    public void refreshListData(ResponseMatchDataStatEntity<MatchShotEntity> responseListEntity) {
        // The response is ignored if it carries no stats or the views have been unbound, because
        // unbind nulls mFramelayout.
        if (responseListEntity != null && responseListEntity.getStatData() != null && mFramelayout != null) {

            mDataEntity = responseListEntity.getStatData();

            // The side drawn follows the current toggle, so a switch made while the request was in
            // flight is respected.
            if (home_away == 0) {
                setLineup(mDataEntity.getHome());
            } else {
                setLineup(mDataEntity.getAway());
            }

            // 统计数据
            if (mCompareListViewAdapter != null) {
                // Clearing before addAll means each refresh replaces the rows rather than adding
                // more on each reload.
                mCompareListViewAdapter.getDataList().clear();
                mCompareListViewAdapter.getDataList().addAll(mDataEntity.getCompare());

                if (mListView != null) {
                    ViewUtil.setListViewHeightBasedOnChildren(mListView);
                    mCompareListViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void setLineup(MatchShot showData) {
        if (showData != null) {
            // The old lines are cleared first, so switching teams or refreshing leaves no lines
            // from the previous drawing.
            mLineUp.clearComponent();
            // 进球
            List<Event2Point> listgoal = showData.getGoal();
            for (Event2Point eventGoal : listgoal) {
                // Each Point takes the event's y as its x and its x as its y. For example, sx=30,
                // sy=70 becomes Point(70, 30). The float coordinates are truncated to int.
                mLineUp.addLine2FirstList(new Point((int) eventGoal.getSy(), (int) eventGoal.getSx()), new Point((int) eventGoal.getEy(), (int) eventGoal.getEx()));
            }

            // 射正
            List<Event2Point> listhit = showData.getHit();
            for (Event2Point eventhit : listhit) {
                mLineUp.addLine2SecondList(new Point((int) eventhit.getSy(), (int) eventhit.getSx()), new Point((int) eventhit.getEy(), (int) eventhit.getEx()));
            }

            // 射偏
            List<Event2Point> listmiss = showData.getMiss();
            for (Event2Point eventmiss : listmiss) {
                mLineUp.addLine2ThirdList(new Point((int) eventmiss.getSy(), (int) eventmiss.getSx()), new Point((int) eventmiss.getEy(), (int) eventmiss.getEx()));
            }

            // adjustComponent runs after all three lists are filled; invalidate then schedules a
            // redraw.
            mLineUp.adjustComponent();
            mLineUp.invalidate();
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

}
