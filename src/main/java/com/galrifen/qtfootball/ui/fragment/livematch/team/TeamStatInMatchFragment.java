/*
 * Shows a team's in-match statistics as a two-column list and opens a detail fragment when a
 * tapped item has a nonzero value. initViewsAndEvents reads the game id from CurrentMatchData,
 * builds the list adapter and creates the presenter. onFirstUserVisible then fills the team header
 * and, when online, triggers onRefresh after a delay. onRefresh asks the presenter for data by
 * game id and team id. The presenter answers through refreshListData, which stops the spinner and
 * replaces the adapter contents. Taps go through navigationItem to navigateToFragment, which hides
 * this page and adds the detail page on the back stack.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.team;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.galrifen.qtfootball.bean.player.StatItemBase;
import com.galrifen.qtfootball.bean.team.ResponseTeamStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.StatListPresenter;
import com.galrifen.qtfootball.presenter.impl.team.TeamStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.ui.widget.PLALoadMoreListView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.TeamStatListView;

/**
 * This is the fragment page of the team information in match
 */
public class TeamStatInMatchFragment extends TeamBaseFragment implements TeamStatListView<StatItemBase>, PullRefreshLayout.OnRefreshListener {

    @Bind(R.id.team_in_match_statlist)
    PLALoadMoreListView mListView;
    @Bind(R.id.team_in_match_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.image_team_avtar)
    ImageView mTeamImage;
    @Bind(R.id.txt_teamname)
    TextView mTxtName;

    /**
     * Created in initViewsAndEvents; until then onRefresh does nothing, because it checks this
     * field for null.
     */
    private StatListPresenter mTeamStatListPresenter = null;
    private ListViewDataAdapter<StatItemBase> mListViewAdapter = null;
    private int mGameId;

