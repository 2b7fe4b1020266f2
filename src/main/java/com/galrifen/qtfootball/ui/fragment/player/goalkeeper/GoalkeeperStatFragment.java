/*
 * Shows one goalkeeper's stat list, lets the user follow or unfollow that player, and opens a
 * compare screen or a detail screen for a tapped stat. On first visibility it builds the presenter
 * and, if the device is online, schedules a load; refreshListData, the view callback, then fills
 * the adapter that initViewsAndEvents set up. Followed players are kept as one list under the
 * Paper book "Attention", key "Player". That list is read when the views are set up and rewritten
 * on every follow toggle. Tapped stats go to the presenter, and navigateToNewsDetail maps a stat
 * type to a detail fragment pushed over this one.
 */
package com.galrifen.qtfootball.ui.fragment.player.goalkeeper;

import android.os.Bundle;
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
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.PlayerInfoEntity;
import com.galrifen.qtfootball.bean.player.ResponsePlayerStatEntity;
import com.galrifen.qtfootball.bean.player.StatItemBase;
import com.galrifen.qtfootball.presenter.StatListPresenter;
import com.galrifen.qtfootball.presenter.impl.player.GoalKeeperStatPresenterImpl;
import com.galrifen.qtfootball.ui.activity.PlayerCompareActivity;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.ui.widget.PLALoadMoreListView;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PlayerStatListView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's list view and as the swipe-refresh listener, so a pull-to-refresh
 * runs the same onRefresh as the first load.
 */
