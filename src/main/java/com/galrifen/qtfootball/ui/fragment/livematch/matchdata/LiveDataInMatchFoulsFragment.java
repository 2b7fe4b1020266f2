/*
 * Shows in-match foul statistics as a list of paired team values drawn as two opposing bars, plus
 * a lineup view that plots one team's foul positions. The first time the fragment becomes visible,
 * onClickRefresh lazily creates a presenter and asks it to load this game's data. Results come
 * back through refreshListData, the MatchDataView callback, which caches the entity, plots the
 * selected team and refills the comparison adapter. The home/away toggle buttons and
 * refreshListData share home_away and the cached mDataEntity, so switching teams redraws without
 * reloading. initViewsAndEvents must run before any response arrives, because it builds the
 * adapter and configures the lineup view.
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
import com.galrifen.qtfootball.bean.match.matchdata.MatchFoul;
import com.galrifen.qtfootball.bean.match.matchdata.MatchFoulEntity;
import com.galrifen.qtfootball.bean.match.matchdata.ResponseMatchDataStatEntity;
import com.galrifen.qtfootball.presenter.impl.match.MatchDataStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.MatchDataBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.MatchDataView;
import com.galrifen.qtfootball.view.valuebar.ValueBar;
import com.galrifen.qtfootball.view.valuebar.colors.RedToGreenFormatter;

import java.util.List;

/**
 * 赛中-技术统计
 */
public class LiveDataInMatchFoulsFragment extends MatchDataBaseFragment implements MatchDataView<MatchFoulEntity> {

    /**
     * Bound views; mFramelayout also serves as the loading target, and as the check that views are
     * still bound.
     */
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;

    @Bind(R.id.listview)
    ListView mListView;

    @Bind(R.id.lineup_foul)
    LineupView mLineUp;

    @Bind(R.id.switch_home)
    CheckedTextView mHomeSwitchButton;

    @Bind(R.id.switch_away)
    CheckedTextView mAwaySwitchButton;

    //主客态
    private int home_away = 0; //0：主队  1:客队

    /**
     * Most recent stats received; null until the first response, and read by the switch listeners
     * to redraw the other team.
     */
    private MatchFoulEntity mDataEntity;

    /**
     * Holds the comparison rows; its data list is replaced on every refresh.
     */
    private ListViewDataAdapter<CompareDataEntity> mCompareListViewAdapter = null;

    /**
     * Wraps the comparison adapter so the ListView shows one item per row.
     */
    private MultiItemRowListAdapter mTeamMultiItemRowListAdapter = null;

