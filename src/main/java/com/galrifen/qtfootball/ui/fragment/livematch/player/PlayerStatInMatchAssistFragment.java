/*
 * Shows one player's assists in the current match as a single count plus lines drawn on a pitch
 * view, one line per event. initViewsAndEvents reads the game id and fills in the name and avatar.
 * The first time the fragment becomes visible, onClickRefresh checks the network and calls
 * onRefresh, which asks a presenter to load the data. The presenter hands the result back through
 * refreshListData. The presenter is kept in an inherited field and is built only on the first
 * refresh.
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
import com.galrifen.qtfootball.bean.match.team.AssistInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.player.PlayerInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerStatInMatchAssistFragment extends PlayerBaseFragment implements
        PerStatView<AssistInMatchEntity>, SwipeRefreshLayout.OnRefreshListener {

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
        // integer string, or parseInt throws before any view is set up.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());
        mTextPlayerName.setText(mPlayerNameZh);
        GlideUtils.loadImageWithPlaceholder(mContext, mPlayerIcon, mPlayerImage);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLineUp.setSelfPadding(0, 10, 0, 10);
        mLineUp.setFirstLinePaintColor(getResources().getColor(R.color.piechar_blue));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatassist_inmatch;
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
        // Created lazily so that later pulls to refresh reuse the same presenter and its view
        // callback.
        if(null==mStatPresent) {
            mStatPresent = new PlayerInMatchPerStatPresenterImpl<AssistInMatchEntity>(mContext, this);
        }
        // The value 4 selects the statistic requested; the sibling fragments pass 8 and 9 for
        // theirs.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mPlayerId, 4,false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<AssistInMatchEntity> responseListEntity) {
        // The spinner is stopped before any checks, so it also ends when the response or its data
        // is null.
        if(null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if(null != responseListEntity && null != responseListEntity.getStatData()){
            AssistInMatchEntity entity = responseListEntity.getStatData();
            // A null field here means the views were unbound, so a response that arrives late
            // draws nothing.
            if(null != mSwipeRefreshLayout){
                // Clearing first stops lines from an earlier refresh from piling up under the new
                // ones.
                mLineUp.clearComponent();
                mValue.setText("" + entity.getNum1());
                if(null != entity.getData()) {
                    for (Event2Point each : entity.getData()) {
                        // Each event becomes a line from its start point to its end point, with
                        // the y value placed in the Point's x and x in its y; for example, sx 30
                        // and sy 50 give a start Point(50, 30).
                        mLineUp.addLine2FirstList(new Point((int) each.getSy(), (int) each.getSx()),
                                new Point((int) each.getEy(), (int) each.getEx()));
                    }
                }
                mLineUp.adjustComponent();
                mLineUp.invalidate();
            }
        }
    }
}
