/*
 * Shows the lineups of the current match: a formation view with up to eleven players, a
 * substitution list and a bench list, with two toggles that choose home or away.
 * initViewsAndEvents reads the match from CurrentMatchData and builds both adapters and the
 * toggles. The first time the page becomes visible, the presenter is created and a load is posted
 * 200 ms later. The response arrives in refreshListData, which keeps it in mSquadEntity and
 * renders squad 0. After that the toggles render squad 0 (home) or squad 1 (away) from the stored
 * response through doSwitchTeams, which rebuilds all three views.
 */
package com.galrifen.qtfootball.ui.fragment.livematch;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.MatchEntity;
import com.galrifen.qtfootball.bean.match.MatchBackupEntity;
import com.galrifen.qtfootball.bean.match.MatchSquadEntity;
import com.galrifen.qtfootball.bean.match.SquadEntity;
import com.galrifen.qtfootball.bean.player.FormationPlayerInfo;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.match.MatchSquadPresenterImpl;
import com.galrifen.qtfootball.ui.base.BaseFragment;
import com.galrifen.qtfootball.ui.widget.SquadLayout;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.CommonView;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛中的阵容
 */
public class MatchSquadFragment extends BaseFragment implements CommonView<MatchSquadEntity>,
        PullRefreshLayout.OnRefreshListener {

    /**
     * Pull-to-refresh container. It is also returned as the loading target, and its postDelayed
     * schedules every load.
     */
    @Bind(R.id.fragment_match_squad_swip_layout)  PullRefreshLayout mSwipeRefreshLayout;
    /**
     * Created lazily on first visibility, so onRefresh relies on the page having been shown once.
     */
    private MatchSquadPresenterImpl               mSquadPresent = null;

    @Bind(R.id.switch_home)          CheckedTextView mHomeSwitchButton;
    @Bind(R.id.switch_away)          CheckedTextView mAwaySwitchButton;
    @Bind(R.id.formation_home)       SquadLayout     mFormationLayout;
    @Bind(R.id.txt_back_onoff)       TextView        mTextBackOnOff;
    @Bind(R.id.backupon_list)        ListView        mBackupOnList;
    @Bind(R.id.backup_players)       ListView        mBackupPlayerList;

    private MatchEntity                             mMatchEntity;
    /**
     * Last non-empty squad response, which the toggles read from. It stays null until the first
     * successful load, and until then the toggles only show a toast.
     */
    private MatchSquadEntity                        mSquadEntity;
    /**
     * Data behind the substitution list. doSwitchTeams clears and refills it in place.
     */
    private ListViewDataAdapter<MatchBackupEntity>  mListViewAdapter  = null;
    private MultiItemRowListAdapter                 mMultiItemRowListAdapter  = null;
    private ListViewDataAdapter<FormationPlayerInfo>  mBackViewAdapter  = null;
    private MultiItemRowListAdapter                 mBackRowListAdapter  = null;

    @Override
    protected void onFirstUserVisible() {
        // Keeps the existing presenter if one was already created.
        if(mSquadPresent == null) {
            mSquadPresent = new MatchSquadPresenterImpl(mContext, this);
        }

        getData();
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
        // Captured once here. setupSwitchView and onRefresh read this copy, while getData reads
        // CurrentMatchData afresh on each call.
        mMatchEntity = CurrentMatchData.getInstance().getMatchEntity();

        // Adapters and toggles are built here, before any load can reach doSwitchTeams.
        initListView();
        setupSwitchView();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Static, so it is shared by all instances. testFormation increments it before use, so the
     * formation ids shown run 2, 3, … 22 and then start again at 2.
     */
    static int index = 1;
    void testFormation() {
        index ++;
        mFormationLayout.setFormationID(index);
        if(index == 22) {
            index = 1;
        }

        //测试球员
        List<FormationPlayerInfo> players = new ArrayList<>();
        // Eleven placeholder players numbered 1 to 11, all with the same id values.
        for (int i = 0; i < 11; i++) {
            FormationPlayerInfo info = new FormationPlayerInfo(1L,1L,1L,111L,"球员" + (i+1), i+1);
            players.add(info);
        }
        showToast("阵型" + index);

        mFormationLayout.setShirtColor(getResources().getColor(R.color.white));
        mFormationLayout.setPlayersInfo(players);
    }

    @Override
    public void showError(String msg) {
        // The refresh layout can be null once the views are unbound, so the spinner is only
        // touched while the layout exists.
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading(String msg) {
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    private void getData() {

        if(NetUtils.isNetworkConnected(mContext)) {
            // Posting on the refresh layout defers the presenter call by 200 ms and runs it on the
            // main thread.
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSquadPresent.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, CurrentMatchData.getInstance().getMatchEntity().getGameId(), false);
                }
            }, 200);
        }  else {
            // When offline on the first load, the network-error view is shown. Its click clears
            // that view and retries through onRefresh.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restore();
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        if (NetUtils.isNetworkConnected(mContext)){
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSquadPresent.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), false);
                }
            }, 200);
        } else {
            // An offline refresh only stops the spinner and shows a toast, leaving the current
            // content in place.
            showToast(getString(R.string.network_error));
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_matchsquad;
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

    private void setupSwitchView() {
        // Home starts checked, which matches refreshListData rendering squad 0 first.
        mHomeSwitchButton.setText(mMatchEntity.getHomeTeamNameZh());
        mHomeSwitchButton.setChecked(true);

        mAwaySwitchButton.setText(mMatchEntity.getAwayTeamNameZh());
        mAwaySwitchButton.setChecked(false);
        mAwaySwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on the already-checked toggle does nothing. Otherwise both toggles flip
                // before the data check, so away stays checked even when only a toast appears.
                if(!mAwaySwitchButton.isChecked()) {
                    mHomeSwitchButton.setChecked(false);
                    mAwaySwitchButton.setChecked(true);

                    // Away is entry 1 of the squad list, so a list with a single entry has no away
                    // data.
                    if(mSquadEntity != null && mSquadEntity.getSquadList() != null && mSquadEntity.getSquadList().size() > 1) {
                        doSwitchTeams(mSquadEntity.getSquadList().get(1));
                    } else {
                        showToast("没有获取到客队阵容信息");
                    }
                }
            }
        });

        mHomeSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!mHomeSwitchButton.isChecked()) {
                    mAwaySwitchButton.setChecked(false);
                    mHomeSwitchButton.setChecked(true);

                    // Home is entry 0 of the squad list.
                    if(mSquadEntity != null && mSquadEntity.getSquadList() != null && mSquadEntity.getSquadList().size() > 0) {
                        doSwitchTeams(mSquadEntity.getSquadList().get(0));
                    } else {
                        showToast("没有获取到主队阵容信息");
                    }
                }

            }
        });
    }

    private void initListView() {
        //初始化换下 换上列表
        mListViewAdapter = new ListViewDataAdapter<MatchBackupEntity>(new ViewHolderCreator<MatchBackupEntity>() {
            @Override
            public ViewHolderBase<MatchBackupEntity> createViewHolder(int position) {
                return new ViewHolderBase<MatchBackupEntity>() {
                    TextView  mPlayerOnNum;
                    TextView  mPlayerName;
                    TextView  mTime;
                    TextView  mPlayerOffName;
                    ImageView mEventImage;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_match_backup, null);
                        mPlayerOnNum = ButterKnife.findById(convertView, R.id.txt_playeron_num);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_playeron_name);
                        mTime = ButterKnife.findById(convertView, R.id.txt_playeron_time);
                        mPlayerOffName = ButterKnife.findById(convertView, R.id.txt_playeroff_name);
                        mEventImage = ButterKnife.findById(convertView, R.id.ic_event);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, MatchBackupEntity itemData) {
                        // Number backgrounds alternate by position: 0 is yellow, 1 gray, 2 yellow,
                        // and so on.
                        if(position % 2 == 0) {
                            mPlayerOnNum.setBackgroundColor(getResources().getColor(R.color.main_yellow_color));
                        } else {
                            mPlayerOnNum.setBackgroundColor(getResources().getColor(R.color.second_gray));
                        }

                        mPlayerOnNum.setText(itemData.getPlayerOnNum() + "号");
                        mPlayerName.setText(itemData.getPlayerOnNameZh());
                        mTime.setText(itemData.getTime() + "'");
                        mPlayerOffName.setText(itemData.getPlayerOffNameZh());
                    }
                };
            }
        });

        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mBackupOnList.setAdapter(mMultiItemRowListAdapter);

        //初始化替补列表
        mBackViewAdapter = new ListViewDataAdapter<FormationPlayerInfo>(new ViewHolderCreator<FormationPlayerInfo>() {
            @Override
            public ViewHolderBase<FormationPlayerInfo> createViewHolder(int position) {
                return new ViewHolderBase<FormationPlayerInfo>() {
                    TextView  mPlayerOnNum;
                    TextView  mPlayerName;
                    TextView  mTime;
                    TextView  mPlayerOffName;
                    ImageView mEventImage;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_match_backup, null);
                        mPlayerOnNum = ButterKnife.findById(convertView, R.id.txt_playeron_num);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_playeron_name);
                        mTime = ButterKnife.findById(convertView, R.id.txt_playeron_time);
                        mTime.setVisibility(View.INVISIBLE);
                        mPlayerOffName = ButterKnife.findById(convertView, R.id.txt_playeroff_name);
                        mPlayerOffName.setVisibility(View.INVISIBLE);
                        mEventImage = ButterKnife.findById(convertView, R.id.ic_event);
                        mEventImage.setVisibility(View.INVISIBLE);

                        View divider = ButterKnife.findById(convertView, R.id.ic_divided);
                        divider.setVisibility(View.INVISIBLE);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, FormationPlayerInfo itemData) {
                        if(position % 2 == 0) {
                            mPlayerOnNum.setBackgroundColor(getResources().getColor(R.color.main_yellow_color));
                        } else {
                            mPlayerOnNum.setBackgroundColor(getResources().getColor(R.color.second_gray));
                        }

                        // Reads the public number and namezh fields directly, so number 7 shows as
                        // "7号".
                        mPlayerOnNum.setText(itemData.number + "号");
                        mPlayerName.setText(itemData.namezh);
                    }
                };
            }
        });

        mBackRowListAdapter = new MultiItemRowListAdapter(mContext, mBackViewAdapter, 1, 0);
        mBackupPlayerList.setAdapter(mBackRowListAdapter);
    }

    @Override
    public void refreshListData(MatchSquadEntity responseEntity) {
        // The spinner is stopped before the response is checked, so it also stops on an empty
        // response.
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // A null or empty response is ignored, and the previous squad, if any, stays on screen.
        if(responseEntity == null || responseEntity.getSquadList() == null || responseEntity.getSquadList().size() <= 0) {
            return;
        } else {
            mSquadEntity = responseEntity;

            if(mSquadEntity.getSquadList().size() > 0) {
                doSwitchTeams(mSquadEntity.getSquadList().get(0));
            } else {
                showToast("未获取到阵型信息");
            }
        }
    }

    /**
     * Renders one team in order: formation and shirt colour, then substitutions, then bench.
     * Callers pass an entry taken from mSquadEntity.
     */
    private void doSwitchTeams(SquadEntity entity) {
        if(mFormationLayout == null) {
            return;
        }
        mFormationLayout.setShirtColor(getResources().getColor(R.color.white));
        // At most the first 11 players go to the formation view.
        List<FormationPlayerInfo> players = entity.getPlayers().subList(0, Math.min(11, entity.getPlayers().size()));
        // The default 0xffffff, combined with the alpha added below, gives opaque white 0xffffffff
        // when the team has no kit colour.
        int color = 0xffffff;

        // Kit strings containing "null" keep the default. Otherwise "#" is stripped and the rest
        // is parsed as hex, so "#1E90FF" becomes 0x1E90FF and later 0xFF1E90FF. Text that is not
        // hex, or that exceeds the int range such as eight digits starting with FF, makes parseInt
        // throw NumberFormatException, which nothing here catches.
        if(entity.getTeamColorKit() != null && !entity.getTeamColorKit().contains("null")) {
            String colorStr = entity.getTeamColorKit().replace("#", "");
            color = Integer.parseInt(colorStr, 16);
        }
        mFormationLayout.setFormationID(entity.getSquadID());
        // Adding 0xff000000 sets full alpha on the 24-bit colour. This call replaces the white set
        // at the top of the method.
        mFormationLayout.setShirtColor(0xff000000 + color);
        mFormationLayout.setPlayersInfo(players);

        //替换队员列表
        if(mListViewAdapter != null && entity.getPlayerOffOn() != null && entity.getPlayerOffOn().size() > 0) {
            mTextBackOnOff.setVisibility(View.VISIBLE);
            mBackupOnList.setVisibility(View.VISIBLE);
            // The list is refilled in place, so the ListView only sees the change through
            // notifyDataSetChanged below.
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(entity.getPlayerOffOn());

            if(mBackupOnList != null) {
                ViewUtil.setListViewHeightBasedOnChildren(mBackupOnList);
                mListViewAdapter.notifyDataSetChanged();
            }
        } else {
            mTextBackOnOff.setVisibility(View.GONE);
            mBackupOnList.setVisibility(View.GONE);
        }

        //替补列表
        if(mBackViewAdapter != null) {
            // The bench is always cleared first, so a team with a null backup shows an empty bench
            // instead of the other team's players.
            mBackViewAdapter.getDataList().clear();
            if(entity.getBackup() != null) {
                mBackViewAdapter.getDataList().addAll(entity.getBackup());
            }

            if(mBackupPlayerList != null) {
                ViewUtil.setListViewHeightBasedOnChildren(mBackupPlayerList);
                mBackViewAdapter.notifyDataSetChanged();
            }
        }
    }

}
