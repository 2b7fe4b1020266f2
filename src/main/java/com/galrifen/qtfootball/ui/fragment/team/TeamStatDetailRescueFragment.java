/*
 * Shows a team's clearance statistic: a total/average value, a rank and a ranked player list. The
 * first time the fragment becomes visible, onClickRefresh creates the presenter if needed and asks
 * it to load data. The presenter answers through refreshListData, which fills the value and rank
 * views and swaps the list rows. initList must run in initViewsAndEvents before any data arrives,
 * because refreshListData writes into the adapter it builds. The list stays hidden until a
 * non-empty player list comes back.
 */
package com.galrifen.qtfootball.ui.fragment.team;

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
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.BaseRankEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamRescueStatInfoEntity;
import com.galrifen.qtfootball.presenter.impl.team.TeamPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PerStatView;

import me.grantland.widget.AutofitTextView;

/**
 * @description: 球队统计详情 解围
 */

public class TeamStatDetailRescueFragment extends TeamBaseFragment implements PerStatView<TeamRescueStatInfoEntity> {

    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;

    @Bind(R.id.txt_value1)
    AutofitTextView mValue;

    @Bind(R.id.txt_rank1)
    TextView mRank;

    @Bind(R.id.rescue_list)
    ListView mRankList;

    /**
     * Holds the row data; refreshListData replaces its data list in place, while the ListView
     * itself is given the MultiItemRowListAdapter that wraps it.
     */
    private ListViewDataAdapter<BaseRankEntity> mListViewAdapter = null; //列表适配器
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null; //列表适配器

    private View mListHeader; //listhead

    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // Created lazily, so repeated refreshes reuse the same presenter.
        if (this.mStatPresent == null) {
            this.mStatPresent = new TeamPerStatPresenterImpl(this.mContext, this);
        }
        // Without a connection no request is sent and the network error text is shown instead. The
        // argument 10 is the one value that differs from the save screen's call, which passes 13.
        if (NetUtils.isNetworkConnected(this.mContext)) {
            this.mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mTeamId, 10, false);
        } else {
            showError(this.mContext.getString(R.string.network_error));
        }
    }

    /**
     * Left empty, so data loads only on first visibility or an explicit refresh, not each time the
     * page is shown again.
     */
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
        initList();
    }

    /**
     * 设置ADAPTERM
     */
    private void initList() {
        mListViewAdapter = new ListViewDataAdapter<BaseRankEntity>(new ViewHolderCreator<BaseRankEntity>() {
            @Override
            public ViewHolderBase<BaseRankEntity> createViewHolder(int position) {
                return new ViewHolderBase<BaseRankEntity>() {

                    TextView mGoalRank;
                    TextView mGoalNumber;
                    TextView mPlayerName;

                    @Override
                    public View createView(LayoutInflater layoutInflater,int type) {
                        View convertView = layoutInflater.inflate(R.layout.list_teamstat_goal_item, null);
                        mGoalRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mGoalNumber = ButterKnife.findById(convertView, R.id.txt_goalnumber);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_playername);
                        return convertView;
                    }

                    // Stripes the rank cell by position: rows 0, 2, 4 get the gray background and
                    // odd rows clear it, which is needed because a reused row view may still carry
                    // gray from an earlier even position. Numbers are joined to an empty string so
                    // setText gets text, not an int that Android would read as a resource id.
                    @Override
                    public void showData(int position, BaseRankEntity itemData) {

                        if (position % 2 == 0) {
                            ViewCompat.setBackground(mGoalRank,getResources().getDrawable(R.color.second_gray));
                        } else {
                            ViewCompat.setBackground(mGoalRank, null);
                        }
                        mGoalRank.setText("" + itemData.getRanking());
                        mGoalNumber.setText("" + itemData.getTotal());
                        mPlayerName.setText(itemData.getPlayer_name_zh());
                    }

                };
            }
        });

        // The header is added before setAdapter, an order that older ListView versions require.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_teamstat_pass, null);
        TextView typeName = (TextView ) mListHeader.findViewById(R.id.txt_typename);
        typeName.setText("解围总数");
        mRankList.addHeaderView(mListHeader);

        mMultiItemRowListAdapter = new MultiItemRowListAdapter(this.mContext, mListViewAdapter, 1, 0);
        mRankList.setAdapter(mMultiItemRowListAdapter);
        // Kept hidden until refreshListData receives at least one player row.
        mRankList.setVisibility(View.GONE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatdetail_rescue;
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


    /**
     * Ignores a null response or null stat block, and the mFramelayout check drops results that
     * arrive after the views were unbound. The value reads total/average; for example, 120 and 3.5
     * give "120/3.5".
     */
    @Override
    public void refreshListData(ResponsePerStatEntity<TeamRescueStatInfoEntity> responseListEntity) {
        if (responseListEntity == null || responseListEntity.getStatData() == null) {
            return;
        }
        TeamRescueStatInfoEntity teamRescueStatInfoEntity = responseListEntity.getStatData();
        if (mFramelayout != null) {
            mValue.setText(teamRescueStatInfoEntity.getTotal() + "/" + teamRescueStatInfoEntity.getAvg_times());
            mRank.setText(RankNumber2En.getEnglishNumber(teamRescueStatInfoEntity.getRanking()));

            // A null or empty player list leaves any earlier rows and the list's visibility
            // unchanged; a non-empty one replaces all rows rather than appending.
            if (teamRescueStatInfoEntity.getClear5() != null && teamRescueStatInfoEntity.getClear5().size() > 0) {
                mListViewAdapter.getDataList().clear();
                mListViewAdapter.getDataList().addAll(teamRescueStatInfoEntity.getClear5());

                // The list height is set through ViewUtil and the list is made visible before the
                // adapter announces the new rows.
                if (mRankList != null) {
                    ViewUtil.setListViewHeightBasedOnChildren(mRankList);
                    mRankList.setVisibility(View.VISIBLE);
                    mListViewAdapter.notifyDataSetChanged();
                }
            }

        }

    }

}
