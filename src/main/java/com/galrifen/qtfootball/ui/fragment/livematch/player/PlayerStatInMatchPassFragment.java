/*
 * Shows one player's passing figures for the current match on a pull-to-refresh page, together
 * with the player's name and avatar. initViewsAndEvents reads the game id from the shared
 * CurrentMatchData singleton and wires the swipe listener. The first time the page becomes
 * visible, onClickRefresh checks the network and calls onRefresh, which lazily creates the
 * presenter and asks it for data. The presenter answers through refreshListData, which stops the
 * spinner and writes eight values into the text views. Player id, name and icon are inherited
 * fields that this class only reads.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.player;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.match.team.PassInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.player.PlayerInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerStatInMatchPassFragment extends PlayerBaseFragment implements PerStatView<PassInMatchEntity>, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.player_in_match_swip_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    /**球员圆形头像*/
    @Bind(R.id.image_player_avtar)
    CircleImageView mPlayerImage;

    @Bind(R.id.txt_player_name)
    TextView mTextPlayerName;

    @Bind(R.id.txt_stat_value1)
    TextView mValue1;
    @Bind(R.id.txt_stat_value2)
    TextView mValue2;
    @Bind(R.id.txt_stat_value3)
    TextView mValue3;
    @Bind(R.id.txt_stat_value4)
    TextView mValue4;
    @Bind(R.id.txt_stat_value5)
    TextView mValue5;
    @Bind(R.id.txt_stat_value6)
    TextView mValue6;
    @Bind(R.id.txt_stat_value7)
    TextView mValue7;
    @Bind(R.id.txt_stat_value8)
    TextView mValue8;

    /**
     * Parsed once in initViewsAndEvents and reused for every request, so a later change of the
     * current match is not picked up by this page.
     */
    private int mGameId;

    /**
     * Only the first visibility triggers a load. onUserVisible is empty, so returning to the page
     * shows the earlier values until the user pulls to refresh.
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
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // Integer.parseInt throws NumberFormatException if the stored game id is not a plain
        // decimal number, so setup needs CurrentMatchData to already hold a match.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());
        mTextPlayerName.setText(mPlayerNameZh);
        GlideUtils.loadImageWithPlaceholder(mContext, mPlayerIcon, mPlayerImage);
        // A pull gesture calls onRefresh directly and skips the network check that onClickRefresh
        // makes.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatpass_inmatch;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onClickRefresh() {
        // With no connection nothing is requested and the network error text is shown. With a
        // connection, the load follows the same path as a pull.
        if (NetUtils.isNetworkConnected(mContext)) {
            onRefresh();
        } else {
            showError(mContext.getString(R.string.network_error));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        // The presenter is built on first use and kept in the inherited mStatPresent, so repeated
        // refreshes reuse one instance.
        if (mStatPresent == null) {
            mStatPresent = new PlayerInMatchPerStatPresenterImpl<>(mContext, this);
        }
        // The literal 7 is the only argument that differs from the rescue page (10) and the shot
        // page (6); the other arguments are the same across all three.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId , mPlayerId, 7, false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<PassInMatchEntity> responseListEntity) {
        // The spinner is stopped before the null check, so an empty reply still ends the refresh
        // animation.
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A missing response or missing stat data leaves the previously shown values in place.
        if((responseListEntity == null)||(responseListEntity.getStatData() == null)) {
            return;
        }

        PassInMatchEntity entity = responseListEntity.getStatData();
        // A null swipe layout means the binder's unbind has run and the views are gone, so nothing
        // is written to them.
        if(mSwipeRefreshLayout != null) {
            mValue1.setText(entity.getNum1());
            mValue2.setText(entity.getNum2());
            // Values 3 and 6 get a percent sign and value 8 gets an "m" suffix. For example, a
            // num3 of 85 shows as "85%" and a num8 of 120 shows as "120m".
            mValue3.setText(entity.getNum3() + "%");
            mValue4.setText(entity.getNum4());
            mValue5.setText(entity.getNum5());
            mValue6.setText(entity.getNum6() + "%");
            mValue7.setText(entity.getNum7());
            mValue8.setText(entity.getNum8() + "m");
        }
    }
}
