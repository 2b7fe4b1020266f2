/*
 * Shows in-match tackle statistics: a pitch lineup view plots one team's tackle and interception
 * positions, and a list shows home-versus-away comparison rows. When the fragment first becomes
 * visible, it asks a MatchDataStatPresenterImpl to load stats for the match's game id. Results
 * arrive in refreshListData, which stores the entity, draws the selected team's points and
 * replaces the comparison rows. Two checked text views work as a home/away toggle, and home_away
 * records the choice so that later loads and toggles both draw the same side. initViewsAndEvents
 * needs the bound views and mMatchEntity to be set.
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
import com.galrifen.qtfootball.bean.match.matchdata.MatchTackle;
import com.galrifen.qtfootball.bean.match.matchdata.MatchTackleEntity;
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

/**
 * 类功能描述:抢断数据
 */
public class LiveDataInMatchTacklesFragment extends MatchDataBaseFragment implements MatchDataView<MatchTackleEntity> {

    /**
     * Filled by the ViewBinder; mFramelayout also doubles as the check in refreshListData that
     * views are still bound.
     */
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;
    @Bind(R.id.listview)
    ListView mListView;
    @Bind(R.id.lineup_tackles)
    LineupView mLineUp;
    @Bind(R.id.switch_home)
    CheckedTextView mHomeSwitchButton;
    @Bind(R.id.switch_away)
    CheckedTextView mAwaySwitchButton;

    //Home_Away 0 home / 1 away
    private int home_away = 0;

    /**
     * Row adapter for the comparison list; mTeamMultiItemRowListAdapter wraps it, and the ListView
     * shows the wrapper.
     */
    private ListViewDataAdapter<CompareDataEntity> mCompareListViewAdapter = null;
    private MultiItemRowListAdapter mTeamMultiItemRowListAdapter = null;
    /**
     * Last loaded stats, null until the first response; the switch listeners read it to redraw the
     * lineup without reloading.
     */
    private MatchTackleEntity mDataEntity;

