/*
 * Shows a team's foul statistics: a few header values and a ranked list of players. The first time
 * the fragment becomes visible it calls onClickRefresh. That creates the presenter on demand and
 * requests data only when a network is connected; otherwise it shows an error. Results come back
 * through refreshListData, the PerStatView callback, which fills the header TextViews and replaces
 * the rows held by mListViewAdapter. initViewsAndEvents must run before that callback, because it
 * builds the adapter chain that refreshListData writes into and hides the list until data arrives.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.graphics.drawable.Drawable;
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
import com.galrifen.qtfootball.bean.team.stat.TeamFoulStatInfoEntity;
import com.galrifen.qtfootball.presenter.impl.team.TeamPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PerStatView;

import me.grantland.widget.AutofitTextView;

public class TeamStatDetailFoulFragment extends TeamBaseFragment implements PerStatView<TeamFoulStatInfoEntity> {

    @Bind(R.id.txt_value1)
    AutofitTextView mValue;
    @Bind(R.id.txt_rank1)
    TextView mRank;
    @Bind(R.id.txt_value2)
    TextView mValue2;
    @Bind(R.id.foul_list)
    ListView mRankList;
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;
    /**
     * Holds the ranking rows. refreshListData clears and refills its data list, and the ListView
     * sees it only through mMultiItemRowListAdapter.
     */
    private ListViewDataAdapter<BaseRankEntity> mListViewAdapter = null;

    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;

    private View mListHeader;

    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // The presenter is created once and kept, so repeated refreshes reuse the same instance.
        if (mStatPresent == null) {
            mStatPresent = new TeamPerStatPresenterImpl<>(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            // The arguments go to the presenter unchanged. The fixed 14 is the only value that
            // differs from the matching call in the fumble fragment, which passes 5.
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0,
                    mTeamId, 14, false);
        } else {
            showError(mContext.getString(R.string.network_error));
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
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {
        initList();
    }

    private void initList() {
        // Each row shows the rank, the total and the player's name taken from one BaseRankEntity.
        mListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<BaseRankEntity>() {

            @Override
            public ViewHolderBase<BaseRankEntity> createViewHolder(int position) {
                return new ViewHolderBase<BaseRankEntity>() {
                    TextView mGoalRank;
                    TextView mGoalNumber;
                    TextView mPlayerName;
                    Drawable mDefaultRankBackground;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View convertView = layoutInflater.inflate(R.layout.list_teamstat_goal_item, null);
                        mGoalRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        // The layout's own rank background is saved once per row view, so showData
                        // can put it back on odd rows.
                        mDefaultRankBackground = mGoalRank.getBackground();
                        mGoalNumber = ButterKnife.findById(convertView, R.id.txt_goalnumber);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_playername);
                        return convertView;
                    }

                    @Override
                    public void showData(final int position, BaseRankEntity itemData) {
                        // Rows alternate: positions 0, 2 and 4 get the gray rank background, while
                        // 1 and 3 get back the saved one. This way a row view reused at an odd
                        // position never keeps the gray.
                        if (position % 2 == 0) {
                            ViewCompat.setBackground(mGoalRank,
                                    TeamStatDetailFoulFragment.this.getResources().getDrawable(R.color.second_gray));
                        } else {
                            ViewCompat.setBackground(mGoalRank, mDefaultRankBackground);
                        }
                        mGoalRank.setText("" + itemData.getRanking());
                        mGoalNumber.setText("" + itemData.getTotal());
                        mPlayerName.setText(itemData.getPlayer_name_zh());
                    }
                };
            }
        });
        mListHeader = LayoutInflater.from(mContext)
                .inflate(R.layout.list_header_teamstat_foul, null);
        // The header is added before setAdapter and stays in the list even while there are no
        // rows.
        mRankList.addHeaderView(mListHeader);
        // The ListView receives this wrapper, while row data is still changed through
        // mListViewAdapter.
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mRankList.setAdapter(mMultiItemRowListAdapter);
        // The list stays hidden until refreshListData has foul entries to show; a response without
        // any leaves it hidden.
        mRankList.setVisibility(View.GONE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatdetail_foul;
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
    public void refreshListData(ResponsePerStatEntity<TeamFoulStatInfoEntity> responseListEntity) {
        // A null response or missing stat data leaves every view unchanged.
        if (responseListEntity == null || responseListEntity.getStatData() == null) return;
        final TeamFoulStatInfoEntity entity = responseListEntity.getStatData();
        // The binder's unbind sets these views to null, so this check stops a late response from
        // writing to views that are no longer bound.
        if (mFramelayout != null) {
            // The header reads as the total and the average joined by a slash; for example, a
            // total of 12 with avg_times 2 shows "12/2".
            mValue.setText(entity.getTotal() + "/" + entity.getAvg_times());//头部控件显示
            mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));
            mValue2.setText("" + entity.getTotal_befoul());
            // With no foul entries, the method returns after filling the header, leaving the
            // previous rows and the list's visibility as they were.
            if (entity.getFoul5() == null || entity.getFoul5().size() <= 0) return;
            // The contents are replaced in place, so the adapter keeps the same data list
            // instance.
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(entity.getFoul5());
            if (mRankList != null) {
                // The height is recalculated from the list's children, then the list is shown and
                // the adapter is told about the new rows.
                ViewUtil.setListViewHeightBasedOnChildren(mRankList);
                mRankList.setVisibility(View.VISIBLE);
                mListViewAdapter.notifyDataSetChanged();
            }
        }
    }

}
