/*
 * Shows one team's shot statistics for the current match: three counts as text and each shot as a
 * line on a LineupView. onFirstUserVisible goes through onClickRefresh's network check to
 * onRefresh, which asks the presenter for data on mGameId and the inherited mTeamId.
 * refreshListData, the PerStatView callback, then rewrites the counts and the drawing.
 * initViewsAndEvents must already have set mGameId by then.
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
import com.galrifen.qtfootball.bean.match.team.ShotInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.team.TeamInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.List;

/**
 * 文件描述：对阵球队射门数
 */

public class TeamStatInMatchShotFragment extends TeamBaseFragment implements PerStatView<ShotInMatchEntity>,
        SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.team_in_match_swip_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.image_team_avtar)
    ImageView mTeamImage;
    @Bind(R.id.txt_teamname)
    TextView mTextTeamName;
    @Bind(R.id.txt_stat_value)
    TextView mShotNum;
    @Bind(R.id.txt_stat_value2)
    TextView mShotInZone;
    @Bind(R.id.txt_stat_value3)
    TextView mShotInPenaltyBox;
    @Bind(R.id.lineup_goal)
    LineupView mLineUp;

    /**
     * Numeric match id, parsed from the shared CurrentMatchData and sent with each request.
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
    public void showLoading(String tip) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Empty, so returning to the page does not refetch; only onFirstUserVisible, onClickRefresh
     * and a swipe start a fetch.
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
        // Integer.parseInt throws NumberFormatException if the game id is not a plain decimal
        // integer, which aborts the setup below.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());

        mTextTeamName.setText(mTeamNameZh);
        GlideUtils.loadImageWithPlaceholder(mContext, mTeamIcon, mTeamImage);

        // A swipe calls onRefresh directly, without the network check that onClickRefresh makes.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLineUp.setSelfPadding(0, 10, 0, 10);
        // Lines in the first list draw green and those in the second red; refreshListData puts
        // hits in the first list and misses in the second.
        mLineUp.setFirstLinePaintColor(getResources().getColor(R.color.piechar_green));
        mLineUp.setSecondLinePaintColor(getResources().getColor(R.color.piechar_red));

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatshot_inmatch;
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
    public void refreshListData(ResponsePerStatEntity<ShotInMatchEntity> responseListEntity) {
        // A null response, entity or swipe layout skips the update and leaves the old counts and
        // lines in place.
        if (responseListEntity != null) {
            ShotInMatchEntity entity = responseListEntity.getStatData();
            if (entity != null) {
                if (mSwipeRefreshLayout != null) {
                    // Cleared first so that a repeat refresh replaces the old lines instead of
                    // adding to them.
                    mLineUp.clearComponent();
                    // Adding to an empty string gives setText a String whatever the getter
                    // returns, so an int shows as digits and is never taken as a resource id.
                    mShotNum.setText("" + entity.getNum1());
                    mShotInZone.setText("" + entity.getNum2());
                    mShotInPenaltyBox.setText("" + entity.getNum3());

                    List<Event2Point> tmpPoints = entity.getHit();
                    if (tmpPoints != null) {
                        for (Event2Point each : tmpPoints) {
                            // The event's y becomes the point's x and its x becomes the point's y,
                            // both truncated: a start of sx 30.7, sy 55.2 gives Point(55, 30).
                            mLineUp.addLine2FirstList(new Point((int) each.getSy(), (int) each.getSx()),
                                    new Point((int) each.getEy(), (int) each.getEx()));
                        }
                    }
                    tmpPoints = entity.getMiss();
                    if (tmpPoints != null) {
                        for (Event2Point each : tmpPoints) {
                            mLineUp.addLine2SecondList(new Point((int) each.getSy(), (int) each.getSx()),
                                    new Point((int) each.getEy(), (int) each.getEx()));
                        }
                    }
                    // adjustComponent runs once all lines are in, before invalidate schedules the
                    // redraw.
                    mLineUp.adjustComponent();
                    mLineUp.invalidate();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        if (mStatPresent == null) {
            // Built on the first refresh and reused afterwards, with this fragment as its view.
            mStatPresent = new TeamInMatchPerStatPresenterImpl<ShotInMatchEntity>(mContext, this);
        }
        // EVENT_REFRESH_DATA and 6 are sent as they stand. The tackles and card pages send
        // EVENT_REFRESH_DATA with 12 and 15.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mTeamId, 6, false);

    }
}
