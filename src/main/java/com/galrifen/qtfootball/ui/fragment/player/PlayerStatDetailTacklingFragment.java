/*
 * Shows a player's tackling and interception figures as two value/rank pairs, with no charts. The
 * first time the page becomes visible, onClickRefresh creates the presenter and requests the data.
 * refreshListData then fills both pairs from a single PlayerTacklingStatEntity.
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
import com.galrifen.qtfootball.bean.player.stat.PlayerTacklingStatEntity;
import com.galrifen.qtfootball.presenter.impl.player.PlayerPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

/**
 * 业务逻辑：抢断
 */
public class PlayerStatDetailTacklingFragment extends PlayerBaseFragment implements PerStatView<PlayerTacklingStatEntity> {
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;
    @Bind(R.id.txt_value1)
    TextView mValue1;
    @Bind(R.id.txt_rank1)
    TextView mRank1;
    @Bind(R.id.txt_value2)
    TextView mValue2;
    @Bind(R.id.txt_rank2)
    TextView mRank2;

    /**
     * The first visibility triggers the only automatic load; later visibility changes do nothing.
     */
    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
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

    /**
     * Nothing is prepared up front, since the text views are filled only when data arrives.
     */
    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatdetail_tackling;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The presenter is created lazily and then reused. When offline, no request is sent and the
     * network error string is shown. The call mirrors the shot fragment's, except it passes 12
     * where that fragment passes 6.
     */
    @Override public void onClickRefresh() {
        if (mStatPresent == null) {
            mStatPresent = new PlayerPerStatPresenterImpl<>(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mPlayerId, 12, false);
        } else {
            showError(mContext.getString(R.string.network_error));
        }
    }

    /**
     * Returns without effect on a null response, null stat data or an unbound frame layout.
     */
    @Override
    public void refreshListData(ResponsePerStatEntity<PlayerTacklingStatEntity> responseListEntity) {
        if (responseListEntity != null) {
            if (responseListEntity.getStatData() != null) {
                PlayerTacklingStatEntity entity = responseListEntity.getStatData();
                if (mFramelayout != null) {
                    //抢断
                    mValue1.setText(entity.getTotal() + "/" + entity.getAvg_times());
                    mRank1.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));

                    //拦截
                    mValue2.setText(entity.getTotal_intercept() + "/" + entity.getAvg_times_intercept());
                    mRank2.setText(RankNumber2En.getEnglishNumber(entity.getRanking_intercept()));
                }
            }
        }
    }
}