    @Override
    protected void  onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * The base fragment receives mFramelayout as its loading target view.
     */
    @Override
    protected View getLoadingTargetView() {
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        // Tackle points use the first point colour (green) and interceptions use the second
        // (blue), matching the lists filled in setLineup.
        mLineUp.setSelfPadding(0,10,0,10);
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
        mLineUp.setPointType(0);
        mLineUp.setSecondPointPaintColor(getResources().getColor(R.color.piechar_blue));
        mLineUp.setHightLightPaintColor(getResources().getColor(R.color.main_yellow_color));

        // Each row holder inflates a comparison item with a value and a bar per team; bar 1 is
        // reversed and rounded in direction 1, bar 2 is not reversed and rounded in direction 2,
        // so the two bars mirror each other around the name.
        mCompareListViewAdapter = new ListViewDataAdapter<CompareDataEntity>(new ViewHolderCreator<CompareDataEntity>() {
            @Override
            public ViewHolderBase<CompareDataEntity> createViewHolder(int position) {
                return new ViewHolderBase<CompareDataEntity>() {

                    TextView mTeamValue1;
                    TextView mTeamValue2;
                    ValueBar mTeamValueBar1;
                    ValueBar mTeamValueBar2;
                    TextView mTeamCompareName;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_match_team_compare, null);
                        mTeamValue1 = ButterKnife.findById(convertView, R.id.team1_value);
                        mTeamValueBar1 = ButterKnife.findById(convertView, R.id.valuebar1);
                        mTeamCompareName = ButterKnife.findById(convertView, R.id.txtCompareName);
                        mTeamCompareName.setBackgroundColor(getResources().getColor(R.color.second_gray));
                        mTeamValueBar2 = ButterKnife.findById(convertView, R.id.valuebar2);
                        mTeamValue2 = ButterKnife.findById(convertView, R.id.team2_value);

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
                        mTeamValueBar2.setRoundDirect(2);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, CompareDataEntity itemData) {

                        // Values are cast to int for display, so 3.7 shows as "3".
                        mTeamValue1.setText(""+(int)itemData.getValue1());
                        mTeamValue2.setText(""+(int)itemData.getValue2());
                        mTeamCompareName.setText(itemData.getTypeName());

                        // The team with the higher value gets the yellow bar and the other gets
                        // white; on a tie both are white.
                        if(itemData.getValue1()>itemData.getValue2()){
                            mTeamValueBar1.setColor(getResources().getColor(R.color.main_yellow_color));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.white));

                        }else if(itemData.getValue1() == itemData.getValue2()){
                            mTeamValueBar1.setColor(getResources().getColor(R.color.white));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.white));
                        }else{
                            mTeamValueBar1.setColor(getResources().getColor(R.color.white));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.main_yellow_color));
                        }
                        // Both bars share the range 0 to the sum, so each shows its team's share:
                        // for values 6 and 4 the range is 0..10, bar 1 animates to 6 in yellow and
                        // bar 2 to 4 in white, each over 1500 ms.
                        mTeamValueBar1.setMinMax(0,itemData.getValue1() + itemData.getValue2());
                        mTeamValueBar2.setMinMax(0,itemData.getValue1() + itemData.getValue2());
                        mTeamValueBar1.animate(0f, itemData.getValue1(), 1500);
                        mTeamValueBar2.animate(0f, itemData.getValue2(), 1500);

                    }
                };
            }
        });

        // The wrapped adapter, not mCompareListViewAdapter itself, is what the ListView shows, so
        // data changes are made on the inner adapter's list.
        mTeamMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mCompareListViewAdapter, 1, 0);
        mListView.setAdapter(mTeamMultiItemRowListAdapter);

        setupSwitchView();
    }

    /**
     * Reads team names from mMatchEntity, so it must run after the base class has set the match.
     * Home starts checked, which agrees with home_away's initial 0.
     */
    private void setupSwitchView(){

        mHomeSwitchButton.setText(mMatchEntity.getHomeTeamNameZh());
        mHomeSwitchButton.setChecked(true);

        mAwaySwitchButton.setText(mMatchEntity.getAwayTeamNameZh());
        mAwaySwitchButton.setChecked(false);

        mAwaySwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already-checked side does nothing. Otherwise the checks swap and
                // home_away changes, and the lineup is redrawn only if data has already loaded; if
                // it has not, the next refreshListData uses the new side.
                if(!mAwaySwitchButton.isChecked()){
                    mHomeSwitchButton.setChecked(false);
                    mAwaySwitchButton.setChecked(true);
                    home_away = 1;
                    if(mDataEntity!=null&&mDataEntity.getAway()!=null){
                        setLineup(mDataEntity.getAway());
                    }
                }
            }
        });

        mHomeSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mHomeSwitchButton.isChecked()){
                    mAwaySwitchButton.setChecked(false);
                    mHomeSwitchButton.setChecked(true);
                    home_away = 0;
                    if(mDataEntity!=null&&mDataEntity.getHome()!=null){
                        setLineup(mDataEntity.getHome());
                    }
                }
            }
        });

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_livedatatackles_inmatch;
    }

    @Override
    public void onClickRefresh(){
        // The presenter is created once and reused on later refreshes; this fragment is passed as
        // the view that receives refreshListData.
        if(mMatchDataPresent == null) {
            mMatchDataPresent = new MatchDataStatPresenterImpl<>(mContext,  this);
        }

        // The load request is posted on mFramelayout with a 200 ms delay rather than run at once.
        mFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMatchDataPresent.loadMatchData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), 12, false);
            }
        },200);
    }

    private void test() {

        List<CompareDataEntity> resultData = new ArrayList<>();
        for(int n = 0; n < 3 ; n++){
            CompareDataEntity entity = new CompareDataEntity();
            entity.setTypeId(n);
            entity.setTypeName("射门总数" + n);
            Random random = new Random();
            entity.setValue1(random.nextInt(50));
            entity.setValue2(random.nextInt(50));
            resultData.add(entity);
        }

        if(mCompareListViewAdapter != null) {
            mCompareListViewAdapter.getDataList().addAll(resultData);
            ViewUtil.setListViewHeightBasedOnChildren(mListView);
            mCompareListViewAdapter.notifyDataSetChanged();
        }

        mLineUp.addPoint2FirstList(new Point(40, 40));
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
        mLineUp.setPointType(0);
        mLineUp.setSecondPointPaintColor(getResources().getColor(R.color.piechar_blue));
        mLineUp.setFirstLinePaintColor(getResources().getColor(R.color.piechar_blue));
        mLineUp.addPoint2SecondList(new Point(25, 20));
        mLineUp.addDotLine(new Point(0, 10), new Point(100, 10));
        mLineUp.setDotLineDes("恢复球权平均高度", "60m");
        mLineUp.adjustComponent();
        mLineUp.invalidate();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Returns false, so the base fragment does not bind this fragment to the event bus;
     * onEventComming is empty to match.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void refreshListData(ResponseMatchDataStatEntity<MatchTackleEntity> responseListEntity) {

        // Nothing changes when the response or its stat data is missing, or when mFramelayout is
        // null because views were unbound before the delayed load returned.
        if(responseListEntity == null || responseListEntity.getStatData() == null || mFramelayout == null) return;
        mDataEntity = responseListEntity.getStatData();
        // The currently selected side is drawn, so a refresh keeps the user's toggle choice.
        if(home_away == 0) {
            setLineup(mDataEntity.getHome());
        }else{
            setLineup(mDataEntity.getAway());
        }

        if(mCompareListViewAdapter != null) {
            // The rows are cleared and replaced rather than appended, so repeated refreshes do not
            // pile up. The list height is recomputed through ViewUtil before the adapter is
            // notified.
            mCompareListViewAdapter.getDataList().clear();
            mCompareListViewAdapter.getDataList().addAll(mDataEntity.getCompare());
            if(mListView!=null) {
                ViewUtil.setListViewHeightBasedOnChildren(mListView);
                mCompareListViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A null team is ignored and the previous drawing is kept. Otherwise the old points and line
     * are cleared, then this team's points are drawn again.
     */
    private void setLineup(MatchTackle showData) {

        if(showData != null) {
            mLineUp.clearComponent();
            List<Event1Point> tacklePoints = showData.getTackle();
            for(Event1Point tacklePoint : tacklePoints){
                // Each event's y becomes the point's x and its x becomes the point's y; the cast
                // to int drops any fraction, so (x 30.8, y 12.2) plots at (12, 30).
                mLineUp.addPoint2FirstList(new Point((int)tacklePoint.getY(),(int)tacklePoint.getX()));
            }

            List<Event1Point> interceptPoints = showData.getIntercept();
            for(Event1Point interceptPoint : interceptPoints){
                mLineUp.addPoint2SecondList(new Point((int)interceptPoint.getY(),(int)interceptPoint.getX()));
            }

            // The label keeps one decimal, while the line position below truncates: for an average
            // of 37.6 the label reads "37.6m" and the dotted line runs from x 0 to 100 at y = 100
            // - 37 = 63.
            String strDepth = String.format("%.1fm",showData.getAvg_length());
            mLineUp.addDotLine(new Point(0,100 - (int)showData.getAvg_length()), new Point(100,100 - (int)showData.getAvg_length()));
            // The label text means "average height of ball recovery". adjustComponent and
            // invalidate follow so the view lays out and redraws the new points and line.
            mLineUp.setDotLineDes("恢复球权平均高度", strDepth);
            mLineUp.adjustComponent();
            mLineUp.invalidate();
        }
    }
}
