/*
 * Loads MatchAttackEntity stat data through a presenter and shows it as comparison rows, each
 * pairing the two teams' values around a stat name with two value bars. onFirstUserVisible calls
 * onClickRefresh, which creates the presenter once and posts a load after 200 ms. refreshListData
 * then replaces the row data and notifies the adapter. initViewsAndEvents builds the adapters, and
 * refreshListData skips the list while the adapter is still null. Unlike the header page, this
 * page has no line-up, no percentage formatting and no list height adjustment.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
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
import com.galrifen.qtfootball.bean.match.matchdata.MatchAttackEntity;
import com.galrifen.qtfootball.bean.match.matchdata.ResponseMatchDataStatEntity;
import com.galrifen.qtfootball.presenter.impl.match.MatchDataStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.MatchDataBaseFragment;
import com.galrifen.qtfootball.view.MatchDataView;
import com.galrifen.qtfootball.view.valuebar.ValueBar;
import com.galrifen.qtfootball.view.valuebar.colors.RedToGreenFormatter;

/**
 * refreshListData is the MatchDataView callback here, typed to MatchAttackEntity.
 */
public class LiveDataInMatchPassFragment extends MatchDataBaseFragment implements MatchDataView<MatchAttackEntity> {


    @Bind(R.id.listview)
    ListView mListView;

    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;

    private ListViewDataAdapter<CompareDataEntity> mCompareListViewAdapter = null;
    private MultiItemRowListAdapter mTeamMultiItemRowListAdapter = null;



    @Override
    protected void onFirstUserVisible() {
        // onUserVisible below is empty, so the page loads only the first time it becomes visible.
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

        // The row holders are the same as the header page's: both bars share their styling except
        // for setRevert and setRoundDirect, and both bars start with the same colour formatter,
        // overlay colour and disabled touch.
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

                        // Every value is cast to int, which truncates. There is no percentage case
                        // here, so a value of 55.6 shows as 55.
                        mTeamValue1.setText("" + (int) itemData.getValue1());
                        mTeamValue2.setText("" + (int) itemData.getValue2());
                        mTeamCompareName.setText(itemData.getTypeName());


                        // The bar on the larger side is yellow and the other is white; a tie makes
                        // both white.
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



                        // Both bars run from 0 to the sum of the two values. For values 4 and 6
                        // the range is 0 to 10, and over 1500 ms the bars animate to 4 and 6.
                        mTeamValueBar1.setMinMax(0, (float) (itemData.getValue1()+itemData.getValue2()));
                        mTeamValueBar2.setMinMax(0, (float) (itemData.getValue1()+itemData.getValue2()));
                        mTeamValueBar1.animate(0, (float)itemData.getValue1(), 1500);
                        mTeamValueBar2.animate(0, (float)itemData.getValue2(), 1500);
                    }
                };
            }

        });
        // The ListView is given the row wrapper, while the data still goes into the inner compare
        // adapter.
        mTeamMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mCompareListViewAdapter, 1, 0);
        mListView.setAdapter(mTeamMultiItemRowListAdapter);

    }



    @Override
    public void onClickRefresh() {

        // The presenter is created once, with this fragment as its view, and reused on later
        // refreshes.
        if (mMatchDataPresent == null)
            mMatchDataPresent = new MatchDataStatPresenterImpl<MatchAttackEntity>(mContext, this);

        // The load is posted on mFramelayout with a 200 ms delay, so it runs later on the main
        // thread and needs mMatchEntity set by then. 7 is passed as-is where the header page
        // passes 11.
        mFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMatchDataPresent.loadMatchData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), 7, false);
            }
        }, 200);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_livedatapass_inmatch;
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
    public void refreshListData(ResponseMatchDataStatEntity<MatchAttackEntity> responseListEntity) {

        // Drops a null response, null stat data, or a response that arrives after unbind has
        // nulled mFramelayout.
        if(responseListEntity==null||responseListEntity.getStatData()==null||mFramelayout==null)
            return;


        // The entity is only used locally here; unlike the header page, nothing is kept for later
        // redraws.
        MatchAttackEntity entity = responseListEntity.getStatData();


        if (mCompareListViewAdapter != null) {
            // The rows are replaced, not appended: the list is cleared and then filled from
            // getCompare.
            mCompareListViewAdapter.getDataList().clear();
            mCompareListViewAdapter.getDataList().addAll(entity.getCompare());

            // notifyDataSetChanged runs only while mListView is bound. Unlike the header page, the
            // list height is not recomputed here.
            if (mListView != null) {
                mCompareListViewAdapter.notifyDataSetChanged();
            }
        }

    }

}
