/*
 * Shows one team's statistics as a pull-to-refresh list, and lets the user follow or unfollow the
 * team or open a comparison screen. A presenter created on first visibility loads the data and
 * delivers it to refreshListData, which merges two stat entries before showing them. Tapping a row
 * with a positive value hands it to the presenter, and navigateToNewsDetail then picks a detail
 * fragment by row position. Detail fragments are cached by class name, added over this one on the
 * back stack, and tracked in mContent so onBack can pop them. The followed-team list is read from
 * and written back to a Paper store.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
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
import com.galrifen.qtfootball.bean.TeamSimpleInfoEntity;
import com.galrifen.qtfootball.bean.player.StatItemBase;
import com.galrifen.qtfootball.bean.team.ResponseTeamStatEntity;
import com.galrifen.qtfootball.presenter.StatListPresenter;
import com.galrifen.qtfootball.presenter.impl.team.TeamStatPresenterImpl;
import com.galrifen.qtfootball.ui.activity.TeamCompareActivity;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.ui.widget.PLALoadMoreListView;
import com.galrifen.qtfootball.utils.StringUtils;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.TeamStatListView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the presenter's list-view callback and the swipe layout's refresh listener. The
 * four bound fields are filled by the generated binder and set to null on unbind.
 */
@SuppressWarnings("deprecation")
public class TeamStatFragment extends TeamBaseFragment implements TeamStatListView<StatItemBase>, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.team_stat_swip_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.txt_compare)
    TextView mCompare;
    @Bind(R.id.txt_attention)
    TextView mAttention;
    @Bind(R.id.team_statlist)
    PLALoadMoreListView mListView;

    /**
     * Created in onFirstUserVisible, not in initViewsAndEvents, so loading waits until the page is
     * first shown. onRefresh and the row click both call into it.
     */
    private StatListPresenter mTeamStatListPresenter = null;
    private ListViewDataAdapter<StatItemBase> mListViewAdapter = null;

    /**
     * Cache of detail fragments keyed by class name, so reopening the same stat reuses the earlier
     * instance instead of instantiating a new one.
     */
    private Map<String, Fragment> mMapDetail = new HashMap<String, Fragment>();
    /**
     * The fragment currently on top: either this fragment or the last detail fragment added by
     * navigateToFragment. onBack compares its class to decide whether there is a detail page to
     * pop.
     */
    private Fragment mContent;

    /**
     * Followed teams as stored in the Paper book "Attention" under the key "Team". The attention
     * button edits this list in memory and writes it back whole.
     */
    List<TeamSimpleInfoEntity> teamList = null;

    public TeamStatFragment() {
    }

    @Override
    protected void onFirstUserVisible() {

        mTeamStatListPresenter = new TeamStatPresenterImpl(mContext, this);

        // When online, the first load is posted 500 ms later on the swipe layout, and only if that
        // layout is bound. When offline, an error view is shown instead; its click calls restore
        // and then loads directly.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTeamStatListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mTeamId, false);
                    }
                }, 500L);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restore();
                    mTeamStatListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mTeamId, false);
                }
            });
        }
    }

    @Override
    public void onClickRefresh() {
        // The base class's refresh request goes through the same path as a pull-to-refresh.
        onRefresh();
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
        mContent = this;
        // Paper is initialised with the context here, before any book below is read or written.
        Paper.init(mContext);

        if (Paper.book("Attention").exist("Team")) {
            teamList = Paper.book("Attention").read("Team");
        }
        // A missing key or a stored null leaves an empty list, so the loops and add calls that
        // follow need no null checks.
        if (teamList == null)
            teamList = new ArrayList<>();

        // Team ids are compared ignoring case, so a stored "ab12" matches an mTeamId of "AB12". If
        // the team is already in the list, the button starts in the pressed state.
        boolean canAttention = true;
        for (TeamSimpleInfoEntity entity : teamList) {
            if (entity.getTeamId().compareToIgnoreCase(mTeamId) == 0) {
                canAttention = false;
            }
        }

        if (!canAttention)
            mAttention.setPressed(true);

        // Each row shows the stat name and a main value. Only stat type 15 also shows a second
        // value, taken from statPara1.
        mListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<StatItemBase>() {
            @Override
            public ViewHolderBase<StatItemBase> createViewHolder(int position) {
                return new ViewHolderBase<StatItemBase>() {

                    TextView mStatName, mStatValue, mStatValue2;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        final View convertView = layoutInflater.inflate(R.layout.list_item_playerstat_in_match, null);
                        mStatName = ButterKnife.findById(convertView, R.id.txtStatName);
                        mStatValue = ButterKnife.findById(convertView, R.id.txtStatValue);
                        mStatValue2 = ButterKnife.findById(convertView, R.id.txtStatValue2);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, StatItemBase itemData) {
                        mStatName.setText(itemData.getStatName());
                        float value = 0f;
                        // An empty value is replaced with "0.0" on the item itself, so both the
                        // parse below and later row clicks see a number.
                        if (StringUtils.isEmpty(itemData.getStatValue())) {
                            logger.e(itemData.getStatName() + "StatValue == null");
                            itemData.setStatValue("0.0");
                        }
                        value = Float.parseFloat(itemData.getStatValue());

                        // Type 2 prints as a percentage with one decimal; every other type prints
                        // as a whole number truncated toward zero. For example, "63.46" gives
                        // "63.5%" for type 2 and "63" otherwise.
                        if (itemData.getStatType() == 2)
                            mStatValue.setText(String.format("%.1f", value) + "%");
                        else
                            mStatValue.setText("" + (int) value);

                        // Visibility is set in both branches, so each row's second column depends
                        // only on its own item. For type 15, statPara1 is filled by
                        // refreshListData from the type-25 item.
                        if (itemData.getStatType() == 15) {
                            mStatValue2.setVisibility(View.VISIBLE);
                            value = Float.parseFloat(itemData.getStatPara1());
                            mStatValue2.setText("" + (int) value);
                        } else
                            mStatValue2.setVisibility(View.GONE);
                    }
                };
            }
        });

        // All stats arrive in one response, so load-more is switched off.
        mListView.setCanLoadMore(false);
        mListView.setAdapter(mListViewAdapter);
        mListView.setOnItemClickListener(new PLAAdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(PLAAdapterView<?> parent, View view, int position, long id) {
                // Only positions inside the current data, with a value that parses above zero, are
                // passed to the presenter. A zero stat opens no detail page.
                if (position >= 0 && position < mListViewAdapter.getDataList().size()) {
                    if (Float.parseFloat(mListViewAdapter.getDataList().get(position).getStatValue()) > 0)
                        mTeamStatListPresenter.onItemClickListener(position, mListViewAdapter.getDataList().get(position));
                }
            }
        });

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1)
                , getResources().getColor(R.color.gplus_color_2)
                , getResources().getColor(R.color.gplus_color_3)
                , getResources().getColor(R.color.gplus_color_4));

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the entry matching mTeamId; if several match, the last one wins. A match
                // is removed, otherwise a new entry built from the team fields is appended. Either
                // way, the pressed state is updated 200 ms later and the whole list is then
                // persisted.
                boolean canAttention = true;
                TeamSimpleInfoEntity attentionEntity = null;
                for (TeamSimpleInfoEntity entity : teamList) {
                    if (entity.getTeamId().compareToIgnoreCase(mTeamId) == 0) {
                        canAttention = false;
                        attentionEntity = entity;
                    }
                }

                // 取消收藏
                if (!canAttention) {
                    showToast("取消关注.");
                    teamList.remove(attentionEntity);

                    mAttention.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAttention.setPressed(false);
                        }
                    }, 200);

                } else {
                    TeamSimpleInfoEntity attentionEntity1 = new TeamSimpleInfoEntity();
                    attentionEntity1.setTeamId(mTeamId);
                    attentionEntity1.setTeamLogo(mTeamIcon);
                    attentionEntity1.setTeamName(mTeamName);
                    attentionEntity1.setTeamNameZh(mTeamNameZh);

                    teamList.add(attentionEntity1);
                    showToast("关注成功.");
                    mAttention.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAttention.setPressed(true);
                        }
                    }, 200);
                }

                // Runs after both branches, so the store matches teamList after every tap.
                Paper.book("Attention").write("Team", teamList);

            }
        });

        mCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a parcelable team summary from the same four fields and passes it under
                // "TeamInfo" to TeamCompareActivity.
                Bundle extra = new Bundle();

                TeamSimpleInfoEntity info = new TeamSimpleInfoEntity();
                info.setTeamId(mTeamId);
                info.setTeamLogo(mTeamIcon);
                info.setTeamName(mTeamName);
                info.setTeamNameZh(mTeamNameZh);

                extra.putParcelable("TeamInfo", info);

                readyGo(TeamCompareActivity.class, extra);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void hideLoading() {
        // The swipe layout field is null after unbind, so loading callbacks that arrive after that
        // change nothing.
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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstat;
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
    public void onRefresh() {
        // Sends the same request as the first load, for the current mTeamId.
        mTeamStatListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mTeamId, false);
    }

    @Override
    public void refreshListData(ResponseTeamStatEntity<StatItemBase> responseListEntity) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The spinner is always stopped first. The rows are replaced only when the response holds
        // a non-empty list and the adapter exists; otherwise the rows already shown stay.
        if (responseListEntity != null
                && responseListEntity.getStatList() != null
                && !responseListEntity.getStatList().isEmpty()
                && mListViewAdapter != null) {
            mListViewAdapter.getDataList().clear();

            // statList is the response's own list, so removing the type-25 item below also keeps
            // it out of the addAll further down.
            StatItemBase yellowRedCard = null;

            List<StatItemBase> statList = responseListEntity.getStatList();

            // The first type-15 item is renamed to the combined card label and becomes the row
            // that shows two values.
            for( StatItemBase s : statList){
                if( s.getStatType() == 15){
                    yellowRedCard = s;
                    yellowRedCard.setStatName("红黄牌");
                    break;
                }
            }

            StatItemBase redCard = null;

            // Merge the red card count into the yellow/red card item
            for( StatItemBase s : statList){
                // The first type-25 item's value is copied into that row's statPara1, and the item
                // itself is then removed. For example, type 15 with "40" and type 25 with "3"
                // leave one card row showing 40 and 3.
                if( s.getStatType() == 25){
                    redCard = s;
                    if (yellowRedCard != null)
                        yellowRedCard.setStatPara1(s.getStatValue());
                    break;
                }
            }

            statList.remove(redCard);

            mListViewAdapter.getDataList().addAll(responseListEntity.getStatList());
            mListViewAdapter.notifyDataSetChanged();

            // The list's height is recomputed from its child rows after the adapter is notified,
            // since the number of rows can change with each response.
            ViewUtil.setPLAListViewHeightBasedOnChildren(mListView, 2);
        }
    }

    @Override
    public void navigateToNewsDetail(int position, StatItemBase entity) {

        // Row position alone picks the detail page, so this chain depends on the rows arriving in
        // this fixed order. Positions above 13 open nothing.
        if (position == 0)
            navigateToFragment(TeamStatDetailPointsFragment.class.getName());

        else if (position == 1)
            navigateToFragment(TeamStatDetailPossessionFragment.class.getName());

        else if (position == 2)
            navigateToFragment(TeamStatDetailGoalFragment.class.getName());

        else if (position == 3)
            navigateToFragment(TeamStatDetailFumbleFragment.class.getName());

        else if (position == 4)
            navigateToFragment(TeamStatDetailShotFragment.class.getName());

        else if (position == 5)
            navigateToFragment(TeamStatDetailPassFragment.class.getName());

        else if (position == 6)
            navigateToFragment(TeamStatDetailCrossFragment.class.getName());

        else if (position == 7)
            navigateToFragment(TeamStatDetailDribblingFragment.class.getName());

        else if (position == 8)
            navigateToFragment(TeamStatDetailRescueFragment.class.getName());

        else if (position == 9)
            navigateToFragment(TeamStatDetailHeaderFragment.class.getName());

        else if (position == 10)
            navigateToFragment(TeamStatDetailTacklingFragment.class.getName());

        else if (position == 11)
            navigateToFragment(TeamStatDetailSaveFragment.class.getName());

        else if (position == 12)
            navigateToFragment(TeamStatDetailFoulFragment.class.getName());

        else if (position == 13)
            navigateToFragment(TeamStatDetailCardFragment.class.getName());

    }

    private void navigateToFragment(String fragmentName) {
        // Reuses the cached instance for this class name, or creates one and caches it. Team info
        // is pushed on every visit, so a reused fragment also gets the current values.
        Fragment fragment = mMapDetail.get(fragmentName);
        if (fragment == null) {
            fragment = Fragment.instantiate(getContext(), fragmentName);
            mMapDetail.put(fragmentName, fragment);
        }
        if (fragment instanceof TeamBaseFragment)
            ((TeamBaseFragment) fragment).setTeamInfo(mTeamId, mTeamName, mTeamNameZh, mTeamIcon);

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // This fragment is hidden rather than removed. The detail fragment is added to
        // fragment_container and pushed on the back stack under its class name, which lets onBack
        // pop it.
        ft.hide(this).add(R.id.fragment_container, fragment);
        fragment.setUserVisibleHint(true);
        ft.addToBackStack(fragmentName);
        ft.commit();

        mContent = fragment;
    }

    @Override
    public boolean onBack() {
        boolean useBackStack = false;
        // Acts only when a detail page is on top: it calls recovery on that page, pops it
        // immediately so this fragment shows again, resets mContent and returns true. Returning
        // false leaves the back press to the caller.
        if (mContent.getClass().getName().compareToIgnoreCase(getClass().getName()) != 0) {
            ((TeamBaseFragment) mContent).recovery();
            getFragmentManager().popBackStackImmediate();
            mContent = this;
            useBackStack = true;
        }
        return useBackStack;
    }
}
