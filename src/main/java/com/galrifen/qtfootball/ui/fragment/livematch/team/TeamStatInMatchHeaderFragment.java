/*
 * Shows one team's aerial figures for the current match: two counts, plus a pitch plot with
 * successful points in one list and failed ones in another. initViewsAndEvents reads the game id
 * and sets up the views. The first time the fragment becomes visible, onClickRefresh checks the
 * network and onRefresh asks the presenter for the data. The result comes back through
 * refreshListData, which fills the counts and redraws the plot. mTeamNameZh, mTeamIcon, mTeamId
 * and mStatPresent are inherited from TeamBaseFragment.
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
import com.galrifen.qtfootball.bean.match.team.AerialInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.team.TeamInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.List;

public class TeamStatInMatchHeaderFragment extends TeamBaseFragment implements PerStatView<AerialInMatchEntity>, SwipeRefreshLayout.OnRefreshListener {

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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatheader_inmatch;
    }

    @Override
    protected void onFirstUserVisible() {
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

    private int mGameId;

    @Override
    protected void initViewsAndEvents() {
        // Needs CurrentMatchData to hold a match before this runs, and throws
        // NumberFormatException when its game id is not a plain integer. The request in onRefresh
        // uses mGameId.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());

        mTextTeamName.setText(mTeamNameZh);

        GlideUtils.loadImageWithPlaceholder(mContext, mTeamIcon, mTeamImage);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLineUp.setSelfPadding(0, 10, 0, 10);
        // The first point list is drawn green and the second red, which is why refreshListData
        // puts successes in the first list and failures in the second.
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
        mLineUp.setSecondPointPaintColor(getResources().getColor(R.color.red_a700));

        mLineUp.setPointType(0);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onRefresh() {
        // The presenter is built once and reused for every later pull-to-refresh.
        if (mStatPresent == null) {
            mStatPresent = new TeamInMatchPerStatPresenterImpl<>(mContext, this);
        }
        // The literal 11 goes to the presenter unchanged; the pass fragment passes 7 in the same
        // place.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mTeamId, 11, false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<AerialInMatchEntity> responseListEntity) {
        if (responseListEntity == null || responseListEntity.getStatData() == null)
            return;

        AerialInMatchEntity entity = responseListEntity.getStatData();
        // unbind nulls all bound views together, so this one check stands for all of them once the
        // views are released.
        if (mSwipeRefreshLayout != null ) {
            // Old points are cleared first; otherwise each refresh would add its points on top of
            // the previous ones.
            mLineUp.clearComponent();
            mValue.setText(""+ entity.getNum1());
            mValue2.setText(""+ entity.getNum2());

            List<Event1Point> headerPoints  = entity.getSuccess();
            if(headerPoints !=null && headerPoints.size()>0 )
            {
                for( Event1Point point : headerPoints){
                    // X and Y are swapped and truncated: a point at x 30.7, y 12.2 becomes
                    // Point(12, 30).
                    mLineUp.addPoint2FirstList(new Point((int)point.getY(),(int)point.getX()));
                }
            }
            headerPoints = entity.getFail();
            if(headerPoints !=null && headerPoints.size()>0 ){
                for( Event1Point point : headerPoints){
                    mLineUp.addPoint2SecondList(new Point((int)point.getY(),(int)point.getX()));
                }
            }
            // Forces a redraw so the new point lists appear.
            mLineUp.invalidate();
        }
    }
}
