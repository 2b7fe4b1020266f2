/*
 * Shows one player's goal data for the current match: a count as text and each event as a line
 * drawn on a LineupView. The first time the fragment becomes visible, onClickRefresh checks the
 * network and calls onRefresh. onRefresh asks the presenter for stat type 3, and the presenter
 * answers through refreshListData. initViewsAndEvents has to run before any load, because it sets
 * mGameId and the refresh listener.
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
import com.galrifen.qtfootball.bean.match.team.GoalInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.player.PlayerInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerStatInMatchGoalsFragment extends PlayerBaseFragment implements PerStatView<GoalInMatchEntity>, SwipeRefreshLayout.OnRefreshListener {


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
     * Set from the current match's game id in initViewsAndEvents; it stays 0 until then.
     */
    private int mGameId;

    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // With no connection, no request is made and the network error text is shown instead.
        if (NetUtils.isNetworkConnected(mContext)) {
            onRefresh();
        } else {
            showError(mContext.getString(R.string.network_error));
        }
    }

    /**
     * Later visibility changes do nothing, so data reloads only through a pull or onClickRefresh.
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
        // parseInt throws NumberFormatException unless the id string is a plain integer: "1024"
        // gives 1024, but "g1024" fails.
        mGameId       = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());
        mTextPlayerName.setText(mPlayerNameZh);
        GlideUtils.loadImageWithPlaceholder(mContext, mPlayerIcon, mPlayerImage);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLineUp.setSelfPadding(0, 10, 0, 10);
        mLineUp.setFirstLinePaintColor(getResources().getColor(R.color.piechar_blue));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatgoal_inmatch;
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
        // The presenter is created on the first refresh and reused by every later pull.
        if (mStatPresent == null) {
            mStatPresent = new PlayerInMatchPerStatPresenterImpl<>(mContext, this);
        }
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mPlayerId, 3, false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<GoalInMatchEntity> responseListEntity) {
        // The spinner stops even when the response is empty. The null check covers a callback that
        // arrives after unbind has cleared the views.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (responseListEntity != null) {
            GoalInMatchEntity entity = responseListEntity.getStatData();
            if (entity != null && mSwipeRefreshLayout != null) {
                // Earlier lines are removed, so a repeated refresh replaces the drawing instead of
                // adding to it.
                mLineUp.clearComponent();
                // Concatenation turns the number into text, so setText receives a CharSequence
                // rather than a number it could read as a resource id.
                mValue.setText("" + entity.getNum1());
                if (entity.getData() != null) {
                    for (Event2Point each : entity.getData()) {
                        // Coordinates are swapped when drawn: the start becomes (sy, sx) and the
                        // end becomes (ey, ex). The int casts drop fractions, so sx 30.8 and sy
                        // 55.2 give Point(55, 30).
                        mLineUp.addLine2FirstList(new Point((int) each.getSy(), (int) each.getSx()),new Point((int) each.getEy(), (int) each.getEx()));
                    }
                }
                mLineUp.invalidate();
            }
        }
    }
}
