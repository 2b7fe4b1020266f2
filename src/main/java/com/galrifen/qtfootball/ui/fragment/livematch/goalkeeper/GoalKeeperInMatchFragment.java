/*
 * Shows a goalkeeper's in-match stats as a list and opens a detail screen for a tapped row.
 * initViewsAndEvents builds the row adapter and the PlayerStatPresenterImpl. onFirstUserVisible
 * asks that presenter for page 1 of the player's stats, and the presenter reports back through
 * showLoading, showError or refreshListData. Tapping a row hands a detail fragment to
 * navigateToFragment, which puts it in the shared container. Both load paths call the presenter
 * without a null check, so it must exist before either one runs.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.goalkeeper;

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
import com.galrifen.qtfootball.presenter.StatListPresenter;
import com.galrifen.qtfootball.presenter.impl.player.PlayerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.player.PlayerStatInMatchAssistFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.player.PlayerStatInMatchCrossFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.player.PlayerStatInMatchGoalsFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.player.PlayerStatInMatchPassFragment;
import com.galrifen.qtfootball.ui.fragment.livematch.player.PlayerStatInMatchShotFragment;
import com.galrifen.qtfootball.ui.widget.PLALoadMoreListView;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PlayerStatListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoalKeeperInMatchFragment extends PlayerBaseFragment
        implements PlayerStatListView<StatItemBase>, PullRefreshLayout.OnRefreshListener {

    @Bind(R.id.player_in_match_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.image_player_avtar)
    CircleImageView mPlayerImage;
    @Bind(R.id.player_in_match_statlist)
    PLALoadMoreListView mListView;

    /**
     * Set in initViewsAndEvents and null until then; both load paths in onFirstUserVisible
     * dereference it.
     */
    private StatListPresenter mPlayerStatListPresenter = null;
    /**
     * Holds the rows that the list view shows; refreshListData replaces the contents of its data
     * list.
     */
    private ListViewDataAdapter<StatItemBase> mListViewAdapter = null;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstat_inmatch;
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void onFirstUserVisible() {
        // With a network, the first load is posted to the refresh layout with a 500 ms delay. If
        // that layout is not bound, nothing loads. Without a network, an error view is shown, and
        // clicking it restores the content and repeats the same load.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Requests page 1 as a refresh event for mPlayerId, which is inherited
                        // from PlayerBaseFragment.
                        mPlayerStatListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 1, mPlayerId, false);
                    }
                }, 500);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This retry makes exactly the same request as the connected branch.
                    restore();
                    mPlayerStatListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 1, mPlayerId, false);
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
    protected void initViewsAndEvents() {
        mListViewAdapter = new ListViewDataAdapter<StatItemBase>(new ViewHolderCreator<StatItemBase>() {
            @Override
            public ViewHolderBase<StatItemBase> createViewHolder(int position) {

                return new ViewHolderBase<StatItemBase>() {
                    TextView mStatName;
                    TextView mStatValue;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int position) {
                        View convertView = layoutInflater
                                .inflate(R.layout.list_item_playerstat_in_match, null);
                        mStatName = ButterKnife.findById(convertView, R.id.txtStatName);
                        mStatValue = ButterKnife.findById(convertView, R.id.txtStatValue);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, StatItemBase itemData) {
                        mStatName.setText(itemData.getStatName());
                        // Prefixing "" turns the value into a String, so a number is shown as text
                        // and is not passed to setText(int), which reads its argument as a
                        // resource id.
                        mStatValue.setText("" + itemData.getStatValue());
                    }
                };
            }
        });
        // Only page 1 is ever requested here, so load-more is switched off.
        mListView.setCanLoadMore(false);
        mListView.setAdapter(mListViewAdapter);

        //Presenter
        mPlayerStatListPresenter = new PlayerStatPresenterImpl(mContext, this);
        mListView.setOnItemClickListener(new PLAAdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(PLAAdapterView<?> parent, View view, int position, long id) {
                // Rows 0 to 4 open goals, assists, shots, passes and crosses, in that order, and
                // any later row does nothing. The mapping uses position only, so it depends on the
                // order of the list the presenter delivers.
                if (position == 0) {
                    navigateToFragment(PlayerStatInMatchGoalsFragment.class.getName());
                } else if (position == 1) {
                    navigateToFragment(PlayerStatInMatchAssistFragment.class.getName());
                } else if (position == 2) {
                    navigateToFragment(PlayerStatInMatchShotFragment.class.getName());
                } else if (position == 3) {
                    navigateToFragment(PlayerStatInMatchPassFragment.class.getName());
                } else if (position == 4) {
                    navigateToFragment(PlayerStatInMatchCrossFragment.class.getName());
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    public void showLoading(String message) {
        // The message is ignored; only the spinner signals loading.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showError(String message) {
        // Stops the spinner only; rows already shown stay, and the message is not displayed.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void refreshListData(ResponsePlayerStatEntity<StatItemBase> responseListEntity) {
        // The spinner stops on every response, including one that changes no rows.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // A null or empty stat list, or an adapter that is not yet built, leaves the previous rows
        // on screen.
        if (responseListEntity != null && responseListEntity.getStatList() != null &&
                !responseListEntity.getStatList().isEmpty()
                && mListViewAdapter != null) {
            // clear followed by addAll replaces the rows inside the adapter's own list object.
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(responseListEntity.getStatList());
            // The list is resized from its children before the adapter is notified of the new
            // data.
            ViewUtil.setPLAListViewHeightBasedOnChildren(mListView, 2);
            mListViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void navigateToNewsDetail(int position, StatItemBase entity) {

    }

    @Override
    public void onRefresh() {

    }

    private void navigateToFragment(String fragmentName) {
        // Fragment.instantiate builds the target from its class name, which requires a public
        // no-argument constructor.
        Fragment f = Fragment.instantiate(getContext(), fragmentName);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // The first pair animates the forward swap, and the second pair plays when the back stack
        // pops.
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // This fragment is hidden, not removed, so its views and loaded rows survive. Going back
        // pops the entry named after the target class, which undoes both the hide and the add.
        ft.hide(this);
        ft.add(R.id.fragment_container, f);
        ft.addToBackStack(fragmentName);
        // commit queues the transaction; it runs later on the main thread, not during this call.
        ft.commit();
    }
}
