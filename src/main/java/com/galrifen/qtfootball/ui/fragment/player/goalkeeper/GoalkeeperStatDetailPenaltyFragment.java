/*
 * Shows a goalkeeper's penalty statistics as four text values: a total, a rank, a success count
 * and a success percentage. On first visibility, onClickRefresh asks PlayerPerStatPresenterImpl
 * for the data if the network is connected. The presenter delivers the data to refreshListData,
 * which writes the values only while the views are still bound. The fragment has no charts, so
 * initViewsAndEvents has nothing to set up.
 */
package com.galrifen.qtfootball.ui.fragment.player.goalkeeper;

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
import com.galrifen.qtfootball.bean.player.stat.PlayerFacePenaltyStatEntity;
import com.galrifen.qtfootball.presenter.impl.player.PlayerPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

public class GoalkeeperStatDetailPenaltyFragment extends PlayerBaseFragment implements PerStatView<PlayerFacePenaltyStatEntity> {

    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;
    @Bind(R.id.txt_value)
    TextView mValue;
    @Bind(R.id.txt_rank)
    TextView mRank;
    @Bind(R.id.txt_sucess_penalty)
    TextView mSucessPenalty;
    @Bind(R.id.txt_sucess_rate)
    TextView mSucessRate;

    public GoalkeeperStatDetailPenaltyFragment() {
    }

    /**
     * Requests the data once. Later visibility changes do nothing, so the text keeps its first
     * result.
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

    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_goalkeeperstatdetail_penalty;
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
     * Creates the presenter on first use and reuses it after that. It requests data only when the
     * network is connected and otherwise shows the network_error string.
     */
    @Override
    public void onClickRefresh() {
        if (mStatPresent == null) {
            mStatPresent = new PlayerPerStatPresenterImpl<>(mContext, this);
        }
        if(NetUtils.isNetworkConnected(mContext)) {
            // 点球统计
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mPlayerId, 18, false);
        } else {
            showError(mContext.getString(R.string.network_error));
        }
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<PlayerFacePenaltyStatEntity> responseListEntity) {

        if (responseListEntity == null || responseListEntity.getStatData() == null) {
            return;
        }

        PlayerFacePenaltyStatEntity entity = responseListEntity.getStatData();
        // A null mFramelayout means unbind has cleared the fields, so a late response is ignored.
        if (mFramelayout != null) {
            // Appending "" turns the number into text. If the getter returns an int, passing it
            // straight to setText would be read as a string resource id.
            mValue.setText(entity.getTotal()+"");
            mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));
            mSucessPenalty.setText(entity.getTotal_success()+"");
            // The ratio is printed as it is with a percent sign, for example 75 becomes "75%", so
            // it should already be on a 0 to 100 scale.
            mSucessRate.setText(entity.getSuccess_ratio() + "%");
        }

    }

}
