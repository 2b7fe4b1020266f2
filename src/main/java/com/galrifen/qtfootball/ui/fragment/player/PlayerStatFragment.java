/*
 * Shows one player's statistics as a tappable list, lets the user follow or unfollow the player,
 * and opens a comparison screen. The presenter is created on first visibility and asked for data
 * after a short delay, or again on pull-to-refresh; results arrive in refreshListData, which
 * merges two stat rows before filling the adapter. Tapping a row with a positive value is passed
 * to the presenter, and navigateToNewsDetail maps a row position to a detail fragment stacked over
 * this one. The followed-player list is read from Paper storage during view setup, kept in
 * playerList, and written back whole after every toggle.
 */
package com.galrifen.qtfootball.ui.fragment.player;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.pla.PLAAdapterView;
import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.PlayerInfoEntity;
import com.galrifen.qtfootball.bean.player.ResponsePlayerStatEntity;
import com.galrifen.qtfootball.bean.player.StatItemBase;
import com.galrifen.qtfootball.presenter.StatListPresenter;
import com.galrifen.qtfootball.presenter.impl.player.PlayerStatPresenterImpl;
import com.galrifen.qtfootball.ui.activity.PlayerCompareActivity;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.ui.widget.PLALoadMoreListView;
import com.galrifen.qtfootball.utils.StringUtils;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PlayerStatListView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class PlayerStatFragment extends PlayerBaseFragment implements PlayerStatListView<StatItemBase>,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Package-private rather than private because the view binder assigns these fields directly on
     * bind and clears them on unbind.
     */
    @Bind(R.id.player_stat_swip_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.txt_compare)
    TextView mCompare;

    @Bind(R.id.txt_attention)
    TextView mAttention;

    @Bind(R.id.player_in_match_statlist)
    PLALoadMoreListView mListView;

    @Bind(R.id.scrollList)
    ScrollView mScrollView;

    /**
     * Only created in onFirstUserVisible, so onRefresh and item clicks depend on that having run
     * first.
     */
    private StatListPresenter mPlayerStatListPresenter = null;
    /**
     * Holds the rows currently shown; refreshListData replaces its contents, and the click handler
     * reads from it by position.
     */
    private ListViewDataAdapter<StatItemBase> mListViewAdapter = null;
    /**
     * In-memory copy of the followed players stored under book "Attention", key "Player"; never
     * null once initViewsAndEvents has run.
     */
    List<PlayerInfoEntity> playerList = null;

    @Override
    protected void onFirstUserVisible() {
        mPlayerStatListPresenter = new PlayerStatPresenterImpl(mContext, this);
        // Offline, no load is attempted; the retry handler restores the normal view and goes
        // through onRefresh, which uses the presenter created just above.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (mSwipeRefreshLayout != null) {
                // The first load is posted 500 ms later on the swipe layout; if that layout is
                // null, nothing is requested.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPlayerStatListPresenter.loadListData(TAG_LOG, 0x10A, 0, mPlayerId, false);
                    }
                }, 500);
            }
        } else {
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
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        // mScrollView is the view given to the base class as the loading target, the same view
        // used for the network-error state.
        return mScrollView;
    }

    @Override
    protected void initViewsAndEvents() {
        // Paper must be initialised before any book is read or written, including the write in the
        // follow handler below.
        Paper.init(mContext);

        if (Paper.book("Attention").exist("Player"))
            playerList = Paper.book("Attention").read("Player");

        if (playerList == null) {
            playerList = new ArrayList<>();
        }

        boolean canAttention = true;
        // Player ids are matched case-insensitively, so "AB12" and "ab12" count as the same
        // followed player.
        for (PlayerInfoEntity entity : playerList) {
            if (entity.getPlayerId().compareToIgnoreCase(mPlayerId) == 0) {
                canAttention = false;
            }
        }
        if (canAttention == false) {
            // The pressed state of mAttention is what marks the player as followed; it is never
            // set from a separate flag.
            mAttention.setPressed(true);
        }


        // Each holder caches its three TextViews once in createView and reuses them in showData
        // for whatever item it is given.
        mListViewAdapter = new ListViewDataAdapter<StatItemBase>(new ViewHolderCreator<StatItemBase>() {
            @Override
            public ViewHolderBase<StatItemBase> createViewHolder(int position) {
                return new ViewHolderBase<StatItemBase>() {
                    TextView mStatName;
                    TextView mStatValue;
                    TextView mStatValue2;
                    /**
                     * 通过layoutInflater 从布局文件初始化成 View 对象
                     */
                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View convertView =
                                layoutInflater.inflate(
                                        R.layout.list_item_playerstat_in_match,
                                        null);
                        mStatName = ButterKnife.findById(convertView, R.id.txtStatName);
                        mStatValue = ButterKnife.findById(convertView, R.id.txtStatValue);
                        mStatValue2 = ButterKnife.findById(convertView, R.id.txtStatValue2);
                        return convertView;
                    }

                    /**
                     * 通过 view 对象 showData
                     *
                     * @param position 当前的位置
                     * @param itemData 显示的数据对象
                     */
                    @Override
                    public void showData(int position, StatItemBase itemData) {
                        mStatName.setText(itemData.getStatName());
                        float value = 0;
                        // An empty value is written back into the item as "0.0", so the row shows
                        // 0, and the click handler later parses it as 0 and ignores the tap.
                        if (StringUtils.isEmpty(itemData.getStatValue())) {
                            logger.e(itemData.getStatName() + "StatValue == null");
                            itemData.setStatValue("0.0");
                        }
                        value = Float.parseFloat(itemData.getStatValue());
                        // The cast truncates toward zero, e.g. "3.7" is shown as 3.
                        mStatValue.setText("" + (int) value);
                        // 处理红黄牌显示
                        if (itemData.getStatType() == 0xF) {
                            mStatValue2.setVisibility(View.VISIBLE);
                            // For this row the second count comes from statPara1, which
                            // refreshListData fills from the merged type-25 item.
                            value = Float.parseFloat(itemData.getStatPara1());
                            mStatValue2.setText("" + (int) value);
                        } else {
                            mStatValue2.setVisibility(View.GONE);
                        }
                    }
                };
            }
        });
        // Paging is switched off; every statistic arrives in a single response.
        mListView.setCanLoadMore(false);
        mListView.setAdapter(mListViewAdapter);
        mListView.setOnItemClickListener(new PLAAdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(PLAAdapterView<?> parent, View view, int position, long id) {
                // Only rows whose value parses above zero open a detail view, e.g. "0.0" is
                // ignored and "1.0" is forwarded.
                if (position >= 0 && position < mListViewAdapter.getDataList().size()) {
                    if (Float.parseFloat(mListViewAdapter.getDataList().get(position).getStatValue()) > 0)
                        mPlayerStatListPresenter.onItemClickListener(position, mListViewAdapter.getDataList().get(position));
                }

            }
        });

        // 设置下拉刷新的按钮的颜色
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Membership is checked again at click time instead of relying on the pressed
                // state, so the toggle follows the stored list.
                boolean canAttention = true;
                PlayerInfoEntity attentionEntity = null;
                for (PlayerInfoEntity entity : playerList) {
                    if (entity.getPlayerId().compareToIgnoreCase(mPlayerId) == 0) {
                        canAttention = false;
                        attentionEntity = entity;
                    }
                }
                if (canAttention == false) {
                    //取消关注
                    showToast("取消关注.");
                    // The matched entry object itself is removed; with duplicate ids in the list,
                    // only the last match found is removed.
                    playerList.remove(attentionEntity);
                    mAttention.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The pressed state changes 200 ms after the click rather than
                            // immediately.
                            mAttention.setPressed(false);
                        }
                    }, 200);

                } else {
                    //关注
                    // 处理关注逻辑
                    attentionEntity = mPlayerInfo;
                    // The entry that is added is mPlayerInfo itself, with its icon field
                    // overwritten by mPlayerIcon before it is stored.
                    attentionEntity.setPlayerIcon(mPlayerIcon);

                    playerList.add(attentionEntity);

                    showToast("关注成功.");
                    mAttention.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAttention.setPressed(true);
                        }
                    }, 200);

                }
                // 处理保存逻辑
                Paper.book("Attention").write("Player", playerList);
            }
        });
        mCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("PlayerId", mPlayerId);
                bundle.putString("PlayerIcon", mPlayerIcon);
                bundle.putString("PlayerNameZh", mPlayerNameZh);
                // The comparison screen is always opened with IsGK set to false from here.
                bundle.putBoolean("IsGK", false);
                readyGo(PlayerCompareActivity.class, bundle);

            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void hideLoading() {
        if (mSwipeRefreshLayout != null) {
            // The null check covers calls that arrive after unbind has cleared the view fields.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading(String msg) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstat;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        // Same request as the first load; results come back through refreshListData.
        mPlayerStatListPresenter.loadListData(TAG_LOG, 0x10A, 0, mPlayerId, false);
    }

    @Override
    public void refreshListData(ResponsePlayerStatEntity<StatItemBase> responseListEntity) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A null or empty response leaves the current rows in place and only stops the spinner.
        if (responseListEntity != null
                && responseListEntity.getStatList() != null
                && responseListEntity.getStatList().isEmpty() == false
                && mListViewAdapter != null) {
            mListViewAdapter.getDataList().clear();
            List<StatItemBase> list = responseListEntity.getStatList();
            // 黄牌条目改名为红黄牌，并把红牌数合并到其中
            StatItemBase tempInfo = null;
            // Only the first type-0xF item is renamed; later ones keep their names.
            for (StatItemBase info : list) {
                if (info.getStatType() == 0xF) {
                    tempInfo = info;
                    tempInfo.setStatName("红黄牌");
                    break;
                }
            }
            StatItemBase tmp = null;
            // Example: with a type-0xF item valued "2" and a type-25 item valued "1", the first
            // gets statPara1 "1" and the second is removed, so one row shows 2 and 1. With no
            // type-0xF item, tmp stays null and no row is removed.
            for (StatItemBase info : list) {
                if (tempInfo != null && info.getStatType() == 25) {
                    tmp = info;
                    tempInfo.setStatPara1(info.getStatValue());
                    break;
                }
            }
            // Removing a row shifts every later position down by one, and those positions are what
            // navigateToNewsDetail maps to screens.
            list.remove(tmp);
            mListViewAdapter.getDataList().addAll(responseListEntity.getStatList());
            mListViewAdapter.notifyDataSetChanged();
            // The list sits inside mScrollView, so its height is set from its children after every
            // data change.
            ViewUtil.setPLAListViewHeightBasedOnChildren(mListView, 2);
        }

    }

    @Override
    public void navigateToNewsDetail(int position, StatItemBase entity) {
        // Positions 8 and 9 both open the tackling detail; any position above 11 does nothing.
        switch (position) {
            case 0:
                // GOAL
                navigateToFragment(PlayerStatDetailGoalFragment.class.getName());
                break;
            case 1:
                // ASSIST
                navigateToFragment(PlayerStatDetailAssistFragment.class.getName());
                break;
            case 2:
                // SHOOT
                navigateToFragment(PlayerStatDetailShotFragment.class.getName());
                break;
            case 3:
                // PASS
                navigateToFragment(PlayerStatDetailPassFragment.class.getName());
                break;
            case 4:
                // CROSSING
                navigateToFragment(PlayerStatDetailCrossingFragment.class.getName());
                break;
            case 5:
                // DRIBBLING
                navigateToFragment(PlayerStatDetailDribblingFragment.class.getName());
                break;
            case 6:
                // RESCUE
                navigateToFragment(PlayerStatDetailRescueFragment.class.getName());
                break;
            case 7:
                // HEADER
                navigateToFragment(PlayerStatDetailHeaderFragment.class.getName());
                break;
            case 8:
            case 9:
                //TACKLING
                navigateToFragment(PlayerStatDetailTacklingFragment.class.getName());
                break;
            case 10:
                // FOUL
                navigateToFragment(PlayerStatDetailFoulFragment.class.getName());
                break;
            case 11:
                // BOOKINGS
                navigateToFragment(PlayerStatDetailBookingsFragment.class.getName());
                break;
            default:
                break;
        }
    }

    private void navigateToFragment(String name) {
        // The fragment is created by class name, so each detail class needs a public no-argument
        // constructor.
        Fragment newContent = Fragment.instantiate(getContext(), name);
        if (newContent instanceof PlayerBaseFragment) {
            ((PlayerBaseFragment) newContent).setPlayerInfo(mPlayerId, mPlayerName, mPlayerNameZh, mPlayerIcon);
        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // 设置fragment切换动画
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left
                , R.anim.slide_out_right
                , android.R.anim.slide_in_left
                , android.R.anim.slide_out_right);
        // Hiding instead of replacing keeps this fragment's views and loaded rows alive, and the
        // back-stack entry named after the class lets Back pop the detail and show this fragment
        // again.
        fragmentTransaction.hide(this).add(R.id.fragment_container, newContent);
        newContent.setUserVisibleHint(true);
        fragmentTransaction.addToBackStack(name);
        fragmentTransaction.commit();
    }

}
