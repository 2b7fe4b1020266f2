/*
 * Shows one player's interception data for the current match: a count as text and each
 * interception as a green dot on a LineupView. Becoming visible for the first time calls
 * onClickRefresh, which checks the network and calls onRefresh. onRefresh requests stat type 22
 * from a presenter that it creates once, and the presenter passes the result to refreshListData.
 * initViewsAndEvents must run before any load, because it sets mGameId and the refresh listener.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.player;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.match.matchdata.Event1Point;
import com.galrifen.qtfootball.bean.match.team.CommonInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.player.PlayerInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PlayerStatInMatchInterceptionsFragment extends PlayerBaseFragment implements PerStatView<CommonInMatchEntity>, SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.player_in_match_swip_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.image_player_avtar)
    CircleImageView mPlayerImage;
    @Bind(R.id.txt_player_name)
    TextView        mTextPlayerName;
    @Bind(R.id.lineup_goal)
    LineupView      mLineUp;
    @Bind(R.id.txt_stat_value)
    TextView        mValue;
    /**
     * Filled from the current match's game id in initViewsAndEvents; it holds 0 until then.
     */
    private int mGameId;

    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // Offline, the load is skipped and the network error text is shown instead.
        if (NetUtils.isNetworkConnected(mContext)) {
            onRefresh();
        } else {
            showError(mContext.getString(R.string.network_error));
        }
    }

    /**
     * Later visibility changes do nothing; data reloads only through a pull or onClickRefresh.
     */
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
        // parseInt throws NumberFormatException unless the id is a plain integer such as "1024".
        mGameId       = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());
        mTextPlayerName.setText(mPlayerNameZh);
        GlideUtils.loadImageWithPlaceholder(mContext, mPlayerIcon, mPlayerImage);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLineUp.setSelfPadding(0, 10, 0, 10);
        // Only the first point list is coloured here, and refreshListData fills only that list.
        mLineUp.setPointType(0);
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatinterceptions_inmatch;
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
    public void onRefresh() {
        // The presenter is created lazily on the first refresh and kept for later pulls.
        if (mStatPresent == null) {
            mStatPresent = new PlayerInMatchPerStatPresenterImpl<>(mContext, this);
        }
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mPlayerId, 22, false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<CommonInMatchEntity> responseListEntity) {
        // The spinner stops before the data checks, so an empty response still ends the refresh.
        // The null check skips a callback that arrives after unbind has nulled the views.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (responseListEntity != null) {
            CommonInMatchEntity entity = responseListEntity.getStatData();
            if (entity != null && mSwipeRefreshLayout != null) {
                // Clearing the old dots first means a repeated refresh shows only the latest data.
                mLineUp.clearComponent();
                // Concatenation gives setText text rather than a bare number.
                mValue.setText("" + entity.getNum1());
                List<Event1Point> Points = entity.getData();
                // A null list draws no dots but still leaves the count shown.
                if (Points != null) {
                    for (Event1Point point : Points) {
                        // x and y are swapped and the int casts drop fractions: x 70.6 and y 25.4
                        // give Point(25, 70).
                        mLineUp.addPoint2FirstList(new Point((int) point.getY(), (int) point.getX()));
                    }
                }
                // Triggers a redraw after the point list has been rebuilt.
                mLineUp.invalidate();
            }
        }
    }
}
