/*
 * Shows dribbling statistics for one match: a pitch drawing of successful and failed dribble
 * positions for one team, and a list of home-versus-away comparison rows. When the fragment first
 * becomes visible, onClickRefresh creates the presenter if needed and, 200 ms later, asks it to
 * load the data for the match's game id. The presenter answers through refreshListData, which
 * stores the result in mDataEntity, draws the home or away points according to home_away, and
 * replaces the comparison rows. The two team buttons change home_away and redraw from the stored
 * result without a new request, so the views and adapters set up in initViewsAndEvents must exist
 * before either path runs.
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
import com.galrifen.qtfootball.bean.match.matchdata.MatchDribble;
import com.galrifen.qtfootball.bean.match.matchdata.MatchDribbleEntity;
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

public class LiveDataInMatchDribblingFragment extends MatchDataBaseFragment implements MatchDataView<MatchDribbleEntity> {
    @Bind(R.id.listview)
    ListView mListView;

    @Bind(R.id.lineup_dribbling)
    LineupView mLineUp;

    @Bind(R.id.switch_home)
    CheckedTextView mHomeSwitchButton;

    @Bind(R.id.switch_away)
    CheckedTextView mAwaySwitchButton;

    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;


    /**
     * Last statistics received from the presenter; null until the first successful callback, and
     * read by the team buttons so switching teams needs no new request.
     */
    private MatchDribbleEntity mDataEntity;

    /**
     * Selected team for the pitch drawing: 0 for home, 1 for away; it starts at 0 to match the
     * home button being checked in setupSwitchView.
     */
    private int home_away = 0;

    /**
     * Holds the comparison rows; refreshListData edits its data list, while the list view shows it
     * through mTeamMultiItemRowListAdapter.
     */
    private ListViewDataAdapter<CompareDataEntity> mCompareListViewAdapter = null;
    private MultiItemRowListAdapter mTeamMultiItemRowListAdapter = null;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_livedatadribbling_inmatch;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {
        // Loading starts only the first time the fragment is shown; onUserVisible is empty, so
        // later visits keep what was already loaded.
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // The presenter is created once and reused by later refreshes; it calls back into this
        // fragment as its MatchDataView.
        if (mMatchDataPresent == null) {
            mMatchDataPresent = new MatchDataStatPresenterImpl<MatchDribbleEntity>(mContext, this);
        }
        // The request is sent 200 ms later through the frame layout's message queue, so this
        // method returns at once and the runnable runs on the main thread.
        mFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Arguments are passed as given: the log tag, the refresh event code, the match's
                // game id, the number 9 and false.
                mMatchDataPresent.loadMatchData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), 9, false);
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
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Successful dribbles go to the first point list and failed ones to the second (see
        // setLineup), so they are drawn green and red respectively.
        mLineUp.setSelfPadding(0, 10, 0, 10);
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.green));
        mLineUp.setSecondPointPaintColor(getResources().getColor(R.color.piechar_red));
        mLineUp.setPointType(0);


        // Each list row gets its own holder: createView inflates and configures the row once, and
        // showData fills it for the row's CompareDataEntity.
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

                        //设置主队数据bar
                        mTeamValueBar1.setRevert(true);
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

                        //设置客队数据bar
                        mTeamValueBar2.setRevert(false);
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
                        // The two bars are configured alike except for setRevert and
                        // setRoundDirect, so the home bar is drawn mirrored relative to the away
                        // bar.
                        mTeamValueBar2.setRoundDirect(2);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, CompareDataEntity itemData) {
                        // Values are cast to int before display, so any fractional part is
                        // dropped.
                        mTeamValue1.setText("" + (int) itemData.getValue1());
                        mTeamValue2.setText("" + (int) itemData.getValue2());
                        mTeamCompareName.setText(itemData.getTypeName());

                        // The larger value's bar is yellow and the other is white, and on a tie
                        // both are white; for 12 against 8, the home bar is yellow and the away
                        // bar white.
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

                        //设置min max
                        mTeamValueBar1.setMinMax(0, itemData.getValue1() + itemData.getValue2());
                        // Both bars share the range 0 to value1 plus value2, so each shows its
                        // team's share of the total: with 12 and 8 the range is 0 to 20 and the
                        // bars animate to 12 and 8.
                        mTeamValueBar2.setMinMax(0, itemData.getValue1() + itemData.getValue2());

                        //设置主客队数据值
                        mTeamValueBar1.animate(0, itemData.getValue1(), 1500);
                        mTeamValueBar2.animate(0, itemData.getValue2(), 1500);
                    }
                };
            }
        });
        // The list view is given this wrapper, not the comparison adapter itself; data changes are
        // made on the comparison adapter and announced through it.
        mTeamMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mCompareListViewAdapter, 1, 0);
        mListView.setAdapter(mTeamMultiItemRowListAdapter);

        // Reads the team names from mMatchEntity for the two buttons.
        setupSwitchView();
    }

    //初始化按钮
    private void setupSwitchView(){
        mHomeSwitchButton.setText(mMatchEntity.getHomeTeamNameZh());
        // Home starts selected, matching the default home_away of 0.
        mHomeSwitchButton.setChecked(true);

        mAwaySwitchButton.setText(mMatchEntity.getAwayTeamNameZh());
        mAwaySwitchButton.setChecked(false);

        mAwaySwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the button that is already checked does nothing. Otherwise the checks
                // flip and home_away becomes 1; if data has arrived, the away points are drawn
                // now, and if not, refreshListData applies the choice when the data comes.
                if (mAwaySwitchButton.isChecked() == false) {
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
                // Mirror of the away handler: selects home, sets home_away to 0 and redraws from
                // the stored home data when present.
                if (mHomeSwitchButton.isChecked() == false) {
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

    private void test() {
        List<CompareDataEntity> resultData = new ArrayList<>();
        for (int n = 0; n < 3; n++) {
            CompareDataEntity entity = new CompareDataEntity();
            entity.setTypeId(n);
            entity.setTypeName("射门总数" + n);
            Random random = new Random();
            int i = random.nextInt(50);
            entity.setValue1(i);

            i = random.nextInt(50);
            entity.setValue2(i);
            resultData.add(entity);
        }

        if (mCompareListViewAdapter != null) {
            mCompareListViewAdapter.getDataList().addAll(resultData);
            ViewUtil.setListViewHeightBasedOnChildren(mListView);
            mCompareListViewAdapter.notifyDataSetChanged();
        }

        mLineUp.addPoint2FirstList(new Point(40, 40));
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
        mLineUp.setPointType(0);

        mLineUp.addPoint2SecondList(new Point(25, 20));
        mLineUp.setSecondPointPaintColor(getResources().getColor(R.color.piechar_red));
        mLineUp.adjustComponent();
        mLineUp.invalidate();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * ==================================================================================================================
     * presenter层回调接口
     */
    @Override
    public void refreshListData(ResponseMatchDataStatEntity<MatchDribbleEntity> responseListEntity) {
        // The result is ignored when it or its stat data is null, or when mFramelayout is null,
        // which is the case before the views are bound and after unbind clears them.
        if(responseListEntity != null && responseListEntity.getStatData() != null&& mFramelayout!=null) {
            mDataEntity = responseListEntity.getStatData();
            // Redraws the team the user selected, so a refresh does not reset an away choice back
            // to home.
            if (home_away == 0) {
                setLineup(mDataEntity.getHome());
            } else {
                setLineup(mDataEntity.getAway());
            }

            if (mCompareListViewAdapter != null) {
                // Clearing before adding replaces the rows, so repeated refreshes do not pile up
                // duplicate rows.
                mCompareListViewAdapter.getDataList().clear();
                mCompareListViewAdapter.getDataList().addAll(mDataEntity.getCompare());
                if(mListView!=null){
                    ViewUtil.setListViewHeightBasedOnChildren(mListView);
                    mCompareListViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Redraws the pitch for one team: old points are cleared, successful dribbles fill the first
     * list and failed ones the second, and then the view recomputes and redraws. A null team
     * leaves the current drawing unchanged.
     */
    private void setLineup(MatchDribble showData) {
        if (showData != null) {
            mLineUp.clearComponent();

            List<Event1Point> headerPoints;
            headerPoints = showData.getSuccess();
            // Null or empty lists add no points, so a team with no dribbles of that kind simply
            // gets none drawn.
            if (headerPoints != null && headerPoints.size() > 0) {
                // Each event's y becomes the point's x and its x the point's y, both cast to int;
                // an event at x 30, y 70 becomes Point(70, 30).
                for (Event1Point o : headerPoints) {
                    //交换横纵坐标
                    mLineUp.addPoint2FirstList(new Point((int) o.getY(), (int) o.getX()));
                }
            }
            headerPoints = showData.getFail();
            if (headerPoints != null && headerPoints.size() > 0) {
                for (Event1Point o : headerPoints) {
                    //交换横纵坐标
                    mLineUp.addPoint2SecondList(new Point((int) o.getY(), (int) o.getX()));
                }
            }

            // adjustComponent runs once after all points are added, and invalidate then requests a
            // redraw with them.
            mLineUp.adjustComponent();
            mLineUp.invalidate();
        }
    }
}
