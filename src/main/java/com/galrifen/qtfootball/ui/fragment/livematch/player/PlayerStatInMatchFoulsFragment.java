/*
 * Shows one player's fouls in the current match. initViewsAndEvents fills the header and styles
 * the LineupView. The first time the page becomes visible, a load starts through a per-stat
 * presenter. refreshListData then clears the LineupView, writes the count and plots each event as
 * a point. The game id is read from CurrentMatchData. The player id, names and icon are inherited
 * fields, which the stat list page fills in through setPlayerInfo before it adds this fragment.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.player;

import android.graphics.Point;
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

public class PlayerStatInMatchFoulsFragment extends PlayerBaseFragment implements PerStatView<CommonInMatchEntity>,
        SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.lineup_goal)
    LineupView mLineUp;

    @Bind(R.id.txt_player_name)
    TextView mTextPlayerName;

    @Bind(R.id.txt_stat_value)
    TextView mValue;

    @Bind(R.id.image_player_avtar)
    CircleImageView mPlayerImage;

    @Bind(R.id.player_in_match_swip_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;

    private int mGameId;

    @Override
    protected void onFirstUserVisible() {
        // Loading starts only on first visibility and onUserVisible is empty, so coming back to
        // the page does not refetch; a pull on the layout does.
        onClickRefresh();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onClickRefresh() {
        // With no network, the presenter is neither created nor called, and the base class's
        // showError receives the network error text.
        if (NetUtils.isNetworkConnected(mContext)) {
            onRefresh();
        } else {
            showError(mContext.getString(R.string.network_error));
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // The current match must already be set in CurrentMatchData, and parseInt throws
        // NumberFormatException if its game id string is not a plain integer.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());
        mTextPlayerName.setText(mPlayerNameZh);

        GlideUtils.loadImageWithPlaceholder(mContext, mPlayerIcon, mPlayerImage);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLineUp.setSelfPadding(0, 10, 0, 10);
        mLineUp.setPointType(0);
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.red_a700));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatfouls_inmatch;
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
        // The presenter is created on the first refresh and reused by every later one.
        if (mStatPresent == null) {
            mStatPresent = new PlayerInMatchPerStatPresenterImpl<>(mContext, this);
        }
        // 14 is the same stat type that the stat list page maps to this fragment when a row is
        // tapped.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mPlayerId, 14, false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<CommonInMatchEntity> responseListEntity) {
        // The spinner is stopped before the empty check, so a null response still ends the
        // refresh.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (responseListEntity == null || responseListEntity.getStatData() == null) {
            return;
        }

        CommonInMatchEntity entity = responseListEntity.getStatData();
        // unbind nulls all five view fields together, so a non-null layout means mLineUp and
        // mValue are still bound if the response arrives late.
        if (mSwipeRefreshLayout != null) {
            // Old points are cleared first, so a repeated refresh replaces the plot instead of
            // adding to it.
            mLineUp.clearComponent();
            mValue.setText("" + entity.getNum1());

            List<Event1Point> Points = entity.getData();
            for (Event1Point point : Points) {
                // The event's y becomes the point's x and its x the point's y, each truncated
                // toward zero; an event at x 30.7, y 55.2 is added as Point(55, 30).
                mLineUp.addPoint2FirstList(new Point((int) point.getY(), (int) point.getX()));
            }
            // The redraw is requested once, after every point of the response has been added.
            mLineUp.adjustComponent();
            mLineUp.invalidate();
        }
    }
}
