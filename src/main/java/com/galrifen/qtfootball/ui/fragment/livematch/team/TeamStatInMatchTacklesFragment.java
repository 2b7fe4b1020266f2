/*
 * Shows one team's tackles and interceptions in the current match: two counts as text and each
 * event as a point on a LineupView, plus a horizontal dotted line placed from getAvg_length.
 * onFirstUserVisible goes through onClickRefresh's network check to onRefresh. onRefresh builds
 * the presenter once and requests data for mGameId and the inherited mTeamId; the swipe listener
 * calls onRefresh directly. refreshListData, the PerStatView callback, clears the view and redraws
 * it from the response.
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
import com.galrifen.qtfootball.bean.match.matchdata.Event1Point;
import com.galrifen.qtfootball.bean.match.team.InterceptInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.team.TeamInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.List;

/**
 * 文件描述：对阵球队抢断
 */

public class TeamStatInMatchTacklesFragment extends TeamBaseFragment implements PerStatView<InterceptInMatchEntity>,
        SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.team_in_match_swip_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.image_team_avtar)
    ImageView mTeamImage;
    @Bind(R.id.txt_teamname)
    TextView mTextTeamName;
    @Bind(R.id.txt_stat_value)
    TextView mValue;
    @Bind(R.id.txt_stat_value2)
    TextView mValue2;
    @Bind(R.id.lineup_goal)
    LineupView mLineUp;

    /**
     * Parsed from CurrentMatchData in initViewsAndEvents; parseInt throws NumberFormatException on
     * a non-integer id.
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

    /**
     * Empty, so returning to the page does not refetch.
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
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());

        mTextTeamName.setText(mTeamNameZh);
        GlideUtils.loadImageWithPlaceholder(mContext, mTeamIcon, mTeamImage);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLineUp.setSelfPadding(0, 10, 0, 10);
        // Point style 0 is passed as is. Tackle points get green, interception points blue, and
        // the highlight paint gets the main yellow.
        mLineUp.setPointType(0);
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
        mLineUp.setSecondPointPaintColor(getResources().getColor(R.color.piechar_blue));
        mLineUp.setHightLightPaintColor(getResources().getColor(R.color.main_yellow_color));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstattackles_inmatch;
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
        // Built on the first refresh and reused by later ones.
        if (mStatPresent == null) {
            mStatPresent = new TeamInMatchPerStatPresenterImpl<InterceptInMatchEntity>(mContext, this);
        }
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mTeamId, 12, false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<InterceptInMatchEntity> responseListEntity) {
        if (responseListEntity != null) {
            InterceptInMatchEntity entity = responseListEntity.getStatData();
            if (entity != null) {
                if (mSwipeRefreshLayout != null) {
                    // Clearing first keeps a second refresh from stacking new points on the old
                    // ones.
                    mLineUp.clearComponent();
                    mValue.setText(entity.getNum1());
                    mValue2.setText(entity.getNum2());
                    // The loops below have no null check, so getTackle and getIntercept must
                    // return lists, empty when there are no events.
                    List<Event1Point> headerPoints = entity.getTackle();

                    for (Event1Point point : headerPoints) {
                        // The event's y becomes the point's x and its x becomes the point's y,
                        // each truncated: x 12.9, y 40.4 gives Point(40, 12).
                        mLineUp.addPoint2FirstList(new Point((int) point.getY(), (int)
                                point.getX()));
                    }
                    headerPoints = entity.getIntercept();

                    for (Event1Point point : headerPoints) {
                        mLineUp.addPoint2SecondList(new Point((int) point.getY(), (int)
                                point.getX()));
                    }
                    //虚线
                    String strDepth = String.format("%.1fm",entity.getAvg_length());
                    // The line spans x 0 to 100 at y = 100 minus the truncated average. With
                    // getAvg_length 35.8 it runs from (0, 65) to (100, 65), while strDepth keeps
                    // one decimal and reads 35.8m.
                    mLineUp.addDotLine(new Point(0, 100 - (int)entity.getAvg_length()), new Point(100, 100 - (int)entity.getAvg_length()));
                    // The label and the formatted value are attached after the line is added and
                    // before invalidate schedules the redraw.
                    mLineUp.setDotLineDes("恢复球权平均高度", strDepth);
                    mLineUp.invalidate();
                }
            }
        }
    }
}
