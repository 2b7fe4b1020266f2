/*
 * Shows a player's rescue statistics as a total/average line and a rank, with no charts. It
 * follows the same load cycle as the pass page: the first time the page is shown it calls
 * onClickRefresh, which creates the presenter once with this fragment as its view. refreshListData
 * then writes the result into the two text views.
 */
package com.galrifen.qtfootball.ui.fragment.player;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.bean.player.stat.BasePerStatInfoEntity;
import com.galrifen.qtfootball.presenter.impl.player.PlayerPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

public class PlayerStatDetailRescueFragment extends PlayerBaseFragment implements PerStatView<BasePerStatInfoEntity> {
    @Bind(R.id.txt_value)
    TextView mValue;
    @Bind(R.id.txt_rank)
    TextView mRank;
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;


    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        if (mStatPresent == null) {
            mStatPresent = new PlayerPerStatPresenterImpl<BasePerStatInfoEntity>(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            // Apart from TAG_LOG, this matches the pass page's request except for the 10 where
            // that page passes 7; with no network the error string is shown instead.
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mPlayerId, 10, false);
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

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatdetail_rescue;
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
    public void refreshListData(ResponsePerStatEntity<BasePerStatInfoEntity> responseListEntity) {
        if (responseListEntity != null && responseListEntity.getStatData() != null) {
            BasePerStatInfoEntity entity = responseListEntity.getStatData();
            // The binder's unbind nulls mFramelayout, so a result that arrives after the views are
            // released is ignored; a null response or missing stat data changes nothing.
            if (mFramelayout != null) {
                // e.g. total 15 and average 2 show as "15/2"; the rank text comes from
                // RankNumber2En.
                mValue.setText(entity.getTotal() + "/" + entity.getAvg_times());
                mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));
            }
        }
    }
}
