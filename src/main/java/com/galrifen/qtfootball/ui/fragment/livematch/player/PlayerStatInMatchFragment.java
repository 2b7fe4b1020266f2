/*
 * Lists one player's statistics for the current match and opens a detail page for a tapped
 * statistic. initViewsAndEvents builds the list adapter, the presenter and the listeners.
 * onFirstUserVisible fills the header and starts the first load, and refreshListData swaps the
 * adapter's rows. A tap converts the stat value to an int; when it is at least one, the stat type
 * picks a detail fragment, which navigateToFragment adds over this one with the same player
 * information. showLoading starts the pull layout's spinner, and refreshListData and showError
 * stop it.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.player;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.pla.PLAAdapterView;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.player.ResponsePlayerStatEntity;
import com.galrifen.qtfootball.bean.player.StatItemBase;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.StatListPresenter;
import com.galrifen.qtfootball.presenter.impl.player.PlayerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.ui.widget.PLALoadMoreListView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PlayerStatListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerStatInMatchFragment extends PlayerBaseFragment implements PlayerStatListView<StatItemBase>,
        PullRefreshLayout.OnRefreshListener {

    /**
     * Created in initViewsAndEvents; onRefresh calls it without a null check, so a refresh must
     * not run before the views are set up.
     */
    private StatListPresenter mPlayerStatListPresenter = null;

    /**
     * Its data list backs the rows and is also used to resolve a tapped position to its stat.
     */
    private ListViewDataAdapter<StatItemBase> mListViewAdapter = null;

    @Bind(R.id.txt_player_name)
    TextView mTxtName;

    @Bind(R.id.image_player_avtar)
    CircleImageView mPlayerImage;

    @Bind(R.id.player_in_match_statlist)
    PLALoadMoreListView mListView;

    @Bind(R.id.player_in_match_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;

    /**
     * Parsed from the current match's game id in initViewsAndEvents and sent with every list
     * request.
     */
    private int mGameId;

    @Override
    protected void onFirstUserVisible() {
        // The header is filled here rather than during view setup, so it uses the player info
        // present when the page first becomes visible.
        GlideUtils.loadImageWithPlaceholder(mContext, mPlayerIcon, mPlayerImage);
        mTxtName.setText(mPlayerNameZh);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (mSwipeRefreshLayout != null) {
                // With a network, the first load runs 500 ms later on the layout's message queue;
                // if the layout is not bound, no load is scheduled at all.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                }, 500);
            }
        } else {
            // Offline, the base class shows its network error state, and a click on it calls
            // onRefresh directly without checking the network again.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // Throws NumberFormatException if the match's game id string is not an integer.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());
        mListViewAdapter = new ListViewDataAdapter<StatItemBase>(new ViewHolderCreator<StatItemBase>() {
            @Override
            public ViewHolderBase<StatItemBase> createViewHolder(int position) {
                return new ViewHolderBase<StatItemBase>() {
                    // These references belong to one holder, so each row keeps its own pair, found
                    // once in createView and reused by showData.
                    TextView mStatName;
                    TextView mStatValue;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int mType) {
                        // Inflating with a null parent means the layout parameters declared on the
                        // row's root in the XML are not applied.
                        View convertView = layoutInflater.inflate(R.layout.list_item_playerstat_in_match, null);

                        mStatName = ButterKnife.findById(convertView, R.id.txtStatName);
                        mStatValue = ButterKnife.findById(convertView, R.id.txtStatValue);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, StatItemBase itemData) {
                        mStatName.setText(itemData.getStatName());

                        // A value containing a dot is parsed as a float and truncated toward zero,
                        // otherwise it is parsed as an int: "2.75" shows 2 and "3" shows 3. A
                        // value that is neither, such as an empty string, throws
                        // NumberFormatException.
                        int value = 0;
                        if (itemData.getStatValue().contains(".")) {
                            value = (int) Float.parseFloat(itemData.getStatValue());
                        } else {
                            value = Integer.parseInt(itemData.getStatValue());
                        }
                        mStatValue.setText(value + "");
                    }
                };
            }
        });

        // Load-more is switched off, so the list only changes when a refresh replaces its rows.
        mListView.setCanLoadMore(false);
        mListView.setAdapter(mListViewAdapter);

        mPlayerStatListPresenter = new PlayerStatPresenterImpl(mContext, this);
        mListView.setOnItemClickListener(new PLAAdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(PLAAdapterView<?> parent, View view, int position, long id) {
                // Positions outside the current data list are ignored, so a tap never indexes past
                // the rows.
                if (position < 0 || position >= mListViewAdapter.getDataList().size()) {
                    return;
                }
                StatItemBase entity = mListViewAdapter.getDataList().get(position);
                navigateToNewsDetail(position, entity);
            }
        });
        // Pulling the layout calls onRefresh, which reloads the whole list.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstat_inmatch;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void showLoading(String msg) {
        // Only turns on the spinner; there is no null check, so the views must still be bound when
        // the presenter calls this.
        mSwipeRefreshLayout.setRefreshing(true);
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
    public void showError(String msg) {
        // Only stops the spinner; the message is not displayed, and the rows already shown stay.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Requests the list for the stored game and player ids with the refresh event, not an
        // append.
        mPlayerStatListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mPlayerId, false);
    }

    @Override
    public void refreshListData(ResponsePlayerStatEntity<StatItemBase> responseListEntity) {
        // Stopped before the empty check, so an empty or null response still ends the refresh
        // gesture.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // An empty or missing list returns early and leaves the previous rows on screen.
        if (responseListEntity == null || responseListEntity.getStatList() == null || responseListEntity.getStatList().isEmpty()) {
            return;
        }
        if (mListViewAdapter != null) {
            // Rows are replaced rather than appended, so repeated refreshes never duplicate
            // entries.
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(responseListEntity.getStatList());
            // The list's height is adjusted after the new rows are in the data list and before the
            // adapter is notified.
            ViewUtil.setPLAListViewHeightBasedOnChildren(mListView, 2);
            mListViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void navigateToNewsDetail(int position, StatItemBase entity) {
        // Uses the same conversion as the row display, so the shown number and this check agree:
        // "0.9" shows 0 and opens nothing.
        int value = 0;
        if (entity.getStatValue().contains(".")) {
            value = (int) Float.parseFloat(entity.getStatValue());
        } else {
            value = Integer.parseInt(entity.getStatValue());
        }

        // Only open the detail page when the stat has at least one occurrence
        if (value >= 1) {
            // Each stat type leads to one detail fragment class; types 12 and 23 share the tackles
            // page, and a type with no branch leaves the user on this list.
            if (entity.getStatType() == 3) {
                navigateToFragment(PlayerStatInMatchGoalsFragment.class.getName());
            } else if (entity.getStatType() == 4) {
                navigateToFragment(PlayerStatInMatchAssistFragment.class.getName());
            } else if (entity.getStatType() == 6) {
                navigateToFragment(PlayerStatInMatchShotFragment.class.getName());
            } else if (entity.getStatType() == 7) {
                navigateToFragment(PlayerStatInMatchPassFragment.class.getName());
            } else if (entity.getStatType() == 8) {
                navigateToFragment(PlayerStatInMatchCrossFragment.class.getName());
            } else if (entity.getStatType() == 9) {
                navigateToFragment(PlayerStatInMatchDribblingFragment.class.getName());
            } else if (entity.getStatType() == 10) {
                navigateToFragment(PlayerStatInMatchRescueFragment.class.getName());
            } else if (entity.getStatType() == 11) {
                navigateToFragment(PlayerStatInMatchHeaderFragment.class.getName());
            } else if (entity.getStatType() == 12 || entity.getStatType() == 23) {
                navigateToFragment(PlayerStatInMatchTacklesFragment.class.getName());
            } else if (entity.getStatType() == 14) {
                navigateToFragment(PlayerStatInMatchFoulsFragment.class.getName());
            } else if (entity.getStatType() == 22) {
                navigateToFragment(PlayerStatInMatchInterceptionsFragment.class.getName());
            } else if (entity.getStatType() == 15) {
            } else if (entity.getStatType() == 25) {
            }
        }
    }

    private void navigateToFragment(String clazz) {
        // Fragment.instantiate creates the class by name through its no-argument constructor.
        Fragment fragment = Fragment.instantiate(getContext(), clazz);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The first two animations play when the detail page is added, and the last two when the
        // back stack pops this transaction.
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Player info is handed over before commit, so the detail page has the player id it sends
        // with its own request, as the fouls page does in onRefresh.
        if (fragment instanceof PlayerBaseFragment) {
            ((PlayerBaseFragment) fragment).setPlayerInfo(mPlayerId, mPlayerName, mPlayerNameZh, mPlayerIcon);
        }
        // This list is hidden rather than removed, so its rows survive, and the back stack entry
        // named after the class lets Back undo both the hide and the add.
        transaction.hide(this).add(R.id.fragment_container, fragment);
        transaction.addToBackStack(clazz);
        fragment.setUserVisibleHint(true);
        transaction.commit();
    }

}
