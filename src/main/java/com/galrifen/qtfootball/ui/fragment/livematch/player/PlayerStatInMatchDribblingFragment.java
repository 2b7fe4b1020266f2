/*
 * Shows one player's dribbles in the current match as two values plus two sets of points on a
 * pitch view. Successful dribbles go in the first set and failed ones in the second.
 * initViewsAndEvents reads the game id, fills in the name and avatar, and sets the colours. When
 * the fragment first becomes visible, onClickRefresh checks the network and calls onRefresh, which
 * has the presenter load the data. The presenter returns it through refreshListData, which fills
 * both values and both point sets.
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
import com.galrifen.qtfootball.bean.match.team.DribbleInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.player.PlayerInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerStatInMatchDribblingFragment extends PlayerBaseFragment implements
        PerStatView<DribbleInMatchEntity>, SwipeRefreshLayout.OnRefreshListener {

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
    /**
     * Second value, filled from getNum2 while mValue takes getNum1.
     */
    @Bind(R.id.txt_stat_value2)
    TextView mValue2;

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
        // integer string, or parseInt throws.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());
        mTextPlayerName.setText(mPlayerNameZh);
        GlideUtils.loadImageWithPlaceholder(mContext, mPlayerIcon, mPlayerImage);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLineUp.setSelfPadding(0, 10, 0, 10);
        // Success points are drawn green and fail points red; point type 0 is set here, against 1
        // in the cross fragment.
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.green));
        mLineUp.setSecondPointPaintColor(getResources().getColor(R.color.piechar_red));
        mLineUp.setPointType(0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatdribbling_inmatch;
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
        // Created lazily so that later pulls to refresh reuse the same presenter.
        if(null==mStatPresent) {
            mStatPresent = new PlayerInMatchPerStatPresenterImpl<DribbleInMatchEntity>(mContext, this);
        }
        // The value 9 selects the statistic requested from the presenter.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mPlayerId, 9,false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<DribbleInMatchEntity> responseListEntity) {
        // The spinner is stopped before any checks, so it also ends when the response or its data
        // is null.
        if(null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if(null != responseListEntity && null != responseListEntity.getStatData()){
            DribbleInMatchEntity entity = responseListEntity.getStatData();
            // A null field here means the views were unbound, so a late response draws nothing.
            if(null != mSwipeRefreshLayout){
                // Clearing first stops points from an earlier refresh from mixing with the new
                // ones.
                mLineUp.clearComponent();
                mValue.setText(entity.getNum1());
                mValue2.setText(entity.getNum2());
                // The success and fail lists are each optional: a null one is skipped while the
                // other is still drawn. Coordinates swap axes here too, so y 40 and x 15 give
                // Point(40, 15).
                if(null != entity.getSuccess()) {
                    for (Event1Point each : entity.getSuccess()) {
                        mLineUp.addPoint2FirstList(new Point((int) each.getY(), (int) each.getX()));
                    }
                }
                if(null != entity.getFail()) {
                    for (Event1Point each : entity.getFail()) {
                        mLineUp.addPoint2SecondList(new Point((int) each.getY(), (int) each.getX()));
                    }
                }
                // adjustComponent is called once both lists are filled and before the redraw
                // request.
                mLineUp.adjustComponent();
                mLineUp.invalidate();
            }
        }
    }

}
