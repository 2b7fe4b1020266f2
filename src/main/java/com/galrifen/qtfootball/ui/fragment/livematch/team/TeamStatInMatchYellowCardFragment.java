/*
 * Shows one team's yellow and red cards in the current match: two counts as text and each card as
 * a marker on a LineupView, with yellow cards in the first point list and red cards in the second.
 * onFirstUserVisible goes through onClickRefresh, which shows the network error string when
 * offline and otherwise calls onRefresh; the swipe listener calls onRefresh directly. onRefresh
 * creates the presenter once and requests data for mGameId and the inherited mTeamId.
 * refreshListData receives the response as the PerStatView callback.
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
import com.galrifen.qtfootball.bean.match.team.CardInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.team.TeamInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.List;

/**
 * 文件描述：红黄牌
 */

public class TeamStatInMatchYellowCardFragment extends TeamBaseFragment implements PerStatView<CardInMatchEntity>,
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
     * Set from CurrentMatchData by Integer.parseInt, which throws NumberFormatException for a
     * non-integer id.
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
     * Empty, so becoming visible again does not refetch.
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
        // Style 3 is sent as is. First-list markers use the yellow card color and second-list
        // markers the red card color, with text size 20.
        mLineUp.setPointType(3);//画卡
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.yellow_card_color));
        mLineUp.setTextSize(20.0F);
        mLineUp.setSecondPointPaintColor(getResources().getColor(R.color.red_card_color));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatyellowcard_inmatch;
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
            // Only the first refresh builds the presenter; later ones reuse it.
            mStatPresent = new TeamInMatchPerStatPresenterImpl<CardInMatchEntity>(mContext, this);
        }
        // EVENT_REFRESH_DATA is sent with 15 here, where the shot and tackles pages use 6 and 12.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mTeamId, 15, false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<CardInMatchEntity> responseListEntity) {
        if (responseListEntity != null) {
            CardInMatchEntity entity = responseListEntity.getStatData();
            if (entity != null) {
                if (mSwipeRefreshLayout != null) {
                    // Clearing first keeps a repeat refresh from doubling the markers.
                    mLineUp.clearComponent();
                    // Adding to an empty string gives setText a String, so an int count shows as
                    // digits instead of being taken as a resource id.
                    mValue.setText("" + entity.getNum1());
                    mValue2.setText("" + entity.getNum2());

                    List<Event1Point> listPoint = entity.getYellow();
                    // A null or empty list adds no markers for that color; the counts above are
                    // still rewritten.
                    if (listPoint != null && listPoint.size() > 0) {
                        for (Event1Point point : listPoint) {
                            // Coordinates swap and truncate: a card at x 88.6, y 20.3 becomes
                            // Point(20, 88), and the description argument is the empty string.
                            mLineUp.addPoint2FirstListWithDes(new Point((int) point.getY(), (int) point.getX()), "");
                        }
                    }
                    listPoint = entity.getRed();
                    if (listPoint != null && listPoint.size() > 0) {
                        for (Event1Point point : listPoint) {
                            // Red cards follow the same coordinate mapping into the second list.
                            mLineUp.addPoint2SecondListWithDes(new Point((int) point.getY(), (int) point.getX()), "");
                        }
                    }

                }
            }
        }
    }
}