    @Override
    protected void onFirstUserVisible() {
        // Only the first visibility triggers a load; onUserVisible is empty, so returning to the
        // fragment does not reload.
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

        // The presenter is created once and reused by later refreshes.
        if (mMatchDataPresent == null) {
            mMatchDataPresent = new MatchDataStatPresenterImpl<MatchFoulEntity>(mContext, this);
        }
        // The load is posted through the frame layout 200 ms later, so mMatchEntity must have its
        // game id set by then.
        mFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMatchDataPresent.loadMatchData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), 14, false);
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

        // Lineup view setup: vertical padding of 10, red for the first point list, and point type
        // 0.
        mLineUp.setSelfPadding(0, 10, 0, 10);
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_red));
        mLineUp.setPointType(0);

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
                    public View createView(LayoutInflater layoutInflater, int inflateLayout) {
                        // Each row inflates the team-compare item without a parent and keeps
                        // references to its two values, two bars and label.
                        View convertView = layoutInflater.inflate(R.layout.list_item_match_team_compare, null);

                        mTeamValue1 = ButterKnife.findById(convertView, R.id.team1_value);
                        mTeamValueBar1 = ButterKnife.findById(convertView, R.id.valuebar1);
                        mTeamCompareName = ButterKnife.findById(convertView, R.id.txtCompareName);
                        mTeamCompareName.setBackgroundColor(getResources().getColor(R.color.second_gray));
                        mTeamValueBar2 = ButterKnife.findById(convertView, R.id.valuebar2);
                        mTeamValue2 = ButterKnife.findById(convertView, R.id.team2_value);

                        //valuebar1
                        mTeamValueBar1.setRevert(true); //反向
                        // Bar 1 is set reversed and bar 2 forward, with round directions 1 and 2,
                        // so the pair is configured as mirror images. Value and min/max text are
                        // disabled, so the numbers appear only in the TextViews.
                        mTeamValueBar1.setDrawMinMaxText(false);
                        mTeamValueBar1.setDrawValueText(false);
                        mTeamValueBar1.setInterval(1);

                        mTeamValueBar1.setDrawBorder(false);
                        mTeamValueBar1.setValueTextSize(14);
                        mTeamValueBar1.setMinMaxTextSize(16);
                        mTeamValueBar1.setColorFormatter(new RedToGreenFormatter());

                        mTeamValueBar1.setOverlayColor(Color.BLACK);
                        mTeamValueBar1.setTouchEnabled(false);
                        mTeamValueBar1.setRound(true);
                        mTeamValueBar1.setRoundSize(10);
                        mTeamValueBar1.setRoundDirect(1);

                        //valuebar2
                        mTeamValueBar2.setRevert(false); //正向
                        mTeamValueBar2.setDrawMinMaxText(false);
                        mTeamValueBar2.setDrawValueText(false);
                        mTeamValueBar2.setInterval(1);

                        mTeamValueBar2.setDrawBorder(false);
                        mTeamValueBar2.setValueTextSize(14);
                        mTeamValueBar2.setMinMaxTextSize(16);
                        mTeamValueBar2.setColorFormatter(new RedToGreenFormatter());

                        mTeamValueBar2.setOverlayColor(Color.BLACK);
                        mTeamValueBar2.setTouchEnabled(false);
                        mTeamValueBar2.setRound(true);
                        mTeamValueBar2.setRoundSize(10);
                        mTeamValueBar2.setRoundDirect(2);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, CompareDataEntity itemData) {
                        // The cast truncates any fraction, so a value of 3.7 shows as "3".
                        mTeamValue1.setText(((int) itemData.getValue1()) + "");
                        mTeamValue2.setText(((int) itemData.getValue2()) + "");

                        mTeamCompareName.setText(itemData.getTypeName());

                        // The larger side is drawn in yellow and the other in white, and a tie is
                        // white on both. For example, 5 against 3 colours bar 1 yellow.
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
                        // Both bars share the range 0 to the sum of the two values, so each fills
                        // its share of the total. With 5 and 3 the max is 8, and the bars reach
                        // 5/8 and 3/8.
                        mTeamValueBar1.setMinMax(0, itemData.getValue1() + itemData.getValue2());
                        mTeamValueBar2.setMinMax(0, itemData.getValue1() + itemData.getValue2());

                        // Each bind animates both bars from 0 with a duration argument of 1500, so
                        // a rebound row replays its animation.
                        mTeamValueBar1.animate(0, itemData.getValue1(), 1500);
                        mTeamValueBar2.animate(0, itemData.getValue2(), 1500);

                    }
                };
            }
        });

        // Arguments 1 and 0 give a single item per row; this wrapper is what the ListView actually
        // displays.
        mTeamMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mCompareListViewAdapter, 1, 0);
        mListView.setAdapter(mTeamMultiItemRowListAdapter);

        // Needs mMatchEntity for the team names, so the match must be set before the views are
        // initialised.
        setupSwitchView();
    }

    private void setupSwitchView() {

        // Home starts checked, matching the initial home_away of 0.
        mHomeSwitchButton.setText(mMatchEntity.getHomeTeamNameZh());
        mHomeSwitchButton.setChecked(true);

        mAwaySwitchButton.setText(mMatchEntity.getAwayTeamNameZh());
        mAwaySwitchButton.setChecked(false);

        mAwaySwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the already-checked button does nothing. Otherwise it flips both
                // buttons, records the team in home_away and plots that team's fouls if data has
                // arrived.
                if (mAwaySwitchButton.isChecked() != true) {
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
                // Mirror of the away listener, switching back to the home team.
                if (mHomeSwitchButton.isChecked() != true) {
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
        return R.layout.fragment_livedatafouls_inmatch;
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
    public void refreshListData(ResponseMatchDataStatEntity<MatchFoulEntity> responseListEntity) {
        // Ignores null responses or stats, and responses that arrive after the views were unbound,
        // when mFramelayout is null.
        if (responseListEntity != null && responseListEntity.getStatData()!=null && mFramelayout != null) {

            mDataEntity = responseListEntity.getStatData();

            // Plots whichever team the toggles last selected, so a refresh keeps the user's
            // choice.
            if (home_away == 0) {
                setLineup(mDataEntity.getHome());
            } else {
                setLineup(mDataEntity.getAway());
            }

            if (mCompareListViewAdapter != null) {
                // The rows are replaced rather than appended, so each response fully defines the
                // list.
                mCompareListViewAdapter.getDataList().clear();
                mCompareListViewAdapter.getDataList().addAll(mDataEntity.getCompare());
                if (mListView != null) {
                    // The list height is recalculated from its children before the adapter is
                    // notified of the new rows.
                    ViewUtil.setListViewHeightBasedOnChildren(mListView);
                    mCompareListViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Clears any previously plotted points first, so switching teams never mixes the two teams'
     * fouls. A null team leaves the view untouched.
     */
    private void setLineup(MatchFoul showData) {
        if (showData != null) {
            mLineUp.clearComponent();
            List<Event1Point> foulPoints = showData.getFoul();
            if (foulPoints != null && foulPoints.size() > 0) {
                for (Event1Point mPoint : foulPoints) {
                    // x and y are swapped and truncated: a foul at x 30.5 and y 60 becomes
                    // Point(60, 30).
                    mLineUp.addPoint2FirstList(new Point((int) mPoint.getY(), (int) mPoint.getX()));
                }
                // adjustComponent runs once after all points are added, then invalidate requests a
                // redraw.
                mLineUp.adjustComponent();
                mLineUp.invalidate();
            }
        }
    }
}
