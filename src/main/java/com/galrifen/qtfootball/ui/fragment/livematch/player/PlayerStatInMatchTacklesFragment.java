/*
 * Shows one player's tackles in the current match as a total count and a pitch view with one dot
 * per tackle. Loading starts the first time the fragment becomes visible or on pull-to-refresh,
 * and goes through a presenter created on first use. The presenter's result comes back through
 * refreshListData, which fills in the count and the dots. The game id is read from the shared
 * current-match singleton during view setup, while the player id, name and icon come from the base
 * class.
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

/**
 * <p/>
 * Describe: Tackles
 */
public class PlayerStatInMatchTacklesFragment extends PlayerBaseFragment
        implements PerStatView<CommonInMatchEntity>, SwipeRefreshLayout.OnRefreshListener {

    private int mGameId = 0;

    @Bind(R.id.player_in_match_swip_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.image_player_avtar)
    CircleImageView mPlayerImage;
    @Bind(R.id.txt_player_name)
    TextView mTextPlayerName;
    @Bind(R.id.lineup_goal)
    LineupView mLineUp;
    @Bind(R.id.txt_stat_value)
    TextView mValue;

    @Override
    protected void onFirstUserVisible() {
        // Only the first visit loads, because onUserVisible is empty; later visits keep what is
        // shown until the user pulls to refresh.
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // With no connection, the base class's error display is used and no request is started.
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
        // mGameId stays 0 until this line runs, and a game id that is not a whole number throws
        // NumberFormatException here.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());
        mTextPlayerName.setText(mPlayerNameZh);
        GlideUtils.loadImageWithPlaceholder(
                mContext, mPlayerIcon, mPlayerImage);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLineUp.setSelfPadding(0, 10, 0, 10);
        mLineUp.setPointType(0);
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstattackles_inmatch;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // The fragment handles no bus events, and onEventComming is empty to match.
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        // The presenter is built once and reused on every later refresh.
        if (mStatPresent == null) {
            mStatPresent = new PlayerInMatchPerStatPresenterImpl<CommonInMatchEntity>(mContext, this);
        }
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mPlayerId, 12, false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<CommonInMatchEntity> responseListEntity) {
        // The spinner is stopped before the null checks, so an empty response still ends the
        // refresh animation while the previous count and dots stay on screen.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (responseListEntity == null || responseListEntity.getStatData() == null) {
            return;
        }
        CommonInMatchEntity entity = responseListEntity.getStatData();
        // unbind nulls all bound views together, so this check skips drawing once the views are
        // gone.
        if (mSwipeRefreshLayout != null) {
            // Clearing first keeps repeated refreshes from piling new dots onto the previous ones.
            mLineUp.clearComponent();
            mValue.setText(entity.getNum1() + "");
            List<Event1Point> Points = entity.getData();
            for (Event1Point point : Points)
                mLineUp.addPoint2FirstList(new Point((int) point.getY(), (int) point.getX()));
            mLineUp.invalidate();
        }
    }
}
