/*
 * Shows one player's shots in the current match as a count and as lines on a LineupView, with hits
 * in one list and misses in another. As on the sibling pages, initViewsAndEvents reads the game id
 * and sets the line colors. First visibility checks the network and triggers a load through the
 * lazily built presenter, and a pull loads directly. refreshListData stops the spinner, then
 * clears the chart and redraws it from the reply, so each refresh fully replaces the earlier
 * lines.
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
import com.galrifen.qtfootball.bean.match.team.ShotInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.player.PlayerInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerStatInMatchShotFragment extends PlayerBaseFragment implements PerStatView<ShotInMatchEntity>, SwipeRefreshLayout.OnRefreshListener {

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

        // Only the first visibility loads data; onUserVisible does nothing, so later visits keep
        // the earlier lines.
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
        // parseInt throws NumberFormatException on a non-numeric game id, so a match must already
        // be held by CurrentMatchData.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());
        mTextPlayerName.setText(mPlayerNameZh);
        GlideUtils.loadImageWithPlaceholder(mContext, mPlayerIcon, mPlayerImage);
        // A pull calls onRefresh directly and skips the network check in onClickRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLineUp.setSelfPadding(0,10,0,10);
        // Lines in the first list are drawn in piechar_green and lines in the second in
        // piechar_red. refreshListData puts hits in the first list and misses in the second, so
        // this pairing decides their colors.
        mLineUp.setFirstLinePaintColor(getResources().getColor(R.color.piechar_green));
        mLineUp.setSecondLinePaintColor(getResources().getColor(R.color.piechar_red));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatshot_inmatch;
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
        // The literal 6 is what sets this request apart from the pass (7) and rescue (10) pages.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mPlayerId, 6, false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<ShotInMatchEntity> responseListEntity) {
        // Stopping the spinner before the null check means an empty reply still ends the refresh
        // animation.
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if((responseListEntity == null)||(responseListEntity.getStatData() == null)) {
            return;
        }

        ShotInMatchEntity entity = responseListEntity.getStatData();
        // A null swipe layout means unbind has run, so the chart and text are left alone.
        if(mSwipeRefreshLayout != null) {
            // Clearing first stops lines from an earlier reply from staying on the chart.
            mLineUp.clearComponent();
            mValue.setText("" + entity.getNum1());

            // Each list is checked for null on its own, so a reply with only hits or only misses
            // still draws the list it has.
            if(entity.getHit() != null) {
                for(Event2Point each : entity.getHit()) {
                    // Each shot becomes a line from its start point to its end point, with x and y
                    // swapped and fractions truncated. For example, sx 88.4, sy 30.0 to ex 100.0,
                    // ey 36.9 gives a line from Point(30, 88) to Point(36, 100).
                    mLineUp.addLine2FirstList(new Point((int)each.getSy(),(int)each.getSx()),new Point((int)each.getEy(),(int)each.getEx()));
                }
            }
            if(entity.getMiss() != null) {
                for(Event2Point each : entity.getMiss()) {
                    mLineUp.addLine2SecondList(new Point((int)each.getSy(),(int)each.getSx()),new Point((int)each.getEy(),(int)each.getEx()));
                }
            }

            // One redraw after both lists are filled shows hits and misses together.
            mLineUp.invalidate();
        }
    }
}