public class GoalkeeperStatFragment extends PlayerBaseFragment implements
        PlayerStatListView<StatItemBase>, SwipeRefreshLayout.OnRefreshListener {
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
     * Assigned only in onFirstUserVisible. Both onRefresh's delayed task and item clicks call it,
     * so they depend on that method having run first.
     */
    private StatListPresenter mGoalKeeperStatListPresenter = null;
    private ListViewDataAdapter<StatItemBase> mListViewAdapter = null;
    /**
     * Holds the followed players read from storage. It is never null once initViewsAndEvents has
     * run, and the follow button edits this same list before writing it back.
     */
    List<PlayerInfoEntity> playerList = null;

    @Override
    protected void onFirstUserVisible() {
        mGoalKeeperStatListPresenter = new GoalKeeperStatPresenterImpl(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            onRefresh();
        } else {
            // When offline, the error view's retry restores the normal view and then starts the
            // same load.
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
        return mScrollView;
    }

    @Override
    protected void initViewsAndEvents() {
        // Paper has to be initialised with a context before any book is read or written.
        Paper.init(mContext);
        if(Paper.book("Attention").exist("Player")){
            playerList = Paper.book("Attention").read("Player");
        }
        if(playerList==null){
            playerList = new ArrayList<>();
        }
        // A case-insensitive id match, for example "ab12" against "AB12", marks the player as
        // already followed. The button's pressed state is what shows that.
        boolean cangAttention = true;
        for(PlayerInfoEntity entity:playerList){
            if(entity.getPlayerId().compareToIgnoreCase(mPlayerId)==0){
                cangAttention = false;
            }
        }
        if(!cangAttention){
            mAttention.setPressed(true);
        }
        mListViewAdapter = new ListViewDataAdapter<StatItemBase>(new ViewHolderCreator<StatItemBase>() {
            @Override
            public ViewHolderBase<StatItemBase> createViewHolder(int position) {
                // Each row's holder inflates the item layout once and caches its two text views.
                // showData then only sets their text.
                return new ViewHolderBase<StatItemBase>() {
                    TextView mStatName;
                    TextView mStatValue;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int pos) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_goalkeeperstat_in_match, null);
                        mStatName = ButterKnife.findById(convertView,R.id.txtStatName);
                        mStatValue = ButterKnife.findById(convertView,R.id.txtStatValue);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, StatItemBase itemData) {
                        mStatName.setText(itemData.getStatName());
                        // The value string is parsed as a float and truncated by the int cast, so
                        // "3.7" shows as 3 and "12.0" shows as 12.
                        mStatValue.setText(""+(int) Float.parseFloat(itemData.getStatValue()));
                    }
                };
            }
        });
        // Load-more is off, so rows change only when refreshListData replaces them.
        mListView.setCanLoadMore(false);
        mListView.setAdapter(mListViewAdapter);
        mListView.setOnItemClickListener(new PLAAdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(PLAAdapterView<?> parent, View view, int position, long id) {
                // Only positions inside the data list whose value parses above zero reach the
                // presenter. A stat of "0" therefore can't be opened.
                if(position>=0 && position< mListViewAdapter.getDataList().size() && Float.parseFloat(mListViewAdapter.getDataList().get(position).getStatValue())>0) {
                    mGoalKeeperStatListPresenter.onItemClickListener(position, mListViewAdapter.getDataList().get(position));
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1), getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3), getResources().getColor(R.color.gplus_color_4));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is searched again at click time because earlier clicks change it. If
                // several entries match, the last match is the one removed.
                boolean cangAttention = true;
                PlayerInfoEntity attentionEntity = null;
                for (PlayerInfoEntity entity : playerList) {
                    if (entity.getPlayerId().compareToIgnoreCase(mPlayerId) == 0) {
                        cangAttention = false;
                        attentionEntity = entity;
                    }
                }
                if (!cangAttention) {
                    showToast("取消关注.");
                    playerList.remove(attentionEntity);
                    // The pressed state marks the player as followed, and it is flipped 200 ms
                    // after the click.
                    mAttention.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAttention.setPressed(false);
                        }
                    }, 200);
                } else {
                    // The fragment's own mPlayerInfo object is stored, not a copy. Its icon is set
                    // from mPlayerIcon before it is added.
                    attentionEntity = mPlayerInfo;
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
                // The whole list is written back after every toggle, so stored data matches
                // playerList.
                Paper.book("Attention").write("Player",playerList);
            }
        });
        mCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The compare screen receives the player id, icon and mPlayerNameZh under these
                // keys, plus IsGK set to true.
                Bundle bundle = new Bundle();
                bundle.putString("PlayerId", mPlayerId);
                bundle.putString("PlayerIcon", mPlayerIcon);
                bundle.putString("PlayerNameZh", mPlayerNameZh);
                bundle.putBoolean("IsGK", true);
                readyGo(PlayerCompareActivity.class, bundle);
            }
        });
    }

    @Override
    public void hideLoading() {
        // The null check covers calls that arrive after unbind has cleared the bound fields.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading(String msg) {
        // msg is ignored, and loading shows only as the swipe spinner.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_goalkeeperstat;
    }

    /**
     * Events aren't used here: this handler does nothing, and isBindEventBusHere returns false.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        return;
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
    public void onRefresh() {
        // Without the swipe layout nothing is scheduled. The load runs 500 ms later, passing
        // EVENT_REFRESH_DATA, 0, the player id and false to the presenter.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mGoalKeeperStatListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mPlayerId, false);
                }
            }, 500);
        }
    }

    @Override
    public void refreshListData(ResponsePlayerStatEntity<StatItemBase> responseListEntity) {
        // The spinner stops on every response, but rows are replaced only for a non-empty list. A
        // null or empty result leaves the previous rows on screen.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (responseListEntity != null && responseListEntity.getStatList() != null && !responseListEntity.getStatList().isEmpty()) {
            if (mListViewAdapter != null) {
                // Clearing and refilling the adapter's own list keeps the adapter instance that
                // the list view already holds.
                mListViewAdapter.getDataList().clear();
                mListViewAdapter.getDataList().addAll(responseListEntity.getStatList());
                mListViewAdapter.notifyDataSetChanged();
                ViewUtil.setPLAListViewHeightBasedOnChildren(mListView, 2);
            }
        }
    }

    @Override
    public void navigateToNewsDetail(int position, StatItemBase entity) {
        // A null entity, or a type code not listed below, does nothing. Each listed code opens its
        // own detail fragment.
        if (entity != null) {
            switch (entity.getStatType()) {
                case 5:
                    navigateToFragment(GoalkeeperStatDetailConcededFragment.class.getName());
                    break;
                case 13:
                    navigateToFragment(GoalKeeperStatDetailSavesFragment.class.getName());
                    break;
                case 16:
                    navigateToFragment(GoalKeeperStatDetailShutoutFragment.class.getName());
                    break;
                case 18:
                    navigateToFragment(GoalkeeperStatDetailPenaltyFragment.class.getName());
                    break;
                case 7:
                    navigateToFragment(GoalKeeperStatDetailPassFragment.class.getName());
                    break;
                case 17:
                    navigateToFragment(GoalkeeperStatDetailClaimFragment.class.getName());
                    break;
                default:
                    break;
            }

        }
    }

    private void navigateToFragment(String fragmentName){
        // The fragment is built from its class name. If it is a PlayerBaseFragment, it receives
        // this player's id, names and icon before it is shown.
        Fragment fragment = Fragment.instantiate(getContext(), fragmentName);
        if(fragment instanceof PlayerBaseFragment){
            ((PlayerBaseFragment)fragment).setPlayerInfo(mPlayerId,mPlayerName,mPlayerNameZh,mPlayerIcon);
        }
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        // The first two animations play when this fragment is pushed, and the last two play when
        // the back stack pops it.
        trans.setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
        );
        // This fragment is hidden rather than removed, so its views and loaded rows stay intact.
        // Popping the back-stack entry named after the class reverses both the hide and the add.
        trans.hide(GoalkeeperStatFragment.this).add(R.id.fragment_container, fragment);
        fragment.setUserVisibleHint(true);
        trans.addToBackStack(fragmentName);
        trans.commit();
    }
}
