/*
 * Shows a player's dribbling total over average and ranking as text, with no chart. On first
 * visibility onClickRefresh creates the presenter once and requests this player's data, or shows a
 * network error when offline. refreshListData, the PerStatView callback, writes the values only
 * while the views are still bound.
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

/**
 * 球员统计 带球
 */
public class PlayerStatDetailDribblingFragment extends PlayerBaseFragment implements PerStatView<BasePerStatInfoEntity> {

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
        // The inherited presenter is created once and reused by every later refresh.
        if (mStatPresent == null) {
            mStatPresent = new PlayerPerStatPresenterImpl<BasePerStatInfoEntity>(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            // Differs from the crossing fragment's call only in the constant 9 where that one
            // passes 8.
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mPlayerId, 9, false);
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
        return R.layout.fragment_playerstatdetail_dribbling;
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
        // A missing response or missing stat data leaves the text views unchanged.
        if (responseListEntity == null || responseListEntity.getStatData() == null) {
            return;
        }
        BasePerStatInfoEntity entity = responseListEntity.getStatData();

        // A null mFramelayout means unbind has already cleared the views, so a late result is
        // ignored.
        if (this.mFramelayout != null) {

            // Joins total and avg_times with a slash, e.g. 20 and 4 give "20/4"; the ranking goes
            // through RankNumber2En before display.
            mValue.setText(entity.getTotal() + "/" + entity.getAvg_times());
            mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));

        }
    }

}
