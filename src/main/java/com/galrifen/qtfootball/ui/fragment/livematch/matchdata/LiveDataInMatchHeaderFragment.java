/*
 * Loads MatchHeaderEntity stat data through a presenter and shows it in two ways: a list of
 * comparison rows, each pairing the two teams' values around a stat name with two value bars, and
 * a LineupView that plots one team's success and fail points. Two toggles choose which team's
 * points are drawn. onFirstUserVisible calls onClickRefresh, which creates the presenter once and
 * posts a load after 200 ms. refreshListData then stores the entity, draws the line-up for the
 * side held in home_away, and refills the list. initViewsAndEvents builds the adapters, styles the
 * line-up and sets up the toggles; refreshListData skips the list while the adapter is still null.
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
import com.galrifen.qtfootball.bean.match.matchdata.MatchHeader;
import com.galrifen.qtfootball.bean.match.matchdata.MatchHeaderEntity;
import com.galrifen.qtfootball.bean.match.matchdata.ResponseMatchDataStatEntity;
import com.galrifen.qtfootball.presenter.impl.match.MatchDataStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.MatchDataBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.StringUtils;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.MatchDataView;
import com.galrifen.qtfootball.view.valuebar.ValueBar;
import com.galrifen.qtfootball.view.valuebar.colors.RedToGreenFormatter;

import java.util.List;

/**
 * refreshListData is the MatchDataView callback here, typed to MatchHeaderEntity.
 */
public class LiveDataInMatchHeaderFragment extends MatchDataBaseFragment implements MatchDataView<MatchHeaderEntity> {



    @Bind(R.id.listview)
    ListView mListView;

    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;

    @Bind(R.id.lineup_header)
    LineupView mLineUp;

    @Bind(R.id.switch_home)
    CheckedTextView mHomeSwitchButton;

    @Bind(R.id.switch_away)
    CheckedTextView mAwaySwitchButton;

    /**
     * Latest stat data from refreshListData. It stays null until the first response arrives, and
     * the toggle listeners check for that before they redraw the line-up.
     */
    private MatchHeaderEntity mDataEntity;

    private ListViewDataAdapter<CompareDataEntity> mCompareListViewAdapter = null;
    private MultiItemRowListAdapter mTeamMultiItemRowListAdapter = null;

    // 0 shows the home team's lineup, 1 the away team's
    private int home_away = 0;


