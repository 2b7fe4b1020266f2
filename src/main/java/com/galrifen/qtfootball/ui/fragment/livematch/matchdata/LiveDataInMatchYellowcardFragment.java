/*
 * Shows the card statistics of one match in two lists: per-team totals drawn as paired value bars,
 * and a timeline of single card events placed on the home or away side. Loading starts the first
 * time the fragment becomes visible. A presenter, created only when first needed, is asked for
 * data after a 200 ms delay. Results come back through refreshListData, which replaces the rows of
 * both adapters and resizes each list to fit its rows. initViewsAndEvents must run before data
 * arrives, because it builds both adapters and reads the home team id that timeline rows are
 * compared against.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.galrifen.qtfootball.bean.match.matchdata.MatchCard;
import com.galrifen.qtfootball.bean.match.matchdata.MatchCardEntity;
import com.galrifen.qtfootball.bean.match.matchdata.ResponseMatchDataStatEntity;
import com.galrifen.qtfootball.presenter.impl.match.MatchDataStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.MatchDataBaseFragment;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.MatchDataView;
import com.galrifen.qtfootball.view.valuebar.ValueBar;
import com.galrifen.qtfootball.view.valuebar.colors.RedToGreenFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LiveDataInMatchYellowcardFragment extends MatchDataBaseFragment  implements MatchDataView<MatchCardEntity>
{
    /**
     * Filled by the generated binder and cleared by its unbind. Besides hosting the loading view,
     * a non-null value is the signal that views are still bound.
     */
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;
    @Bind(R.id.listview)
    ListView mListView;
    @Bind(R.id.listview_timeline)
    LoadMoreListView mCardList;

    /**
     * Comparison list adapters: the data adapter holds the CompareDataEntity rows, and the
     * multi-row adapter wrapping it is the one set on mListView, so row changes go to the inner
     * data adapter.
     */
    private ListViewDataAdapter<CompareDataEntity> mCompareListViewAdapter = null;
    private MultiItemRowListAdapter mTeamMultiItemRowListAdapter = null;

    /**
     * Same pairing for the card timeline: MatchCard rows go into the data adapter, and its wrapper
     * is set on mCardList.
     */
    private ListViewDataAdapter<MatchCard> mCardListViewAdapter = null;
    private MultiItemRowListAdapter mCardMultiItemRowListAdapter = null;
    private View mListHeader;

    /**
     * Latest statistics received, replaced on each refreshListData call that has data.
     */
    private MatchCardEntity mDataEntity;
    /**
     * Parsed from the match entity in initViewsAndEvents. Timeline rows compare their team id with
     * mHomeId to choose a side.
     */
    private int mHomeId;
    private int mAwayId;

    @Override
    protected void onFirstUserVisible()
    {
        // Data is fetched only on first visibility. onUserVisible is empty, so coming back to the
        // fragment does not reload it.
        onClickRefresh();
    }

    @Override
    protected void onUserVisible()
    {

    }

    @Override
    protected void onUserInvisible()
    {

    }

    @Override
    public void onClickRefresh()
    {
        // Created on first use and then kept, so repeated refreshes reuse the same presenter.
        if (mMatchDataPresent == null)
            mMatchDataPresent = new MatchDataStatPresenterImpl(mContext,this);

        // The request is posted on the frame layout itself, so nothing is requested while the
        // views are unbound.
        if(mFramelayout != null)
            mFramelayout.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // Runs 200 ms after the refresh. It requests this match's card data by game id
                    // with the refresh event code, and the reply arrives in refreshListData.
                    mMatchDataPresent.loadMatchData(TAG_LOG, Constants.EVENT_REFRESH_DATA,mMatchEntity.getGameId(),15,false);
                }
            }, 200);
    }

    @Override
    protected View getLoadingTargetView()
    {
        // Handed to the base fragment as the view to use for its loading state.
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents()
    {
        super.initViewsAndEvents();
        // Integer.parseInt throws NumberFormatException if a team id is not a plain decimal
        // number, so the match entity needs numeric team ids before the views are set up.
        mHomeId = Integer.parseInt(mMatchEntity.getHomeTeamId());
        mAwayId = Integer.parseInt(mMatchEntity.getAwayTeamId());
        mCompareListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<CompareDataEntity>(){
            @Override
            public ViewHolderBase<CompareDataEntity> createViewHolder(int position)
            {
                return new ViewHolderBase<CompareDataEntity>(){
                    TextView mTeamValue1;
                    TextView mTeamValue2;
                    TextView mTeamCompareName;
                    ValueBar mTeamValueBar1;
                    ValueBar mTeamValueBar2;

                    @Override
                    public View createView(LayoutInflater layoutInflater,int type)
                    {
                        // Each comparison row is inflated without a parent, and its value bars are
                        // configured once here; showData then only sets colors, the range and the
                        // values.
                        View convertView = layoutInflater.inflate(R.layout.list_item_match_team_compare, null);
                        mTeamValue1 = ButterKnife.findById(convertView, R.id.team1_value);
                        mTeamValueBar1 = ButterKnife.findById(convertView, R.id.valuebar1);
                        mTeamCompareName = ButterKnife.findById(convertView,R.id.txtCompareName);
                        mTeamCompareName.setBackgroundColor(getResources().getColor(R.color.second_gray));
                        mTeamValueBar2 = ButterKnife.findById(convertView, R.id.valuebar2);
                        mTeamValue2 = ButterKnife.findById(convertView, R.id.team2_value);
                        // Both bars get the same settings except setRevert and setRoundDirect:
                        // true and 1 for the home bar, false and 2 for the away bar.
                        mTeamValueBar1.setRevert(true);
                        mTeamValueBar1.setDrawMinMaxText(false);
                        mTeamValueBar1.setDrawValueText(false);
                        mTeamValueBar1.setInterval(1);
                        mTeamValueBar1.setDrawBorder(false);
                        mTeamValueBar1.setValueTextSize(14);
                        mTeamValueBar1.setMinMaxTextSize(16f);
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
                        mTeamValueBar2.setMinMaxTextSize(16f);
                        mTeamValueBar2.setColorFormatter(new RedToGreenFormatter());
                        mTeamValueBar2.setOverlayColor(Color.BLACK);
                        mTeamValueBar2.setTouchEnabled(false);
                        mTeamValueBar2.setRound(true);
                        mTeamValueBar2.setRoundSize(10);
                        mTeamValueBar2.setRoundDirect(2);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, CompareDataEntity itemData)
                    {
                        // The (int) cast drops any fractional part before the number is shown.
                        mTeamValue1.setText(""+ (int)itemData.getValue1());
                        mTeamValue2.setText(""+ (int)itemData.getValue2());
                        mTeamCompareName.setText(itemData.getTypeName());
                        // The larger side is drawn in the main yellow color and the other in
                        // white. A tie paints both bars white.
                        if(itemData.getValue1() > itemData.getValue2())
                        {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.main_yellow_color));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.white));
                        }else if(itemData.getValue1() == itemData.getValue2())
                        {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.white));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.white));
                        }else
                        {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.white));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.main_yellow_color));
                        }
                        // Both bars share the range from 0 to the sum of the two values, so each
                        // bar fills to its share of the total. For example, home 3 and away 1 give
                        // a range of 0 to 4, and over 1500 ms the home bar animates to 3 and the
                        // away bar to 1.
                        mTeamValueBar1.setMinMax(0, itemData.getValue1() + itemData.getValue2());
                        mTeamValueBar2.setMinMax(0, itemData.getValue1() + itemData.getValue2());
                        mTeamValueBar1.animate(0, itemData.getValue1(),1500);
                        mTeamValueBar2.animate(0,  itemData.getValue2(), 1500);
                    }
                };
            }
        });
        mTeamMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext,mCompareListViewAdapter, 1, 0);
        mListView.setAdapter(mTeamMultiItemRowListAdapter);

        initCardList();

        // The scoreboard header belongs to the timeline list, so it is shown and hidden together
        // with that list.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_match_scoreboard_header, null);
        mCardList.addHeaderView(mListHeader);
    }

    private void initCardList()
    {
        // Timeline rows show the minute and put the player name and card icon on the side of the
        // team that received the card.
        mCardListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<MatchCard>(){
            @Override
            public ViewHolderBase<MatchCard> createViewHolder(int position)
            {
                return new ViewHolderBase<MatchCard>(){
                    TextView mHomeEventDes;
                    TextView mHomeEventDesEx;
                    ImageView mHomeEventImageView;
                    TextView mAwayEventDes;
                    TextView mAwayEventDesEx;
                    ImageView mAwayEventImageView;
                    TextView mTimeLine;
                    @Override
                    public View createView(LayoutInflater layoutInflater,int type)
                    {
                        View convertView = layoutInflater.inflate(R.layout.list_match_scoreboard_event_item, null);
                        mHomeEventDes = ButterKnife.findById(convertView,R.id.txtHomeEventDes);
                        mHomeEventDesEx = ButterKnife.findById(convertView, R.id.txtHomeEventDesEx);
                        mHomeEventImageView = ButterKnife.findById(convertView, R.id.imageHomeEventType);
                        mAwayEventImageView = ButterKnife.findById(convertView, R.id.imageAwayEventType);
                        mAwayEventDes = ButterKnife.findById(convertView,R.id.txtAwayEventDes);
                        mAwayEventDesEx = ButterKnife.findById(convertView,R.id.txtAwayEventDesEx);
                        mTimeLine = ButterKnife.findById(convertView,R.id.txtTime);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, MatchCard itemData)
                    {
                        // Concatenating with an empty string turns the minute number into text.
                        mTimeLine.setText(""+itemData.getMin());
                        // Any team id other than mHomeId puts the event on the away side, not only
                        // mAwayId. Visibility of both sides is set on every bind so a reused row
                        // never keeps the other side showing. INVISIBLE keeps the hidden side's
                        // space in the layout.
                        if(itemData.getTeam_id() == mHomeId)
                        {
                            mAwayEventDes.setVisibility(View.INVISIBLE);
                            mAwayEventImageView.setVisibility(View.INVISIBLE);
                            mHomeEventDes.setVisibility(View.VISIBLE);
                            mHomeEventImageView.setVisibility(View.VISIBLE);
                            mHomeEventDes.setText(itemData.getPlayer_name_zh());
                        }else
                        {
                            mHomeEventDes.setVisibility(View.INVISIBLE);
                            mHomeEventImageView.setVisibility(View.INVISIBLE);
                            mAwayEventDes.setVisibility(View.VISIBLE);
                            mAwayEventImageView.setVisibility(View.VISIBLE);
                            mAwayEventDes.setText(itemData.getPlayer_name_zh());
                        }
                        // Map the card type id to its icon
                        int drawResID = R.drawable.ic_match_player_yellowcard;
                        // Type ids 1 and 15 give the yellow card icon, 2 and 25 the red card icon,
                        // and 3 and 36 the yellow-red icon. Any other id keeps the yellow default
                        // set above.
                        switch (itemData.getType_id())
                        {
                            case 1:
                            case 15:
                                drawResID = R.drawable.ic_match_player_yellowcard;
                                break;
                            case 2:
                            case 25:
                                drawResID = R.drawable.ic_match_player_redcard;
                                break;
                            case 3:
                            case 36:
                                drawResID = R.drawable.ic_formation_yellow_red_card;
                                break;
                        }

                        // The icon goes on the side chosen above, set as the background of that
                        // side's image view.
                        if(itemData.getTeam_id() == mHomeId)
                        {
                            ViewCompat.setBackground(mHomeEventImageView,mContext.getResources().getDrawable(drawResID));
                        }else
                            ViewCompat.setBackground(mAwayEventImageView,mContext.getResources().getDrawable(drawResID));
                    }
                };
            }
        });
        // Set on mCardList before the header is added in initViewsAndEvents.
        mCardMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext,mCardListViewAdapter, 1, 0);
        mCardList.setAdapter(mCardMultiItemRowListAdapter);
    }

    private void test()
    {
        List<CompareDataEntity> resultData = new ArrayList<>();
        for(int n = 0;n < 2;n++)
        {
            CompareDataEntity dataEntity = new CompareDataEntity();
            dataEntity.setTypeId(n);
            if(n == 0)
                dataEntity.setTypeName("黄牌总数");
            else
                dataEntity.setTypeName("红牌总数");
            Random r = new Random();
            dataEntity.setValue1(r.nextInt(8));
            dataEntity.setValue2(r.nextInt(8));
            resultData.add(dataEntity);
        }
        if (mCompareListViewAdapter != null)
        {
            mCompareListViewAdapter.getDataList().addAll(resultData);
            ViewUtil.setListViewHeightBasedOnChildren(mListView);
            mCompareListViewAdapter.notifyDataSetChanged();
        }
        List<MatchCard> cardList = new ArrayList<>();

    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.fragment_livedatayellowcard_inmatch;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter)
    {
    }

    @Override
    protected boolean isBindEventBusHere()
    {
        // The fragment does not register for event bus delivery, so onEventComming is left empty.
        return false;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void refreshListData(ResponseMatchDataStatEntity<MatchCardEntity> responseListEntity)
    {
        // Nothing changes unless the response, its stat data and the bound frame layout are all
        // present, so a reply arriving after the views are unbound is dropped.
        if(responseListEntity != null)
        {
            MatchCardEntity data = responseListEntity.getStatData();
            if(data != null && mFramelayout != null)
            {
                mDataEntity = data;
                if (mCompareListViewAdapter != null)
                {
                    // Clearing before addAll replaces the old rows instead of appending to them,
                    // so repeated refreshes do not duplicate entries.
                    mCompareListViewAdapter.getDataList().clear();
                    mCompareListViewAdapter.getDataList().addAll(mDataEntity.getCompare());
                    if(mListView != null)
                    {
                        // The list height is recalculated from its rows so it takes the height of
                        // all of them. This is skipped while mListView is unbound.
                        ViewUtil.setListViewHeightBasedOnChildren(mListView);
                        mCompareListViewAdapter.notifyDataSetChanged();
                    }
                }

                // An empty card list hides the timeline, header included. A non-empty one shows it
                // again and resizes it to fit all rows.
                if(mDataEntity.getCard().size() > 0) {
                    if (mCardListViewAdapter != null) {
                        mCardListViewAdapter.getDataList().clear();
                        mCardListViewAdapter.getDataList().addAll(mDataEntity.getCard());
                        mCardList.setVisibility(View.VISIBLE);
                        ViewUtil.setListViewHeightBasedOnChildren(mCardList);
                        mCardListViewAdapter.notifyDataSetChanged();
                    }
                }else
                {
                    mCardList.setVisibility(View.GONE);
                }
            }
        }
    }
}
