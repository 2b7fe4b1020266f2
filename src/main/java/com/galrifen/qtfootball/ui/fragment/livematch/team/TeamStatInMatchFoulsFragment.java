/*
 * Shows one team's foul statistics for the current match as a count, with the foul locations drawn
 * as a single point set on a LineupView. Becoming visible the first time calls onClickRefresh,
 * which shows a network error when offline or otherwise calls onRefresh. onRefresh asks a
 * once-created presenter for stat 14 of this game and team. refreshListData then clears the
 * drawing, shows num1 and adds each returned point to the first list before redrawing.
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
import com.galrifen.qtfootball.bean.match.team.FoulInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.team.TeamInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.List;

//Fouls
public class TeamStatInMatchFoulsFragment extends TeamBaseFragment implements PerStatView<FoulInMatchEntity>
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


    /**
     * Parsed from the current match's game id in initViewsAndEvents; it is 0 before that.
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
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());

        mTextTeamName.setText(mTeamNameZh);
        GlideUtils.loadImageWithPlaceholder(mContext, mTeamIcon, mTeamImage);


        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Only the first point color is set; this view adds points to the first list only.
        mLineUp.setSelfPadding(0, 10, 0, 10);
        mLineUp.setPointType(0);
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.red_a700));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatfouls_inmatch;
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
            mStatPresent = new TeamInMatchPerStatPresenterImpl<FoulInMatchEntity>(mContext, this);
        }

        // Passes 14 where the cross and dribbling views pass 8 and 9; the final false is the same
        // in all three.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mTeamId, 14, false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<FoulInMatchEntity> responseListEntity) {
        if (responseListEntity != null && responseListEntity.getStatData() != null) {
            FoulInMatchEntity entity = responseListEntity.getStatData();
            // Null once unbind has run, so a response arriving after teardown changes nothing.
            if (mSwipeRefreshLayout != null) {
                mLineUp.clearComponent();
                // Concatenating with "" turns num1 into its text form, so 3 becomes "3".
                mValue.setText("" + entity.getNum1());
                List<Event1Point> headerPoints = entity.getData();
                // A null or empty list adds nothing. Points are built with y as Point.x and x as
                // Point.y, so x=12, y=40 gives Point(40, 12).
                if (headerPoints != null && headerPoints.size() > 0) {
                    for (Event1Point point:headerPoints) {
                        mLineUp.addPoint2FirstList(new Point((int) point.getY(), (int) point.getX()));
                    }
                }


                // Repaints after every update, including one with no points, so the points cleared
                // above disappear from the drawing.
                mLineUp.invalidate();
            }
        }
    }
}
