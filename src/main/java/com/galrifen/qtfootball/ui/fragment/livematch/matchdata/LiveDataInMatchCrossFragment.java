/*
 * Fragment that shows live cross statistics for one match. The first time it becomes visible it
 * creates a presenter and requests the data after a short delay. The presenter hands the result
 * back through refreshListData. That method caches the entity, draws the cross start and end
 * points for the selected team on the half-pitch view, and fills the home/away comparison list.
 * The two switch buttons change home_away and redraw from the cached entity, so switching teams
 * makes no new request. Views must be bound and mMatchEntity set before initViewsAndEvents runs,
 * because setupSwitchView reads the team names from it.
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
import com.galrifen.qtfootball.bean.match.matchdata.MatchCross;
import com.galrifen.qtfootball.bean.match.matchdata.MatchCrossEntity;
import com.galrifen.qtfootball.bean.match.matchdata.ResponseMatchDataStatEntity;
import com.galrifen.qtfootball.presenter.impl.match.MatchDataStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.MatchDataBaseFragment;
import com.galrifen.qtfootball.ui.widget.HalfLineupView;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.MatchDataView;
import com.galrifen.qtfootball.view.valuebar.ValueBar;
import com.galrifen.qtfootball.view.valuebar.colors.RedToGreenFormatter;

import java.util.List;

/**
 * 直播中数据统计-传中
 */
public class LiveDataInMatchCrossFragment extends MatchDataBaseFragment implements MatchDataView<MatchCrossEntity> {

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
     * Latest stat data from the presenter. It stays null until the first response arrives, and the
     * switch handlers check for that before redrawing.
     */
    private MatchCrossEntity mDataEntity;
    private ListViewDataAdapter<CompareDataEntity> mCompareListViewAdapter = null;
    private MultiItemRowListAdapter mTeamMultiItemRowListAdapter = null;

    // 0 = home team shown, 1 = away team shown
    private int home_away = 0;