    @Override
    protected void onFirstUserVisible() {
        mTxtName.setText(mTeamNameZh);
        GlideUtils.loadImageWithPlaceholder(mContext, mTeamIcon, mTeamImage);

        if (NetUtils.isNetworkConnected(mContext)) {
            //请求网络数据
            if (mSwipeRefreshLayout != null) {
                // The first load runs 500 ms after the page first becomes visible, posted through
                // the refresh layout so it runs on the UI thread; it is skipped if the layout is
                // not bound.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                }, 500);
            }

        } else {
            // When offline, no request is made; the retry click restores the normal view and then
            // performs the same refresh as the online path.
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
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // The match id is stored as a string; a value that is not a plain integer makes parseInt
        // throw and stops view setup, and CurrentMatchData must already hold a match entity.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());

        mListViewAdapter =  new ListViewDataAdapter<>(new ViewHolderCreator<StatItemBase>() {
            @Override
            public ViewHolderBase<StatItemBase> createViewHolder(int position) {
                return new ViewHolderBase<StatItemBase>() {


                    TextView mStatName;
                    TextView mStatValue;


                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        // Inflated without a parent, so the root layout parameters of the item
                        // layout are not applied from a container.
                        View convertView = layoutInflater.inflate(R.layout.list_item_playerstat_in_match, null);
                        mStatName = ButterKnife.findById(convertView, R.id.txtStatName);
                        mStatValue = ButterKnife.findById(convertView, R.id.txtStatValue);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, StatItemBase itemData) {


                        mStatName.setText(itemData.getStatName());
                        // Decimal strings are truncated toward zero rather than rounded, for
                        // example "45.7" gives 45 and "12" gives 12; a non-numeric value throws.
                        int value = 0;
                        if(itemData.getStatValue().contains(".")) {
                            value = (int) Float.parseFloat(itemData.getStatValue());
                        } else {
                            value = Integer.parseInt(itemData.getStatValue());
                        }
                        // Only type 2 gets a percent sign, so 45 shows as "45%" for that type and
                        // as "45" for any other type.
                        if(itemData.getStatType() == 2) { //百分比类型
                            mStatValue.setText(value + "%");
                        } else { //数值类型
                            mStatValue.setText("" + value);
                        }

                    }
                };
            }
        });
        // The whole stat list arrives in one response, so the list never asks for more pages.
        mListView.setCanLoadMore(false);
        mListView.setAdapter(mListViewAdapter);

        mTeamStatListPresenter = new TeamStatPresenterImpl(mContext, this);

        //ListView的单击事件
        mListView.setOnItemClickListener(new PLAAdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(PLAAdapterView<?> parent, View view, int position, long id) {

                // The bounds check stops clicks on positions outside the data list, such as header
                // or footer rows, from reaching navigationItem.
                if(position >= 0 && position < mListViewAdapter.getDataList().size()) {
                    navigationItem(position, mListViewAdapter.getDataList().get(position));
                }

            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstat_inmatch;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void showLoading(String msg) {
        // Unlike showError, this does not check the layout for null, so it relies on views being
        // bound when the presenter reports loading.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * This is called immediately after the fragment is no longer associated with its activity.  Any
     * state that is associated with the fragment will be reset.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showError(String msg) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {

        if (mTeamStatListPresenter != null) {
            // The request always uses the refresh event code, with the game id read in
            // initViewsAndEvents and the team id from the base fragment.
            mTeamStatListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mTeamId, false);
        }
    }

    @Override
    public void refreshListData(ResponseTeamStatEntity<StatItemBase> responseListEntity) {

        // The spinner is stopped before the response is checked, so it also stops when the
        // response is empty.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // A null or empty stat list leaves the previously shown items in place instead of clearing
        // them.
        if(responseListEntity != null && responseListEntity.getStatList() != null && !responseListEntity.getStatList().isEmpty()) {

            if (mListViewAdapter != null) {
                // The data is replaced first, then the list height is sized for two columns from
                // the new children, and only then is the adapter notified.
                mListViewAdapter.getDataList().clear();
                mListViewAdapter.getDataList().addAll(responseListEntity.getStatList());

                //设置为两列
                ViewUtil.setPLAListViewHeightBasedOnChildren(mListView, 2);
                mListViewAdapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void navigateToNewsDetail(int position, StatItemBase entity) {

    }

    private void navigateToFragment(String fragmentName) {
        // Instantiates the detail page by class name, so every target fragment needs a public
        // no-argument constructor.
        Fragment fragment = Fragment.instantiate(getContext(), fragmentName);

        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // The first pair animates this transaction; the second pair plays when the back stack
        // entry is popped.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        // Only TeamBaseFragment subclasses receive this page's team id, names and icon.
        if(fragment instanceof TeamBaseFragment) {
            ((TeamBaseFragment)fragment).setTeamInfo(mTeamId, mTeamName, mTeamNameZh, mTeamIcon);
        }

        // This page is hidden rather than replaced, so its views and list data are still there
        // when the back stack entry named after the target class is popped.
        fragmentTransaction.hide(this).add(R.id.fragment_container, fragment);
        fragmentTransaction.addToBackStack(fragmentName);
        // Marks the new page as visible before the commit, which drives the base fragment's
        // visibility callbacks for it.
        fragment.setUserVisibleHint(true);
        fragmentTransaction.commit();
    }

    /**
     * Parses the value the same way showData does; any value that truncates to zero, for example
     * "0.4", is logged and opens nothing.
     */
    private void navigationItem(int position, StatItemBase entity) {
        //如果选择的item为0，不跳转
        int value = 0;
        if(entity.getStatValue().contains(".")) {
            value = (int) Float.parseFloat(entity.getStatValue());
        } else {
            value = Integer.parseInt(entity.getStatValue());
        }

        if(0 == value) {
            logger.i("Team Stat In Match Position ==" + position + " == 0");
            return;
        }

        // Detail pages are chosen by list position rather than by item content, so the mapping
        // assumes the stats arrive in this fixed order; position 2 and positions from 12 upward
        // open nothing.
        if(position == 0) { //Possession
            navigateToFragment(TeamStatInMatchPossessionFragment.class.getName());
        } else if(position == 1) { //Goals
            navigateToFragment(TeamStatInMatchGoalsFragment.class.getName());
        } else if(position == 2) {
            // no detail page for this item
        } else if(position == 3) { //Shot
            navigateToFragment(TeamStatInMatchShotFragment.class.getName());
        } else if(position == 4) { //Pass
            navigateToFragment(TeamStatInMatchPassFragment.class.getName());
        } else if(position == 5) { //Cross
            navigateToFragment(TeamStatInMatchCrossFragment.class.getName());
        } else if(position == 6) { //Dribbling
            navigateToFragment(TeamStatInMatchDribblingFragment.class.getName());
        } else if(position == 7) { //Rescues
            navigateToFragment(TeamStatInMatchRescueFragment.class.getName());
        } else if(position == 8) { //Header
            navigateToFragment(TeamStatInMatchHeaderFragment.class.getName());
        } else if(position == 9) { //Tackles
            navigateToFragment(TeamStatInMatchTacklesFragment.class.getName());
        } else if(position == 10) { //Saves
            navigateToFragment(TeamStatInMatchSavesFragment.class.getName());
        } else if(position == 11) { //Fouls
            navigateToFragment(TeamStatInMatchFoulsFragment.class.getName());
        }
    }
}
