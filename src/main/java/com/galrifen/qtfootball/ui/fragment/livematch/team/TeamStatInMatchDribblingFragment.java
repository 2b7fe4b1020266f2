/*
 * Shows one team's dribbling statistics for the current match as two values, with successful and
 * failed dribbles drawn as two colored point sets on a LineupView. First visibility leads to
 * onClickRefresh, which shows a network error or calls onRefresh. onRefresh asks a presenter,
 * created on first use, for stat 9 of this game and team. The presenter calls back
 * refreshListData, which clears the drawing, fills both text fields, and adds success points to
 * the first list and fail points to the second before redrawing.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.team;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.galrifen.qtfootball.bean.match.matchdata.Event1Point;
import com.galrifen.qtfootball.bean.match.team.DribbleInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.team.TeamInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

public class TeamStatInMatchDribblingFragment extends TeamBaseFragment implements PerStatView<DribbleInMatchEntity>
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
     * Set from the current match in initViewsAndEvents and sent with every request.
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
        // Integer.parseInt throws NumberFormatException for a non-numeric game id.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());

        mTextTeamName.setText(mTeamNameZh);
        GlideUtils.loadImageWithPlaceholder(mContext, mTeamIcon, mTeamImage);


        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Success points use the first paint color (green) and fail points the second (red). Point
        // type 0 is also used by the fouls view, while the cross view uses 1.
        mLineUp.setSelfPadding(0, 10, 0, 10);
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.green));
        mLineUp.setSecondPointPaintColor(getResources().getColor(R.color.piechar_red));
        mLineUp.setPointType(0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatdribbling_inmatch;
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
            // Created once; later refreshes reuse the same presenter with this view as its
            // callback.
            mStatPresent = new TeamInMatchPerStatPresenterImpl<DribbleInMatchEntity>(mContext, this);
        }

        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mTeamId, 9, false);
    }


    @Override
    public void refreshListData(ResponsePerStatEntity<DribbleInMatchEntity> responseListEntity) {
        if (responseListEntity != null && responseListEntity.getStatData() != null) {
            DribbleInMatchEntity entity = responseListEntity.getStatData();
            // Skips the update if unbind has already nulled the views.
            if (mSwipeRefreshLayout != null) {
                mLineUp.clearComponent();
                // getNum1 and getNum2 go straight to setText, without the string concatenation
                // that the cross and fouls views use.
                mValue.setText(entity.getNum1());
                mValue2.setText(entity.getNum2());

                if (entity.getSuccess() != null) {
                    for (Event1Point each : entity.getSuccess()) {
                        // Each point is built with the event's y as Point.x and its x as Point.y,
                        // so x=20, y=55 gives Point(55, 20). Either list may be null and is then
                        // skipped.
                        mLineUp.addPoint2FirstList(new Point((int) each.getY(), (int) each.getX()));
                    }
                }

                if (entity.getFail() != null) {
                    for (Event1Point each : entity.getFail()) {
                        mLineUp.addPoint2SecondList(new Point((int) each.getY(), (int) each.getX()));
                    }
                }


                // Runs even when both lists are null, so a cleared drawing is still repainted.
                mLineUp.invalidate();
            }
        }
    }
}
