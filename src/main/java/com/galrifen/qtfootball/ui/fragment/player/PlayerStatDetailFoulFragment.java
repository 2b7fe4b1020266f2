/*
 * Shows one player's foul statistics: a total with an average and a ranking, the number of times
 * fouled, and two ranked top lists for fouls committed and fouls suffered. initViewsAndEvents
 * gives each list a header row and an adapter, then hides it. When the fragment first becomes
 * visible, onClickRefresh creates the stat presenter, passing this fragment as its view, and asks
 * it to load, or shows a network error when offline. refreshListData takes the loaded response,
 * fills the text views and replaces each list's rows. It relies on initViewsAndEvents having
 * already created both adapters.
 */
package com.galrifen.qtfootball.ui.fragment.player;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.galrifen.qtfootball.bean.player.stat.PlayerFoulStatEntity;
import com.galrifen.qtfootball.presenter.impl.player.PlayerPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PerStatView;

/**
 * Player foul statistics: totals, ranking and the foul / fouled top lists.
 */
public class PlayerStatDetailFoulFragment extends PlayerBaseFragment implements PerStatView<PlayerFoulStatEntity>{

    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;

    @Bind(R.id.txt_value1)
    TextView mValue1;

    @Bind(R.id.txt_rank1)
    TextView mRank1;

    @Bind(R.id.txt_value2)
    TextView mValue2;

    @Bind(R.id.lv_foulrank)
    ListView mFoulList;

    @Bind(R.id.lv_fouledrank)
    ListView mBeFoulList;

    private View mFoulHeader;
    private View mBeFoulHeader;

    private ListViewDataAdapter<BaseRankEntity> mFoulAdapter = null;
    private MultiItemRowListAdapter mFoulRowListAdapter = null;

    private ListViewDataAdapter<BaseRankEntity> mBeFoulAdapter = null;
    private MultiItemRowListAdapter mBeFoulRowListAdapter = null;

    /**
     * Data is loaded only the first time the user sees the fragment. onUserVisible is empty, so
     * later visits do not reload.
     */
    @Override
    protected void onFirstUserVisible(){
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // The presenter is created lazily and then reused, so repeated refreshes share one
        // instance.
        if (mStatPresent == null) {
            mStatPresent = new PlayerPerStatPresenterImpl<>(mContext, this);
        }
        // A request is issued only when a connection exists. Otherwise only the error message is
        // shown and no load starts.
        if (NetUtils.isNetworkConnected(mContext)) {
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mPlayerId, 14, false);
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

    /**
     * Supplies mFramelayout as the view used as the loading target.
     */
    protected View getLoadingTargetView() {
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // The header is inflated without a parent and added before setAdapter is called, the order
        // older ListView versions require for header views. Both lists use the same header layout
        // and differ only in the label of the total column.
        mFoulHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_commonstat, null);
        ((TextView)mFoulHeader.findViewById(R.id.txt_rank)).setText("排名");
        ((TextView) mFoulHeader.findViewById(R.id.txt_player_name)).setText("名字");
        ((TextView) mFoulHeader.findViewById(R.id.txt_total)).setText("犯规总数");
        mFoulList.addHeaderView(mFoulHeader);
        // The list stays hidden until refreshListData receives a non-empty top list for it, so an
        // empty list never shows a bare header.
        mFoulList.setVisibility(View.GONE);

        mBeFoulHeader= LayoutInflater.from(mContext).inflate(R.layout.list_header_commonstat, null);
        ((TextView) mBeFoulHeader.findViewById(R.id.txt_rank)).setText("排名");
        ((TextView) mBeFoulHeader.findViewById(R.id.txt_player_name)).setText("名字");
        ((TextView) mBeFoulHeader.findViewById(R.id.txt_total)).setText("被犯规总数");
        mBeFoulList.addHeaderView(mBeFoulHeader);
        mBeFoulList.setVisibility(View.GONE);

        // Each row holder inflates the common rank item layout and keeps its three text views.
        // showData then writes the ranking, the total and the player name into them.
        mFoulAdapter = new ListViewDataAdapter<BaseRankEntity>(new ViewHolderCreator<BaseRankEntity>() {
            @Override
            public ViewHolderBase<BaseRankEntity> createViewHolder(int position) {

                return new ViewHolderBase<BaseRankEntity>() {

                    TextView mRank,mTotal,mName;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View convertView = layoutInflater.inflate(R.layout.list_teamstat_common_item, null);
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTotal = ButterKnife.findById(convertView,R.id.txt_total);
                        mName = ButterKnife.findById(convertView,R.id.txt_name);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, BaseRankEntity itemData) {
                        // Odd positions, such as 1 and 3, get a gray background on the rank cell,
                        // which stripes the list.
                        if(position%2 == 1){
                            ViewCompat.setBackground(mRank, getResources().getDrawable(R.color.second_gray));
                        }
                        // A null item leaves the row's text as it was.
                        if (itemData != null) {
                            mRank.setText("" + itemData.getRanking());
                            mTotal.setText("" + itemData.getTotal());
                            mName.setText("" + itemData.getPlayer_name_zh());
                        }
                    }
                };
            }
        });
        mFoulList.setAdapter(mFoulAdapter);

