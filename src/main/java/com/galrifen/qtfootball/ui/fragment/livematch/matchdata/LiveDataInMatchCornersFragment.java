/*
 * Shows a match's per-team corner points on a half-pitch view, with a list of paired bars that
 * compare the two teams. The first time the user sees the fragment, it asks the presenter to load
 * the data after a short delay. The response arrives in refreshListData, which stores it in
 * mDataEntity, plots the home or away side according to home_away, and refills the comparison
 * list. Two checkable team buttons change home_away and redraw the plot from the stored data
 * without loading again.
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
import com.galrifen.qtfootball.bean.match.matchdata.MatchCorner;
import com.galrifen.qtfootball.bean.match.matchdata.MatchCornerEntity;
import com.galrifen.qtfootball.bean.match.matchdata.ResponseMatchDataStatEntity;
import com.galrifen.qtfootball.presenter.impl.match.MatchDataStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.MatchDataBaseFragment;
import com.galrifen.qtfootball.ui.widget.HalfLineupView;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.MatchDataView;
import com.galrifen.qtfootball.view.valuebar.ValueBar;
import com.galrifen.qtfootball.view.valuebar.colors.RedToGreenFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LiveDataInMatchCornersFragment extends MatchDataBaseFragment implements MatchDataView<MatchCornerEntity> {

    /**
     * This is the last statistics response, kept so the team buttons can redraw without a new
     * load. It stays null until the first response arrives, and the click handlers check for that.
     */
    private MatchCornerEntity mDataEntity;
    // 0 = home team shown, 1 = away team shown
    private int home_away = 0;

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

    private ListViewDataAdapter<CompareDataEntity> mCompareListViewAdapter = null;//football data 4 comparison
    /**
     * The list view shows rows through this wrapper. refreshListData edits and notifies the inner
     * comparison adapter, not this one.
     */
    private MultiItemRowListAdapter mTeamMultiItemRowListAdapter = null;

    /**
     * Gives the base fragment mFramelayout as the view to use as the loading target.
     */
    @Override
    protected View getLoadingTargetView() {
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        mLineUp.setSelfPadding(0, 10, 0, 10);
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_blue));
        mLineUp.setPointType(1);
        // Each row gets its own holder. Bar 1 is reversed and bar 2 is not, and their round
        // directions differ, so the pair are drawn as mirror images. Both bars turn off touch and
        // their own text, because the numbers are shown in the two TextViews instead.
        mCompareListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<CompareDataEntity>() {

            @Override
            public ViewHolderBase<CompareDataEntity> createViewHolder(int position) {
                return new ViewHolderBase<CompareDataEntity>() {
                    TextView mTeamCompareName;
                    ValueBar mTeamValueBar1;
                    ValueBar mTeamValueBar2;
                    TextView mTeamValue1, mTeamValue2;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int position) {
                        View view = layoutInflater.inflate(R.layout.list_item_match_team_compare, null);
                        mTeamValue1 = ButterKnife.findById(view, R.id.team1_value);
                        mTeamValueBar1 = ButterKnife.findById(view, R.id.valuebar1);
                        mTeamCompareName = ButterKnife.findById(view, R.id.txtCompareName);
                        mTeamCompareName.setBackgroundColor(getResources().getColor(R.color.second_gray));
                        mTeamValueBar2 = ButterKnife.findById(view, R.id.valuebar2);
                        mTeamValue2 = ButterKnife.findById(view, R.id.team2_value);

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
                        return view;
                    }

                    @Override
                    public void showData(int position, CompareDataEntity entity) {
                        mTeamValue1.setText("" + (int) entity.getValue1());
                        mTeamValue2.setText("" + (int) entity.getValue2());
                        mTeamCompareName.setText(entity.getTypeName());

                        if (entity.getValue1() > entity.getValue2()) {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.main_yellow_color));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.white));
                        } else if (entity.getValue1() == entity.getValue2()) {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.white));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.white));
                        } else {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.white));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.main_yellow_color));
                        }
                        mTeamValueBar1.setMinMax(0f, entity.getValue1() + entity.getValue2());
                        mTeamValueBar2.setMinMax(0f, entity.getValue1() + entity.getValue2());
                        mTeamValueBar1.animate(0f, entity.getValue1(), 1500);
                        mTeamValueBar2.animate(0f, entity.getValue2(), 1500);
                    }
                };
            }
        });
        mTeamMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mCompareListViewAdapter, 1, 0);
        mListView.setAdapter(mTeamMultiItemRowListAdapter);

        setupSwitchView();
    }

    /**
     * This reads mMatchEntity for the team names, so that must be set before initViewsAndEvents
     * runs. The home button starts checked, matching home_away's initial 0.
     */
    private void setupSwitchView() {
        mHomeSwitchButton.setText(mMatchEntity.getHomeTeamNameZh());
        mHomeSwitchButton.setChecked(true);
        mAwaySwitchButton.setText(mMatchEntity.getAwayTeamNameZh());
        mAwaySwitchButton.setChecked(false);

        mAwaySwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the button that is already checked does nothing. Otherwise the buttons
                // swap their checked state, home_away changes, and the plot is redrawn only if
                // that team's data has loaded. Before any data arrives, only home_away changes,
                // and the next refreshListData honours it.
                if (!mAwaySwitchButton.isChecked()) {
                    mHomeSwitchButton.setChecked(false);
                    mAwaySwitchButton.setChecked(true);
                    home_away = 1;

                    if (mDataEntity != null && (mDataEntity.getAway() != null)) {
                        setLineup(mDataEntity.getAway());
                    }

                }
            }
        });

        mHomeSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mHomeSwitchButton.isChecked()) {
                    mAwaySwitchButton.setChecked(false);
                    mHomeSwitchButton.setChecked(true);
                    home_away = 0;

                    if (mDataEntity != null && (mDataEntity.getHome() != null)) {
                        setLineup(mDataEntity.getHome());
                    }
                }
            }
        });
    }

    private void test() {
        //数据对比
        List<CompareDataEntity> resultData = new ArrayList<>();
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
            ViewUtil.setListViewHeightBasedOnChildren(mListView);
            mCompareListViewAdapter.notifyDataSetChanged();
        }

        mLineUp.addPoint2FirstList(new Point(15, 15));
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_blue));
        mLineUp.setPointType(1);

        mLineUp.adjustComponent();
        mLineUp.invalidate();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_livedatacorners_inmatch;
    }

    /**
     * This is left empty, and isBindEventBusHere returns false, so the fragment does not ask for
     * bus events.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Loading starts only the first time the user sees the fragment. The later visibility
     * callbacks are empty, so after that the data reloads only through onClickRefresh.
     */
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
    public void onDetach() {
        super.onDetach();

    }

    /**
     * The presenter is created only once, with this fragment passed in as its MatchDataView. Its
     * results are handed back through refreshListData.
     */
    @Override
    public void onClickRefresh() {
        if (mMatchDataPresent == null)
            mMatchDataPresent = new MatchDataStatPresenterImpl<>(mContext, this);
        // The load is posted to run 200 ms later through mFramelayout. The game id is read from
        // mMatchEntity when the Runnable runs, not when the refresh is requested.
        mFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMatchDataPresent.loadMatchData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), 34, false);
            }
        }, 200);
    }

    @Override
    public void refreshListData(ResponseMatchDataStatEntity<MatchCornerEntity> responseListEntity) {
        // A null response, or one without stat data, is ignored. The response is also dropped if
        // the views were unbound, which is why mFramelayout is checked before anything is stored.
        if (responseListEntity != null && responseListEntity.getStatData() != null) {
            if (mFramelayout == null)
                return;
            mDataEntity = responseListEntity.getStatData();

            // This plots whichever team the buttons currently select, even if the selection
            // changed before any data had arrived.
            if (home_away == 0) {
                setLineup(mDataEntity.getHome());
            } else {
                setLineup(mDataEntity.getAway());
            }

            if (mCompareListViewAdapter != null) {
                // The rows are replaced rather than appended, so repeated refreshes do not pile up
                // duplicates.
                mCompareListViewAdapter.getDataList().clear();
                mCompareListViewAdapter.getDataList().addAll(mDataEntity.getCompare());
                if (mListView != null) {
                    // The list height is recalculated from its children before the adapter is
                    // notified, so the list can show every row at its measured size.
                    ViewUtil.setListViewHeightBasedOnChildren(mListView);
                    mCompareListViewAdapter.notifyDataSetChanged();
                }
            }

        }

    }

    /**
     * A null team leaves the current plot as it is. Otherwise the old points are cleared first, so
     * switching teams replaces the plot instead of drawing over it.
     */
    private void setLineup(MatchCorner showData) {
        if (showData != null) {
            mLineUp.clearComponent();
            List<Event1Point> headerPoints = showData.getCorner();
            if (headerPoints != null) {
                for (Event1Point point : headerPoints) {
                    // Each point's Y becomes the view's x coordinate and its X becomes the y
                    // coordinate, both cast to int. For example, X 12.8 and Y 40.3 plot at (40,
                    // 12).
                    mLineUp.addPoint2FirstList(new Point((int) point.getY(), (int) point.getX()));
                }
                // The view is adjusted and invalidated only once, after every point has been
                // added, so it lays out and redraws a single time per team.
                mLineUp.adjustComponent();
                mLineUp.invalidate();
            }
        }
    }


}