    @Override
    protected void onFirstUserVisible() {
        // onUserVisible below is empty, so the page loads only the first time it becomes visible
        // and does not reload when it becomes visible again.
        onClickRefresh();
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

        // Line-up styling is set once here. Green colours the first point list, which setLineup
        // fills from getSuccess, and red colours the second list, which it fills from getFail.
        mLineUp.setSelfPadding(0, 10, 0, 10);
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.green));
        mLineUp.setSecondPointPaintColor(getResources().getColor(R.color.piechar_red));


        // Each row holder inflates list_item_match_team_compare and sets up two value bars. The
        // two bars are configured the same way except for setRevert (true for the first bar, false
        // for the second) and setRoundDirect (1 for the first, 2 for the second).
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
                    public View createView(LayoutInflater layoutInflater, int i) {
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
                    public void showData(int i, CompareDataEntity itemData) {

                        // type 40 is shown as a percentage
                        if(itemData.getTypeId()==40) {
                            mTeamValue1.setText(StringUtils.getRoundDouble(itemData.getValue1()) + "%");
                            mTeamValue2.setText(StringUtils.getRoundDouble(itemData.getValue2()) + "%");
                        }else {
                            // All other types are cast to int, which truncates, so 2.7 shows as 2.
                            mTeamValue1.setText("" + (int) itemData.getValue1());
                            mTeamValue2.setText("" + (int) itemData.getValue2());
                        }
                        mTeamCompareName.setText(itemData.getTypeName());


                        // The bar on the larger side is yellow and the other is white; a tie makes
                        // both white. For example, 5 against 3 turns the first bar yellow.
                        if(itemData.getValue1()>itemData.getValue2()){
                            mTeamValueBar1.setColor(getResources().getColor(R.color.main_yellow_color));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.white));
                        }else if(itemData.getValue1()==itemData.getValue2()){
                            mTeamValueBar1.setColor(getResources().getColor(R.color.white));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.white));
                        }else {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.white));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.main_yellow_color));
                        }



                        // Both bars share the range 0 to value1 + value2, so each bar fills its
                        // share of the total. With values 3 and 1 the range is 0 to 4, and over
                        // 1500 ms the first bar animates to 3 and the second to 1.
                        mTeamValueBar1.setMinMax(0, (float) (itemData.getValue1()+itemData.getValue2()));
                        mTeamValueBar2.setMinMax(0, (float) (itemData.getValue1()+itemData.getValue2()));
                        mTeamValueBar1.animate(0, (float)itemData.getValue1(), 1500);
                        mTeamValueBar2.animate(0, (float)itemData.getValue2(), 1500);
                    }
                };
            }

        });
        // The ListView is given the row wrapper, not the compare adapter. refreshListData still
        // fills and notifies the inner compare adapter.
        mTeamMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mCompareListViewAdapter, 1, 0);
        mListView.setAdapter(mTeamMultiItemRowListAdapter);

        // Runs last. It reads mMatchEntity, so mMatchEntity must be non-null by this point.
        setupSwitchView();

    }

    /**
     * Shows the two team names on toggles that work as a two-way choice, with home checked at the
     * start. Tapping the unchecked toggle swaps both checks, records the side in home_away, and
     * redraws the line-up if data for that side has already arrived. Tapping the toggle that is
     * already checked does nothing.
     */
    private void setupSwitchView() {


        mHomeSwitchButton.setText(mMatchEntity.getHomeTeamNameZh());
        mHomeSwitchButton.setChecked(true);

        mAwaySwitchButton.setText(mMatchEntity.getAwayTeamNameZh());
        mAwaySwitchButton.setChecked(false);

        mAwaySwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!mAwaySwitchButton.isChecked()){
                    mHomeSwitchButton.setChecked(false);
                    mAwaySwitchButton.setChecked(true);

                    home_away = 1;
                    if(mDataEntity!=null&&mDataEntity.getAway()!=null)
                        setLineup(mDataEntity.getAway());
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
                    if(mDataEntity!=null&&mDataEntity.getHome()!=null)
                        setLineup(mDataEntity.getHome());

                }
            }
        });
    }


    @Override
    public void onClickRefresh() {

        // The presenter is created once, with this fragment passed as its view, and reused on
        // later refreshes.
        if (mMatchDataPresent == null)
            mMatchDataPresent = new MatchDataStatPresenterImpl<MatchHeaderEntity>(mContext, this);

        // The load is posted on mFramelayout with a 200 ms delay, so it runs on the main thread
        // after this method returns. mMatchEntity must be set when it runs, and 11 is passed as-is
        // where the other page passes 7.
        mFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMatchDataPresent.loadMatchData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), 11, false);
            }
        }, 200);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_livedataheader_inmatch;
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
    public void refreshListData(ResponseMatchDataStatEntity<MatchHeaderEntity> responseListEntity) {

        // Empty or late responses are dropped. A null response, null stat data, or unbound views
        // (unbind nulls mFramelayout) leave the screen unchanged.
        if(responseListEntity==null||responseListEntity.getStatData()==null||mFramelayout==null)
            return;


        // Stored so the toggle listeners can redraw either team without a new load.
        mDataEntity = responseListEntity.getStatData();

        // Draws the side that home_away selects, so a refresh keeps the user's choice.
        if(home_away == 0){
            setLineup(mDataEntity.getHome());
        }else{
            setLineup(mDataEntity.getAway());
        }


        // The rows are replaced, not appended: the list is cleared and then filled from
        // getCompare.
        if (mCompareListViewAdapter != null) {
            mCompareListViewAdapter.getDataList().clear();
            mCompareListViewAdapter.getDataList().addAll(mDataEntity.getCompare());

            if (mListView != null) {
                // Recomputes the ListView height from its children before the adapter is notified
                // of the new data.
                ViewUtil.setListViewHeightBasedOnChildren(mListView);
                mCompareListViewAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Rebuilds the line-up for one team. It clears the view, adds each success point to the first
     * list and each fail point to the second, then calls adjustComponent and invalidate. A null
     * team is ignored and the previous drawing stays; a null or empty point list adds nothing.
     */
    private void setLineup(MatchHeader showData) {
        List<Event1Point> points;

        if(showData!=null){
            mLineUp.clearComponent();

            points = showData.getSuccess();
            if(points!=null&&points.size()>0){

                for(Event1Point item : points){
                    // The Point is built as (y, x), and both coordinates are truncated to int. For
                    // example, x=40.3 and y=12.8 give Point(12, 40).
                    mLineUp.addPoint2FirstList(new Point((int)item.getY(), (int)item.getX()));

                }

            }
            points = showData.getFail();
            if(points!=null&&points.size()>0){

                for(Event1Point item : points){
                    mLineUp.addPoint2SecondList(new Point((int)item.getY(), (int)item.getX()));
                }

            }
            // adjustComponent runs after both lists are filled and before invalidate requests the
            // redraw.
            mLineUp.adjustComponent();
            mLineUp.invalidate();

        }
    }


}