        // Builds the same row setup as the foul list, for the fouled ranking. These rows read
        // itemData without a null check, so entries are expected to be non-null.
        mBeFoulAdapter = new ListViewDataAdapter<BaseRankEntity>(new ViewHolderCreator<BaseRankEntity>() {
            @Override
            public ViewHolderBase<BaseRankEntity> createViewHolder(int position) {

                return new ViewHolderBase<BaseRankEntity>() {

                    TextView mRank,mTotal,mName;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View convertView = layoutInflater.inflate(R.layout.list_teamstat_common_item, null);
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTotal = ButterKnife.findById(convertView,R.id.txt_total);
                        mName = ButterKnife.findById(convertView,R.id.txt_name);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, BaseRankEntity itemData) {
                        if(position%2 == 1){
                            ViewCompat.setBackground(mRank, getResources().getDrawable(R.color.second_gray));
                        }
                        mRank.setText("" + itemData.getRanking());
                        mTotal.setText("" + itemData.getTotal());
                        mName.setText("" + itemData.getPlayer_name_zh());
                    }
                };
            }
        });
        mBeFoulList.setAdapter(mBeFoulAdapter);
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatdetail_foul;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Returning false means this fragment does not ask to register for bus events; onEventComming
     * is empty in any case.
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<PlayerFoulStatEntity> responseListEntity){
        // A null response or a missing stat payload returns early, leaving every view as it was.
        // On the first load, that means both lists stay hidden.
        if(responseListEntity == null || responseListEntity.getStatData()==null){
            return;
        }
        PlayerFoulStatEntity data = responseListEntity.getStatData();
        // A non-null mFramelayout stands for the views still being bound. Once unbind has cleared
        // them, a result that arrives late is dropped here.
        if(mFramelayout!=null){
            // Total and average are joined into one string; for example, a total of 12 and an
            // average of 1.5 give "12/1.5".
            mValue1.setText(""+data.getTotal()+"/"+data.getAvg_times());
            mRank1.setText(RankNumber2En.getEnglishNumber(data.getRanking()));
            // The empty-string prefix turns the value into text, so setText uses its CharSequence
            // form rather than its int resource-id form.
            mValue2.setText(""+data.getTotal_befoul());

            // A null or empty top list keeps the previous rows and visibility instead of clearing
            // the list.
            if(data.getFoul5() != null && data.getFoul5().size() >0){
                // Clearing and then adding replaces the contents of the list that the adapter
                // returns, rather than giving the adapter a new list.
                mFoulAdapter.getDataList().clear();
                mFoulAdapter.getDataList().addAll(data.getFoul5());
                // The data list is updated whether or not the ListView is bound. Adjusting the
                // height, showing the list and notifying the adapter happen only while the
                // ListView is present.
                if(mFoulList!=null){
                    ViewUtil.setListViewHeightBasedOnChildren(mFoulList);
                    mFoulList.setVisibility(View.VISIBLE);
                    mFoulAdapter.notifyDataSetChanged();
                }
            }



            // The fouled top list is updated on its own, whether or not the foul list had data.
            if(data.getBefoul5()!= null && data.getBefoul5().size() >0){
                mBeFoulAdapter.getDataList().clear();
                mBeFoulAdapter.getDataList().addAll(data.getBefoul5());
                if(mBeFoulList!=null){
                    ViewUtil.setListViewHeightBasedOnChildren(mBeFoulList);
                    mBeFoulList.setVisibility(View.VISIBLE);
                    mBeFoulAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
