/*
 * Shows one player's count for the current match as a number, plus a set of points drawn on a
 * LineupView. Setup and loading follow the same order as the pass page. initViewsAndEvents reads
 * the game id and styles the chart; first visibility checks the network and asks the lazily built
 * presenter for data; refreshListData receives the reply. Each reply replaces the chart's points
 * rather than adding to them.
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

public class PlayerStatInMatchRescueFragment extends PlayerBaseFragment implements PerStatView<CommonInMatchEntity>, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.player_in_match_swip_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    /**球员圆形头像*/
    @Bind(R.id.image_player_avtar)
    CircleImageView mPlayerImage;
    @Bind(R.id.lineup_goal)
    LineupView mLineUp;

    @Bind(R.id.txt_player_name)
    TextView mTextPlayerName;

    @Bind(R.id.txt_stat_value)
    TextView mValue;

    private int mGameId;

    @Override
    protected void onFirstUserVisible() {

        // Only the first visibility loads data; later visits keep the old chart until a pull.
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
        // parseInt throws NumberFormatException on a non-numeric game id, so the page needs
        // CurrentMatchData to hold a match before its views are set up.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());
        mTextPlayerName.setText(mPlayerNameZh);
        GlideUtils.loadImageWithPlaceholder(mContext, mPlayerIcon, mPlayerImage);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Chart styling is set once here: points in the first list are painted in the
        // piechar_green color, and point type 0 is chosen for them.
        mLineUp.setSelfPadding(0,10,0,10);
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
        mLineUp.setPointType(0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatrescue_inmatch;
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
        if (mStatPresent == null) {
            mStatPresent = new PlayerInMatchPerStatPresenterImpl<>(mContext, this);
        }
        // The literal 10 is what sets this request apart from the pass (7) and shot (6) pages; the
        // other arguments match theirs.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mPlayerId, 10, false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<CommonInMatchEntity> responseListEntity) {
        // Stopping the spinner first means an empty reply still ends the refresh animation.
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if((responseListEntity == null)||(responseListEntity.getStatData() == null)) {
            return;
        }

        CommonInMatchEntity entity = responseListEntity.getStatData();
        // A null swipe layout means the binder's unbind has run, so neither the text nor the chart
        // is touched.
        if(mSwipeRefreshLayout != null) {
            // Clearing first keeps a second refresh from drawing its points on top of the previous
            // reply's points.
            mLineUp.clearComponent();
            // Concatenating with an empty string hands setText a string, whatever type getNum1
            // returns.
            mValue.setText("" + entity.getNum1());
            List<Event1Point> Points = entity.getData();
            for(Event1Point point : Points) {
                // x and y are swapped when each Point is built, and the int cast drops fractional
                // parts. For example, an event at x 30.7, y 12.2 is added as Point(12, 30).
                mLineUp.addPoint2FirstList(new Point((int)point.getY(), (int)point.getX()));
            }

            // invalidate asks the chart to redraw once, after all points have been added.
            mLineUp.invalidate();
        }
    }
}
