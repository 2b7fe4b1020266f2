/*
 * Shows one player's crosses in the current match as a count plus two sets of points on a pitch
 * view. Each cross adds its start point to the first set and its end point to the second.
 * initViewsAndEvents reads the game id, fills in the name and avatar, and sets the point colours.
 * When the fragment first becomes visible, onClickRefresh checks the network and calls onRefresh,
 * which has the presenter load the data and return it through refreshListData.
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
import com.galrifen.qtfootball.bean.match.matchdata.Event2Point;
import com.galrifen.qtfootball.bean.match.team.CrossInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.player.PlayerInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerStatInMatchCrossFragment extends PlayerBaseFragment implements
        PerStatView<CrossInMatchEntity>, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.player_in_match_swip_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.image_player_avtar)
    CircleImageView mPlayerImage;

    @Bind(R.id.lineup_goal)
    LineupView mLineUp;

    @Bind(R.id.txt_player_name)
    TextView mTextPlayerName;

    /*单个统计数值*/
    @Bind(R.id.txt_stat_value)
    TextView mValue;

    private int mGameId;

    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        if (NetUtils.isNetworkConnected(mContext)) {
            onRefresh();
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
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // The match must already be set in CurrentMatchData, and its game id must be a decimal
        // integer string, or parseInt throws.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());
        mTextPlayerName.setText(mPlayerNameZh);
        GlideUtils.loadImageWithPlaceholder(mContext, mPlayerIcon, mPlayerImage);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLineUp.setSelfPadding(0, 10, 0, 10);
        // Start points are painted green and end points blue; point type 1 is set here, while the
        // dribbling fragment uses 0.
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
        mLineUp.setSecondPointPaintColor(getResources().getColor(R.color.piechar_blue));
        mLineUp.setPointType(1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatcross_inmatch;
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
        // Created lazily so that later pulls to refresh reuse the same presenter.
        if(mStatPresent == null) {
            mStatPresent = new PlayerInMatchPerStatPresenterImpl<CrossInMatchEntity>(mContext, this);
        }
        // The value 8 selects the statistic requested from the presenter.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mPlayerId, 8, false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<CrossInMatchEntity> responseListEntity) {
        // The spinner is stopped before any checks, so it also ends when the response or its data
        // is null.
        if(null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if(null != responseListEntity && null != responseListEntity.getStatData()){
            CrossInMatchEntity entity = responseListEntity.getStatData();
            // A null field here means the views were unbound, so a late response draws nothing.
            if(null != mSwipeRefreshLayout){
                mLineUp.clearComponent();
                mValue.setText("" + entity.getNum1());
                if(null != entity.getData()) {
                    for (Event2Point each : entity.getData()) {
                        // Both points swap axes, so the event's y becomes the Point's x; for
                        // example, ey 20 and ex 70 give an end Point(20, 70).
                        mLineUp.addPoint2FirstList(new Point((int) each.getSy(), (int) each.getSx()));
                        mLineUp.addPoint2SecondList(new Point((int) each.getEy(), (int) each.getEx()));
                    }
                    // A redraw is requested only when the event list is non-null.
                    mLineUp.invalidate();
                }
            }
        }
    }
}
