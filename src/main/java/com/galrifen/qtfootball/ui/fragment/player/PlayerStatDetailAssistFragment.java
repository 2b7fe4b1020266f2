/*
 * Shows a player's assist figures. When the page first becomes visible, onClickRefresh asks a
 * lazily created presenter for the stats, or shows the network error string when no network is
 * connected. The presenter answers through refreshListData, which writes total, rank and indirect
 * assists into text views bound by ButterKnife. The remaining hooks are empty or only call super.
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
import com.galrifen.qtfootball.bean.player.stat.PlayerAssistStatEntity;
import com.galrifen.qtfootball.presenter.impl.player.PlayerPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

public class PlayerStatDetailAssistFragment extends PlayerBaseFragment implements PerStatView<PlayerAssistStatEntity> {

    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;
    @Bind(R.id.txt_value)
    TextView mValue;
    @Bind(R.id.txt_rank)
    TextView mRank;
    @Bind(R.id.txt_assist_num)
    TextView mAssistNum;
    @Bind(R.id.txt_secondassist_num)
    TextView mSecondAssistNum;

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatdetail_assist;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return mFramelayout;
    }


    @Override
    protected void onFirstUserVisible() {
        // Loading starts only on the first visible moment; onUserVisible is empty, so returning to
        // the page does not reload.
        onClickRefresh();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onClickRefresh() {
        // The presenter is created once and reused by later refreshes.
        if (mStatPresent == null) {
            mStatPresent = new PlayerPerStatPresenterImpl<>(mContext, this);
        }

        if (NetUtils.isNetworkConnected(mContext)) {
            // The bookings fragment makes the same call with 15 where this one passes 4; no other
            // argument differs.
            mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, 0, mPlayerId, 4, false);
        } else {
            showError(mContext.getString(R.string.network_error));
        }
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<PlayerAssistStatEntity> responseListEntity) {
        // A null response or missing stat data leaves the views unchanged.
        if (responseListEntity != null && responseListEntity.getStatData() != null) {
            PlayerAssistStatEntity statBean = responseListEntity.getStatData();
            // mFramelayout is null after unbind, so a late response is dropped instead of touching
            // null text views.
            if (mFramelayout != null) {
                // Shown as total/avg_times, e.g. total 6 and avg_times 20 give "6/20".
                mValue.setText(statBean.getTotal() + "/" + statBean.getAvg_times());
                mRank.setText(RankNumber2En.getEnglishNumber(statBean.getRanking()));
                // Concatenating with "" hands setText a string, so a numeric total is displayed
                // rather than taken as a string-resource id.
                mAssistNum.setText(statBean.getTotal() + "");
                mSecondAssistNum.setText(statBean.getTotal_indirect_assist() + "");
            }
        }
    }
}
