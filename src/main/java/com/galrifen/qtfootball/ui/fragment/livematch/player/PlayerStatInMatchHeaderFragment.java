/*
 * Shows one player's header data for the current match: two counts as text, and successful and
 * failed headers as dots of two colours on a LineupView. The first time the fragment becomes
 * visible, onClickRefresh checks the network and calls onRefresh. onRefresh asks the presenter for
 * stat type 11, and the presenter delivers the result through refreshListData. initViewsAndEvents
 * must run first, because it sets mGameId, the refresh listener and the dot colours.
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
import com.galrifen.qtfootball.bean.match.team.AerialInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.player.PlayerInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PlayerStatInMatchHeaderFragment extends PlayerBaseFragment implements PerStatView<AerialInMatchEntity>, SwipeRefreshLayout.OnRefreshListener {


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
    @Bind(R.id.txt_stat_value2)
    TextView mValue2;
    /**
     * Parsed from the current match's game id in initViewsAndEvents; it is 0 before that.
     */
    private int             mGameId;

    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // With no connection, the request is skipped and the network error text is shown.
        if (NetUtils.isNetworkConnected(mContext)) {
            onRefresh();
        } else {
            showError(mContext.getString(R.string.network_error));
        }
    }

    /**
     * Later visibility changes trigger no reload; only a pull or onClickRefresh loads again.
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
        // parseInt throws NumberFormatException for a game id that is not a plain integer.
        mGameId       = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());
        mTextPlayerName.setText(mPlayerNameZh);
        GlideUtils.loadImageWithPlaceholder(mContext, mPlayerIcon, mPlayerImage);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLineUp.setSelfPadding(0, 10, 0, 10);
        // The first point list draws in green and the second in red. refreshListData fills the
        // first list with successes and the second with failures.
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
        mLineUp.setSecondPointPaintColor(getResources().getColor(R.color.red_a700));
        mLineUp.setPointType(0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatheader_inmatch;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }



    @Override
    public void onRefresh() {
        // The presenter is built on the first refresh and reused afterwards.
        if (mStatPresent == null) {
            mStatPresent = new PlayerInMatchPerStatPresenterImpl<>(mContext, this);
        }
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mPlayerId, 11, false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<AerialInMatchEntity> responseListEntity) {
        // Stopping the spinner comes before any data check, so it also stops on an empty response.
        // The null check skips a callback that arrives after unbind has cleared the views.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (responseListEntity != null) {
            AerialInMatchEntity entity = responseListEntity.getStatData();
            if (entity != null && mSwipeRefreshLayout != null) {
                // Clearing both lists first keeps a repeated refresh from stacking old dots under
                // the new ones.
                mLineUp.clearComponent();
                // Concatenation turns each count into text before it goes to setText.
                mValue.setText("" + entity.getNum1());
                mValue2.setText("" + entity.getNum2());
                // The list variable is reused: it first holds the successes, then the failures.
                // Either list may be null or empty, and then it draws nothing.
                List<Event1Point> headerPoints = entity.getSuccess();
                if(headerPoints != null && headerPoints.size() > 0) {
                    for (Event1Point point : headerPoints) {
                        // Coordinates are swapped and truncated: x 40.9 and y 12.3 become
                        // Point(12, 40).
                        mLineUp.addPoint2FirstList(new Point((int) point.getY(), (int) point.getX()));
                    }
                }
                headerPoints = entity.getFail();
                if(headerPoints != null && headerPoints.size() > 0) {
                    for (Event1Point point : headerPoints) {
                        mLineUp.addPoint2SecondList(new Point((int) point.getY(), (int) point.getX()));
                    }
                }
                // Requests a redraw once both lists are filled.
                mLineUp.invalidate();
            }
        }
    }
}