    @Override
    protected void onFirstUserVisible() {
        // The load only starts on first visibility. onUserVisible is empty, so coming back to this
        // page does not reload.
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
        // The presenter is created on the first refresh and reused afterwards. Passing this as its
        // view is how results come back through refreshListData.
        if (mMatchDataPresent == null) {
            mMatchDataPresent = new MatchDataStatPresenterImpl<>(mContext, this);
        }
        //延迟请求数据
        mFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread 200 units after posting, through the frame layout's
                // handler. It uses the current match's game id, and the 8 and false are passed to
                // the presenter unchanged.
                mMatchDataPresent.loadMatchData(TAG_LOG, Constants.EVENT_REFRESH_DATA,
                        mMatchEntity.getGameId(), 8, false);
            }
        }, 200);
    }

    @Override
    protected View getLoadingTargetView() {
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        {
            // The first point list holds cross start points and the second holds end points, each
            // with its own colour. Point type 1 is passed to the view as is.
            mLineUp.setSelfPadding(0, 10, 0, 10);
            mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
            mLineUp.setSecondPointPaintColor(getResources().getColor(R.color.piechar_blue));
            mLineUp.setPointType(1);
        }

        // Each list row gets its own holder, which keeps the five views of one team-comparison
        // row.
        mCompareListViewAdapter = new ListViewDataAdapter<CompareDataEntity>(new ViewHolderCreator<CompareDataEntity>() {
            @Override
            public ViewHolderBase<CompareDataEntity> createViewHolder(int position) {
                return new ViewHolderBase<CompareDataEntity>() {

                    TextView mTeamValue1;
                    ValueBar mTeamValueBar1;
                    TextView mTeamCompareName;
                    ValueBar mTeamValueBar2;
                    TextView mTeamValue2;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int position) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_match_team_compare, null);
                        mTeamValue1 = ButterKnife.findById(convertView, R.id.team1_value);
                        mTeamValueBar1 = ButterKnife.findById(convertView, R.id.valuebar1);
                        mTeamCompareName = ButterKnife.findById(convertView, R.id.txtCompareName);
                        mTeamCompareName.setBackgroundColor(getResources().getColor(R.color.second_gray));
                        mTeamValueBar2 = ButterKnife.findById(convertView, R.id.valuebar2);
                        mTeamValue2 = ButterKnife.findById(convertView, R.id.team2_value);

                        // The two bars get the same settings except setRevert and setRoundDirect,
                        // which make them a mirrored pair on either side of the name.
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
                        // The values are cast to int for display, which drops any fraction. For
                        // example 3.7 is shown as "3".
                        mTeamValue1.setText("" + (int) itemData.getValue1());
                        mTeamValue2.setText("" + (int) itemData.getValue2());
                        mTeamCompareName.setText(itemData.getTypeName());
                        // The team with the higher value gets a yellow bar and the other a white
                        // one. On a tie both bars are white.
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
                        // Both bars share the same maximum, value1 + value2, so each fills its
                        // share of the total. Values 3 and 1 give a range of 0 to 4, with bar1
                        // animating to 3 and bar2 to 1. When both values are 0 the range is 0 to
                        // 0.
                        mTeamValueBar1.setMinMax(0, (float) itemData.getValue1() + (float) itemData.getValue2());
                        mTeamValueBar2.setMinMax(0, (float) itemData.getValue1() + (float) itemData.getValue2());
                        // Each bar animates from 0 up to its own value, with a duration argument
                        // of 1500.
                        mTeamValueBar1.animate(0, (float) itemData.getValue1(), 1500);
                        mTeamValueBar2.animate(0, (float) itemData.getValue2(), 1500);
                    }
                };
            }
        });
        // The list view shows this wrapping adapter. Data changes therefore go into
        // mCompareListViewAdapter's list, as refreshListData does.
        mTeamMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mCompareListViewAdapter, 1, 0);
        mListView.setAdapter(mTeamMultiItemRowListAdapter);

        // Runs after the adapters are set up. It needs mMatchEntity for the team names.
        setupSwitchView();
    }

    private void setupSwitchView() {
        // Home starts checked, which matches the default home_away of 0.
        mHomeSwitchButton.setText(mMatchEntity.getHomeTeamNameZh());
        mHomeSwitchButton.setChecked(true);
        mAwaySwitchButton.setText(mMatchEntity.getAwayTeamNameZh());
        mAwaySwitchButton.setChecked(false);
        mAwaySwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the button that is already checked does nothing. Otherwise the checks
                // are swapped and home_away is set, so later refreshes keep showing the away team.
                // The lineup is redrawn only if data has already been loaded.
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
                // Mirror of the away handler: it selects the home team and redraws from the cached
                // entity if one exists.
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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_livedatacross_inmatch;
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
    public void refreshListData(ResponseMatchDataStatEntity<MatchCrossEntity> responseListEntity) {
        // The null check on mFramelayout skips responses that arrive after the views were unbound.
        // A null response or missing stat data leaves the current display unchanged.
        if (responseListEntity != null && responseListEntity.getStatData() != null && mFramelayout != null) {

            // The entity is cached even before it is drawn, so the switch buttons can redraw the
            // other team from it later.
            mDataEntity = responseListEntity.getStatData();
            //设置视图
            if (home_away == 0) {
                // Draws whichever team the switch last selected, so a refresh does not reset the
                // user's choice.
                setLineup(mDataEntity.getHome());
            } else {
                setLineup(mDataEntity.getAway());
            }

            //设置对比视图
            if (mCompareListViewAdapter != null) {
                // The rows are replaced, not appended, so repeated refreshes don't duplicate them.
                mCompareListViewAdapter.getDataList().clear();
                mCompareListViewAdapter.getDataList().addAll(mDataEntity.getCompare());
                if (mListView != null) {
                    // The list height is recalculated from its children and the adapter is then
                    // notified.
                    ViewUtil.setListViewHeightBasedOnChildren(mListView);
                    mCompareListViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void setLineup(MatchCross crossData) {
        if (crossData != null) {
            // Clears earlier points and lines, so switching teams or refreshing does not draw over
            // the previous team's crosses.
            mLineUp.clearComponent();
            List<Event2Point> crossPoints = crossData.getCross();
            // Each cross adds exactly one point to each list, so entry i of the first list pairs
            // with entry i of the second.
            for (Event2Point point : crossPoints) {
                // The coordinates are swapped: the y value goes into the point's x and the x value
                // into its y. Fractions are dropped by the int cast.
                mLineUp.addPoint2FirstList(new Point((int) point.getSy(), (int) point.getSx()));
                mLineUp.addPoint2SecondList(new Point((int) point.getEy(), (int) point.getEx()));
            }

            // The average length is formatted to one decimal with an "m" suffix, in the default
            // locale. For example 23.46 becomes "23.5m".
            String strDepth = String.format("%.1fm", crossData.getAvg_length());
            mLineUp.setFirstLinePaintColor(getResources().getColor(R.color.piechar_blue));
            // A dotted line from x 0 to x 100, at a height equal to the average length cut to an
            // int. For example 23.46 draws at 23.
            mLineUp.addDotLine(new Point(0, (int) (crossData.getAvg_length())), new Point(100, (int) (crossData.getAvg_length())));
            mLineUp.setDotLineDes("平均传中深度", strDepth);

            // The view adjusts its components before invalidate asks it to redraw.
            mLineUp.adjustComponent();
            mLineUp.invalidate();
        }
    }
}
