/*
 * Shows a team's dribbling statistics: a total/avg_times value, a rank and a ranked player list,
 * with no chart. It uses the same flow as the cross fragment. The first visibility calls
 * onClickRefresh, and the presenter built with this fragment as its view delivers refreshListData.
 * initViewsAndEvents must already have built the list adapter that refreshListData fills, and the
 * list stays gone until a response carries rows.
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
import com.galrifen.qtfootball.bean.team.stat.TeamDribbleStatInfoEntity;
import com.galrifen.qtfootball.presenter.impl.team.TeamPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PerStatView;

import me.grantland.widget.AutofitTextView;

public class TeamStatDetailDribblingFragment extends TeamBaseFragment implements PerStatView<TeamDribbleStatInfoEntity> {


    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;

    @Bind(R.id.txt_value1)
    AutofitTextView mValue;

    @Bind(R.id.txt_rank1)
    TextView mRank;


    @Bind(R.id.dribbling_list)
    ListView mRankList;
    private View mListHeader;



    /**
     * Holds the rank rows; refreshListData clears and refills its data list in place.
     */
    private ListViewDataAdapter<BaseRankEntity> mListViewAdapter = null;

    private MultiItemRowListAdapter mMultiItemRowListAdapter     = null;


    @Override
    protected void onFirstUserVisible() {
        // Loads only on first visibility; onUserVisible is empty, so returning to the fragment
        // does not reload.
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {

        // Created on the first refresh and reused for every later one.
        if (mStatPresent == null) {
            mStatPresent = new TeamPerStatPresenterImpl<>(mContext, this);
        }

        if (NetUtils.isNetworkConnected(mContext)) {
            // Same request as the cross fragment, except that 9 takes the place of 8.
            mStatPresent.loadPerStatData(TAG_LOG,
                    Constants.EVENT_REFRESH_DATA,
                    0,
                    mTeamId,
                    9,
                    false);
        } else {
            // With no network only the error message is shown; current content stays.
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


        // There is no chart here, so setup is only the list.
        initList();
    }


    private void initList() {

        mListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<BaseRankEntity>() {
            @Override
            public ViewHolderBase<BaseRankEntity> createViewHolder(int position) {
                return new ViewHolderBase<BaseRankEntity>() {

                    TextView mGoalRank;
                    TextView mGoalNumber;
                    TextView mPlayerName;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int position) {
                        View convertView = layoutInflater.inflate(R.layout.list_teamstat_goal_item, null);

                        mGoalRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mGoalNumber = ButterKnife.findById(convertView, R.id.txt_goalnumber);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_playername);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, BaseRankEntity itemData) {


                        // Even positions get gray and odd positions are set to no background, so
                        // each call sets the background whatever the row showed before: positions
                        // 0, 2, 4 gray, 1, 3 plain.
                        if (position%2 == 0) {
                            ViewCompat.setBackground(mGoalRank, getResources()
                                    .getDrawable(R.color.second_gray));
                        } else {
                            ViewCompat.setBackground(mGoalRank, null);
                        }
                        mGoalRank.setText(itemData.getRanking()+ "");
                        mGoalNumber.setText(itemData.getTotal()+ "");
                        mPlayerName.setText(itemData.getPlayer_name_zh());
                    }
                };
            }
        });
        // Uses the same header layout as the cross fragment, but leaves its label as inflated.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_teamstat_pass, null);
        mRankList.addHeaderView(mListHeader);
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mRankList.setAdapter(mMultiItemRowListAdapter);
        // Hidden until refreshListData has rows to show.
        mRankList.setVisibility(View.GONE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatdetail_dribbling;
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
    public void refreshListData(ResponsePerStatEntity<TeamDribbleStatInfoEntity> responseListEntity) {

        // Returns without touching any view when the response or its stat payload is null.
        if (null == responseListEntity || null == responseListEntity.getStatData()) {
            return;
        }

        TeamDribbleStatInfoEntity statEntity = responseListEntity.getStatData();

        // A null mFramelayout means the views are not bound, so the update is dropped.
        if (null == mFramelayout) {
            return;
        }


        // Joins total and avg_times with a slash, for example 85/3.
        mValue.setText(statEntity.getTotal() + "/" + statEntity.getAvg_times());
        mRank.setText(RankNumber2En.getEnglishNumber(statEntity.getRanking()));


        // Rows come from getCross5 on the dribble entity; a null or empty list leaves the earlier
        // rows and the list's visibility unchanged.
        if (null != statEntity.getCross5() && statEntity.getCross5().size() > 0) {
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(statEntity.getCross5());

            if (null != mRankList) {
                // The list is sized from its rows, then shown, then the adapter is told its data
                // changed.
                ViewUtil.setListViewHeightBasedOnChildren(mRankList);
                mRankList.setVisibility(View.VISIBLE);
                mListViewAdapter.notifyDataSetChanged();
            }

        }
    }
}
