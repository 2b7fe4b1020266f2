/*
 * Shows one team's cross statistics for the current match as two numbers and a pitch drawing of
 * start and end points. When the page first becomes visible, onClickRefresh checks the network and
 * either shows an error or calls onRefresh, which asks a lazily created presenter for stat 8 of
 * this game and team. The presenter answers through refreshListData, which clears the LineupView,
 * fills both text fields and adds one start point and one end point per event. initViewsAndEvents
 * parses mGameId, which every later request reuses.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.team;

import android.graphics.Point;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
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
import com.galrifen.qtfootball.presenter.impl.team.TeamInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

//Cross
public class TeamStatInMatchCrossFragment extends TeamBaseFragment implements PerStatView<CrossInMatchEntity>
        , SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.team_in_match_swip_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.image_team_avtar)
    ImageView mTeamImage;
    @Bind(R.id.lineup_goal)
    LineupView mLineUp;
    @Bind(R.id.txt_teamname)
    TextView mTextTeamName;
    @Bind(R.id.txt_stat_value)
    TextView mValue;
    @Bind(R.id.txt_stat_value2)
    TextView mValue2;

    /**
     * Parsed once from the current match's game id; it stays 0 until initViewsAndEvents runs.
     */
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
        // Integer.parseInt throws NumberFormatException if the id is not a decimal integer.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());

        mTextTeamName.setText(mTeamNameZh);
        GlideUtils.loadImageWithPlaceholder(mContext, mTeamIcon, mTeamImage);


        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLineUp.setSelfPadding(0, 10, 0, 10);
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
        mLineUp.setSecondPointPaintColor(getResources().getColor(R.color.piechar_blue));
        mLineUp.setPointType(1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatcross_inmatch;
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
        if (mStatPresent == null) {
            // The presenter is built on the first refresh and reused afterwards; mStatPresent is
            // inherited from the base class.
            mStatPresent = new TeamInMatchPerStatPresenterImpl<CrossInMatchEntity>(mContext, this);
        }

        // Passes 8 where the dribbling and fouls views pass 9 and 14.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mTeamId, 8, false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<CrossInMatchEntity> responseListEntity) {
        if (responseListEntity != null && responseListEntity.getStatData() != null) {
            CrossInMatchEntity entity = responseListEntity.getStatData();
            // Null here means unbind has already cleared the views, so a late response is dropped.
            if (mSwipeRefreshLayout != null) {
                mLineUp.clearComponent();
                mValue.setText(""+entity.getNum1());
                // Shows num2 with a percent sign, so 45 becomes "45%"; num1 is shown as plain
                // text.
                mValue2.setText(entity.getNum2()+"%");
                if (entity.getData() != null) {
                    for (Event2Point each : entity.getData()) {
                        // Each event adds one point to each list, so both lists grow together. x
                        // and y are swapped when building Point: a start of sx=30, sy=70 becomes
                        // Point(70, 30), and the end point is built the same way.
                        mLineUp.addPoint2FirstList(new Point((int) each.getSy(), (int) each.getSx()));
                        mLineUp.addPoint2SecondList(new Point((int) each.getEy(), (int) each.getEx()));
                    }
                    mLineUp.invalidate();
                }
            }
        }
    }
}
