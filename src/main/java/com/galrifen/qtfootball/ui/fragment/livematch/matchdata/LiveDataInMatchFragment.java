/*
 * Shows live match statistics as a team comparison list and a player list, both filled from one
 * presenter response. initViewsAndEvents reads the current match from CurrentMatchData, builds
 * both adapters and creates MatchLiveDataPresenterImpl. The first time the page becomes visible,
 * or on pull-to-refresh, the presenter is asked 200 ms later to load data for the match's game id.
 * Results come back through refreshListData, which regroups the card entries and replaces each
 * adapter's rows, while the loading and error callbacks only toggle the refresh spinner. Problems
 * reach the user through mMsgHandler, and tapping a row opens a detail fragment or the player's
 * match statistics.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.pla.PLAAdapterView;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.CompareDataEntity;
import com.galrifen.qtfootball.bean.match.MatchLiveDataEntity;
import com.galrifen.qtfootball.bean.player.PlayerDataInfoEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.CommonPresenter;
import com.galrifen.qtfootball.presenter.impl.match.MatchLiveDataPresenterImpl;
import com.galrifen.qtfootball.ui.activity.player.PlayerStatInMatchActivity;
import com.galrifen.qtfootball.ui.base.MatchBaseFragment;
import com.galrifen.qtfootball.ui.widget.PLALoadMoreListView;
import com.galrifen.qtfootball.utils.StringUtils;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.CommonView;
import com.galrifen.qtfootball.view.valuebar.ValueBar;
import com.galrifen.qtfootball.view.valuebar.colors.RedToGreenFormatter;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * Implements CommonView so the presenter can report loading state, errors and results back here.
 * It also implements OnRefreshListener so that the pull gesture starts a reload.
 */
public class LiveDataInMatchFragment extends MatchBaseFragment implements CommonView<MatchLiveDataEntity>, PullRefreshLayout.OnRefreshListener {

    /**
     * 统一使用下拉刷新
     */
    @Bind(R.id.fragment_match_livedata_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.lv_team_compare_data)
    ListView mTeamList;

    @Bind(R.id.lv_player_compare_data)
    PLALoadMoreListView mPlayerList;

    /**
     * Created at the end of initTeamList, so it stays null until initViewsAndEvents has run;
     * onClickRefresh and the retry click check for that.
     */
    private CommonPresenter mLiveDataPresenter = null;
    /**
     * Holds the team rows in the order built by updateTeamCompare; the row tap handler indexes
     * straight into this data list.
     */
    private ListViewDataAdapter<CompareDataEntity> mCompareListViewAdapter = null;
    private ListViewDataAdapter<PlayerDataInfoEntity> mPlayerListViewAdapter = null;
    /**
     * This wrapper is what mTeamList actually displays; the rows themselves live in
     * mCompareListViewAdapter.
     */
    private MultiItemRowListAdapter mTeamMultiItemRowListAdapter = null;


