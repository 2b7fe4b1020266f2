/*
 * Shows a goalkeeper's shutout total and ranking. The first time the fragment becomes visible it
 * calls onClickRefresh, which creates the presenter once and asks it for this player's stat. The
 * presenter reports back through refreshListData, which writes the total and the converted rank
 * into the two text views. Without a network connection no request is made, and the network error
 * message is shown instead.
 */
package com.galrifen.qtfootball.ui.fragment.player.goalkeeper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.bean.player.stat.PlayerShutoutStatEntity;
import com.galrifen.qtfootball.presenter.impl.player.PlayerPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.view.PerStatView;

public class GoalKeeperStatDetailShutoutFragment extends PlayerBaseFragment implements PerStatView<PlayerShutoutStatEntity> {


    @Bind(R.id.txt_value1)
    TextView mValue;
    @Bind(R.id.txt_rank1)
    TextView mRank;
    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;

    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // The presenter is kept in the inherited field, so repeated refreshes reuse one instance
        // whose callback target is this fragment.
        if (mStatPresent == null) {
            mStatPresent = new PlayerPerStatPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            // Only the fifth argument differs from the claim fragment's request: 16 here, 17
            // there.
            mStatPresent.loadPerStatData(TAG_LOG,Constants.EVENT_REFRESH_DATA,0,mPlayerId,16,false);
        }else {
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
    protected int getContentViewLayoutID() {
        return R.layout.fragment_goalkeeperstatdetail_shutout;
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
    public void refreshListData(ResponsePerStatEntity<PlayerShutoutStatEntity> responseListEntity) {
        if (responseListEntity!=null && responseListEntity.getStatData()!=null){
            PlayerShutoutStatEntity entity = responseListEntity.getStatData();
            // After unbind the bound fields are null, so a response that arrives once the views
            // are released is dropped rather than dereferencing them.
            if (mFramelayout!=null){
                // Prefixing an empty string turns the total into text, so a total of 9 is shown as
                // "9".
                mValue.setText("" + entity.getTotal());
                mRank.setText(RankNumber2En.getEnglishNumber(entity.getRanking()));
            }
        }
    }
}