    /**
     * Message codes matched by the switch in mMsgHandler.
     */
    final private int NETWORK_ERROR = 0;
    final private int SERVER_ERROR = 1;
    /**
     * Turns error codes into UI. NETWORK_ERROR shows the network error view, whose click restores
     * the content and reloads at once, without the 200 ms delay. SERVER_ERROR only shows a toast
     * and leaves the current lists as they are.
     */
    Handler mMsgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NETWORK_ERROR:
                    toggleNetworkError(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            restore();
                            if (mLiveDataPresenter != null) {
                                mLiveDataPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), false);
                            }
                        }
                    });
                    break;
                case SERVER_ERROR:
                    showToast(getString(R.string.server_busy_1));

                    break;
                default: {

                }
            }
        }
    };

    /**
     * Only the first time the page is shown does it load automatically. onUserVisible does
     * nothing, so later visits keep the last data until the user pulls to refresh.
     */
    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    /**
     * 加载数据
     */
    public void onClickRefresh() {
        // With no connection, the network error view is shown instead of calling the presenter.
        // With a connection, the load is skipped without notice if the refresh layout or the
        // presenter is still null.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (mSwipeRefreshLayout != null && mLiveDataPresenter != null) {
                // The request runs 200 ms later through the refresh layout's message queue. The
                // game id is read from mMatchEntity when it runs, not when it is posted.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLiveDataPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), false);
                    }
                }, 200);
            }
        } else {
            mMsgHandler.sendEmptyMessage(NETWORK_ERROR);
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }


    @Override
    protected void initViewsAndEvents() {

        // The match comes from the CurrentMatchData singleton, so this page shows whichever match
        // was stored there when its views were built.
        mMatchEntity = CurrentMatchData.getInstance().getMatchEntity();
        // initTeamList must run before the refresh listener is registered, because it creates the
        // presenter that onRefresh calls without a null check.
        initTeamList();
        initPlayerList();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_livedata_inmatch;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false keeps this fragment off the event bus, which matches the empty
        // onEventComming.
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 错误信息
     *
     * @param msg
     */
    @Override
    public void showError(String msg) {
        // The msg text is not shown here. An error only stops the spinner, and messages the user
        // sees come from mMsgHandler instead.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void hideLoading() {
        // The null check lets the presenter call this even after the bound views have been
        // cleared.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading(String msg) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }


    /**
     * Builds the team comparison adapter, attaches it to mTeamList through the multi-item wrapper,
     * and finally creates the presenter. Each row shows the two sides' values as text and as two
     * bars placed around the statistic name.
     */
    private void initTeamList() {
        mCompareListViewAdapter = new ListViewDataAdapter(new ViewHolderCreator<CompareDataEntity>() {
            @Override
            public ViewHolderBase<CompareDataEntity> createViewHolder(int position) {
                return new ViewHolderBase<CompareDataEntity>() {

                    TextView mTeamValue1;  //主队数据
                    TextView mTeamCompareName;
                    ValueBar mTeamValueBar1;
                    ValueBar mTeamValueBar2;
                    TextView mTeamValue2;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_match_team_compare, null);
                        mTeamValue1 = ButterKnife.findById(convertView, R.id.team1_value);
                        mTeamValueBar1 = ButterKnife.findById(convertView, R.id.valuebar1);
                        mTeamCompareName = ButterKnife.findById(convertView, R.id.txtCompareName);
                        mTeamCompareName.setBackgroundColor(getResources().getColor(R.color.second_gray));
                        mTeamValueBar2 = ButterKnife.findById(convertView, R.id.valuebar2);
                        mTeamValue2 = ButterKnife.findById(convertView, R.id.team2_value);

                        // Both bars are set up the same way except for setRevert and
                        // setRoundDirect. Text drawing and touch are turned off, so each bar shows
                        // only its fill.
                        mTeamValueBar1.setRevert(true);
                        mTeamValueBar1.setDrawMinMaxText(false);
                        mTeamValueBar1.setDrawValueText(false);
                        mTeamValueBar1.setInterval(1f);
                        mTeamValueBar1.setDrawBorder(false);

                        mTeamValueBar1.setValueTextSize(14);
                        mTeamValueBar1.setMinMaxTextSize(16);

                        mTeamValueBar1.setColorFormatter(new RedToGreenFormatter());

                        mTeamValueBar1.setOverlayColor(Color.BLACK);
                        mTeamValueBar1.setTouchEnabled(false);

                        mTeamValueBar1.setRound(true);
                        mTeamValueBar1.setRoundSize(10.0f);
                        mTeamValueBar1.setRoundDirect(1);

                        mTeamValueBar2.setRevert(false);
                        mTeamValueBar2.setDrawMinMaxText(false);
                        mTeamValueBar2.setDrawValueText(false);
                        mTeamValueBar2.setInterval(1f);
                        mTeamValueBar2.setDrawBorder(false);

                        mTeamValueBar2.setValueTextSize(14);
                        mTeamValueBar2.setMinMaxTextSize(16);

                        mTeamValueBar2.setColorFormatter(new RedToGreenFormatter());
                        mTeamValueBar2.setOverlayColor(Color.BLACK);
                        mTeamValueBar2.setTouchEnabled(false);

                        mTeamValueBar2.setRound(true);
                        mTeamValueBar2.setRoundSize(10.0f);
                        mTeamValueBar2.setRoundDirect(2);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, CompareDataEntity itemData) {

                        // Type ids 33 and 2 are shown through StringUtils.getRoundDouble with a
                        // percent sign. Every other type is cut to an int, so 3.7 shows as 3.
                        if (itemData.getTypeId() == 33 || itemData.getTypeId() == 2) {
                            mTeamValue1.setText(StringUtils.getRoundDouble(itemData.getValue1()) + "%");
                            mTeamValue2.setText(StringUtils.getRoundDouble(itemData.getValue2()) + "%");
                        } else {
                            mTeamValue1.setText((int) itemData.getValue1() + "");
                            mTeamValue2.setText((int) itemData.getValue2() + "");
                        }

                        mTeamCompareName.setText(itemData.getTypeName());
                        // The side with the larger value gets the main yellow color and the other
                        // side white; a tie makes both bars white.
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

                        // Both bars share the range 0 to value1 + value2, so each fill is that
                        // side's share of the total. For example, values 6 and 2 fill 75% and 25%.
                        // Each bar animates from 0 up to its own value.
                        mTeamValueBar1.setMinMax(0.0f, (float) (itemData.getValue1() + itemData.getValue2()));
                        mTeamValueBar2.setMinMax(0.0f, (float) (itemData.getValue1() + itemData.getValue2()));
                        mTeamValueBar1.animate(0f, (float) itemData.getValue1(), 1500);
                        mTeamValueBar2.animate(0f, (float) itemData.getValue2(), 1500);

                    }
                };
            }
        });

        mTeamMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mCompareListViewAdapter, 1, 0);
        mTeamList.setAdapter(mTeamMultiItemRowListAdapter);
        mTeamList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check and the lookup both use the compare adapter's data list, so the
                // tapped position maps directly to that entry.
                if (position >= 0 && position < mCompareListViewAdapter.getDataList().size()) {
                    navigationItem(position, mCompareListViewAdapter.getDataList().get(position));
                }
            }
        });
        // The presenter gets this fragment as its CommonView, which is how refreshListData and the
        // loading callbacks are reached.
        mLiveDataPresenter = new MatchLiveDataPresenterImpl(mContext, this);
    }


    /**
     * Builds the player adapter and its tap handling. Each row shows a stat name with one player
     * and value, and the merged card row also fills a second player and count inside rl_para1.
     */
    private void initPlayerList() {
        mPlayerListViewAdapter = new ListViewDataAdapter(new ViewHolderCreator<PlayerDataInfoEntity>() {
            @Override
            public ViewHolderBase<PlayerDataInfoEntity> createViewHolder(int position) {
                return new ViewHolderBase<PlayerDataInfoEntity>() {

                    TextView mStateName;
                    AutofitTextView mPlayerName;  //球员数据
                    TextView mStatValue;
                    AutofitTextView mPlayerName2;
                    RelativeLayout mLayoutPara1;
                    TextView mStatPara1;


                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_matchlivedata_player, null);
                        mStateName = ButterKnife.findById(convertView, R.id.txt_player_stattype);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_playername);
                        mStatValue = ButterKnife.findById(convertView, R.id.txt_player_statvalue);
                        mLayoutPara1 = ButterKnife.findById(convertView, R.id.rl_para1);
                        mStatPara1 = ButterKnife.findById(convertView, R.id.txt_player_statvalue2);
                        mPlayerName2 = ButterKnife.findById(convertView, R.id.txt_player_name2);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, PlayerDataInfoEntity itemData) {
                        mStateName.setText(itemData.getType_name());
                        // type_id is a string, so a non-numeric value makes parseInt throw
                        // NumberFormatException. A type 15 entry may carry the type 25 entry in
                        // getOther(), attached by updatePlayerCompare. That entry's player and
                        // total fill the first slot, and this entry's own player and total fill
                        // the second slot.
                        if (Integer.parseInt(itemData.getType_id()) == 15) {
                            mLayoutPara1.setVisibility(View.VISIBLE);

                            // Without an attached entry, the first count shows 0 and no player
                            // name is set in that slot.
                            if (itemData.getOther() != null) {
                                mPlayerName.setText(itemData.getOther().getPlayer_name_zh());
                                mStatValue.setText((int) itemData.getOther().getTotal() + "");
                            } else {
                                mStatValue.setText("0");
                            }
                            // The second player name is set only when this entry's total is above
                            // zero, but its count is always written.
                            if (itemData.getTotal() > 0) {
                                mPlayerName2.setText(itemData.getPlayer_name_zh());
                            }
                            mStatPara1.setText((int) itemData.getTotal() + "");
                            //修改背景色
                            ViewCompat.setBackground(mStatValue, getResources().getDrawable(R.drawable.spot_red));
                            ViewCompat.setBackground(mStatPara1, getResources().getDrawable(R.drawable.spot_yellow));

                        } else {
                            // Every other type shows a placeholder string when the player name is
                            // empty. The total is cut to an int.
                            if (StringUtils.isEmpty(itemData.getPlayer_name_zh()))
                                mPlayerName.setText("暂无");
                            else
                                mPlayerName.setText(itemData.getPlayer_name_zh());
                            mStatValue.setText((int) itemData.getTotal() + "");
                        }
                    }
                };
            }
        });

        mPlayerList.setAdapter(mPlayerListViewAdapter);
        mPlayerList.setOnItemClickListener(new PLAAdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(PLAAdapterView<?> parent, View view, int position, long id) {
                // Only a player with a positive total opens PlayerStatInMatchActivity. The bundle
                // passes the player id as a string and the team id as a long.
                if (position >= 0 && position < mPlayerListViewAdapter.getDataList().size()) {
                    PlayerDataInfoEntity compareEntity = mPlayerListViewAdapter.getDataList().get(position);
                    if (compareEntity.getTotal() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("playerId", compareEntity.getPlayer_id() + "");
                        bundle.putString("playerImage", compareEntity.getHead_image());
                        bundle.putLong("teamId", compareEntity.getTeam_id());
                        bundle.putString("playerName", compareEntity.getPlayer_name_zh());
                        readyGo(PlayerStatInMatchActivity.class, bundle);
                    }
                }
            }
        });

    }


    /**
     * Receives the presenter's parsed response for the current game.
     */
    @Override
    public void refreshListData(MatchLiveDataEntity responseEntity) {

        // The spinner is stopped first, so it ends whatever the outcome. A null response only
        // triggers the server error toast and keeps the old rows.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (responseEntity != null) {
            // Team and player lists are updated independently from the same response; an empty
            // team list does not stop the player update.
            updateTeamCompare(responseEntity.getCompare());
            updatePlayerCompare(responseEntity.getPlayer());
        } else {
            mMsgHandler.sendEmptyMessage(SERVER_ERROR);
        }
    }

    /**
     * Opens a detail fragment by class name in fragment_container, over this one. This fragment is
     * hidden rather than removed, so its lists stay as they are. The transaction is added to the
     * back stack, so Back removes the detail fragment and shows this page again.
     */
    private void navigateToFragment(String fragmentName) {

        Fragment fragment = Fragment.instantiate(getContext(), fragmentName);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_left,  // enter
                R.anim.slide_out_right,  // exit

                android.R.anim.slide_in_left,   // popEnter
                android.R.anim.slide_out_right  // popExit，在activity中返回键回到fragment时的动画
        );


        fragmentTransaction.hide(this).add(R.id.fragment_container, fragment);
        fragment.setUserVisibleHint(true);

        fragmentTransaction.addToBackStack(fragmentName); // 按返回键能返回
        fragmentTransaction.commit();
    }

    @Override
    public void onRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLiveDataPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), false);
                }
            }, 200);

        }
    }


    /**
     * Regroups the comparison entries. Types 25 and 15 are taken out, other types keep their
     * order, and the type 15 entry goes last, with the type 25 values added onto it when both
     * exist. For example, 2 vs 1 for type 15 and 1 vs 0 for type 25 become one last row of 3 vs 1.
     * A type 25 entry without a type 15 entry is dropped, and for repeated ids the last one wins.
     */
    private void updateTeamCompare(List<CompareDataEntity> compareList) {
        // A null or empty list is only logged; the current rows stay and the user sees no message.
        if (compareList == null || compareList.size() == 0) {
            logger.e("球队homeList与awayList不能为空，否则对比没有意思");
            return;
        }
        if (mCompareListViewAdapter != null) {
            //将数据重新排布
            List<CompareDataEntity> teamList = new ArrayList<>();
            CompareDataEntity redCompare = null;
            CompareDataEntity yellowCompare = null;
            for (CompareDataEntity compareEntity : compareList) {
                if (compareEntity.getTypeId() == 25) {
                    redCompare = compareEntity;
                } else if (compareEntity.getTypeId() == 15) {
                    yellowCompare = compareEntity;
                } else {
                    teamList.add(compareEntity);
                }
            }

            if (redCompare != null && yellowCompare != null) {
                // The sums are written into the yellowCompare object itself rather than into a
                // copy.
                yellowCompare.setValue1(yellowCompare.getValue1() + redCompare.getValue1());
                yellowCompare.setValue2(yellowCompare.getValue2() + redCompare.getValue2());
            }

            if (yellowCompare != null) {
                teamList.add(yellowCompare);
            }

            if (mTeamList != null) {
                // The rows are replaced in place, then the list height is adjusted to its children
                // and the adapter is notified to redraw.
                mCompareListViewAdapter.getDataList().clear();
                mCompareListViewAdapter.getDataList().addAll(teamList);
                ViewUtil.setListViewHeightBasedOnChildren(mTeamList);
                mCompareListViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Applies the same regrouping to players by parsing type_id. When both exist, the type 25
     * entry is attached to the type 15 entry through setOther, and that entry's name is replaced,
     * so one row can show both. A lone type 25 entry is dropped, and a lone type 15 entry is added
     * without setOther being called. An empty list shows the server error toast instead.
     */
    private void updatePlayerCompare(List<PlayerDataInfoEntity> playerList) {
        if (mPlayerListViewAdapter != null && playerList.size() > 0) {
            if (mPlayerList != null) {
                // The data list is cleared before the loop, and entries of other types are added
                // to it directly in their incoming order.
                mPlayerListViewAdapter.getDataList().clear();

                PlayerDataInfoEntity  yellowCard = null;
                PlayerDataInfoEntity  redCard = null;
                for(PlayerDataInfoEntity playerDataInfoEntity:playerList){
                    int nType = Integer.parseInt(playerDataInfoEntity.getType_id());
                    if(nType == 15){
                        yellowCard = playerDataInfoEntity;
                    }else
                    if(nType == 25){
                        redCard = playerDataInfoEntity;
                    }else{
                        mPlayerListViewAdapter.getDataList().add(playerDataInfoEntity);
                    }
                }
                if(redCard != null && yellowCard != null) {
                    yellowCard.setOther(redCard);
                    yellowCard.setType_name("红黄牌");
                }
                if(yellowCard != null) {
                    mPlayerListViewAdapter.getDataList().add(yellowCard);
                }

                if (mPlayerList != null) {
                    ViewUtil.setPLAListViewHeightBasedOnChildren(mPlayerList, 2);
                    mPlayerListViewAdapter.notifyDataSetChanged();
                }
            }
        } else {
            mMsgHandler.sendEmptyMessage(SERVER_ERROR);
        }
    }


    /**
     * Maps the tapped row's type id to a detail fragment. Types 15 and 25 both open
     * LiveDataInMatchYellowcardFragment, which matches the merged card row, and any id not listed
     * does nothing. position is not used.
     */
    private void navigationItem(int position, CompareDataEntity compareEntity) {
        int nTypeId = compareEntity.getTypeId();
        if (nTypeId == 2) {
            navigateToFragment(LiveDataInMatchPossessionFragment.class.getName());
        } else if (nTypeId == 33) {
            navigateToFragment(LiveDataInMatchPassFragment.class.getName());
        } else if (nTypeId == 32) {
            navigateToFragment(LiveDataInMatchShotFragment.class.getName());
        } else if (nTypeId == 31) {
            navigateToFragment(LiveDataInMatchAttackFragment.class.getName());
        } else if (nTypeId == 8) {
            navigateToFragment(LiveDataInMatchCrossFragment.class.getName());
        } else if (nTypeId == 9) {
            navigateToFragment(LiveDataInMatchDribblingFragment.class.getName());
        } else if (nTypeId == 34) {
            navigateToFragment(LiveDataInMatchCornersFragment.class.getName());
        } else if (nTypeId == 10) {
            navigateToFragment(LiveDataInMatchRescueFragment.class.getName());
        } else if (nTypeId == 12) {
            navigateToFragment(LiveDataInMatchTacklesFragment.class.getName());
        } else if (nTypeId == 11) {
            navigateToFragment(LiveDataInMatchHeaderFragment.class.getName());
        } else if (nTypeId == 14) {
            navigateToFragment(LiveDataInMatchFoulsFragment.class.getName());
        } else if (nTypeId == 15 || nTypeId == 25) {
            navigateToFragment(LiveDataInMatchYellowcardFragment.class.getName());
        }

    }

}
