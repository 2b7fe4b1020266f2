/*
 * Shows one player's yellow and red cards in the current match as two counts and a pitch view.
 * Yellow cards are drawn as dots in the view's first series and red cards in its second. As in the
 * tackles screen, the first visible moment or a pull-to-refresh passes a network check and then
 * calls a presenter made on first use, whose result arrives in refreshListData. The game id comes
 * from the current-match singleton during view setup; the player id, name and icon come from the
 * base class.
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
import com.galrifen.qtfootball.bean.match.team.CardInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.player.PlayerInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.PlayerBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * <p/>
 * Describe: Yellow and red cards
 */
public class PlayerStatInMatchYellowCardFragment extends PlayerBaseFragment
        implements PerStatView<CardInMatchEntity>, SwipeRefreshLayout.OnRefreshListener {

    private int mGameId = 0;

    @Bind(R.id.player_in_match_swip_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.image_player_avtar)
    CircleImageView mPlayerImage;
    @Bind(R.id.txt_player_name)
    TextView mTextPlayerName;
    @Bind(R.id.lineup_goal)
    LineupView mLineUp;
    @Bind(R.id.txt_stat_value)
    TextView mValue;

    @Bind(R.id.txt_stat_value2)
    TextView mValue2;

    @Override
    protected void onFirstUserVisible() {
        // Only the first visit loads; later visits rely on pull-to-refresh because onUserVisible
        // is empty.
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // When offline, an error message is shown and no request is made.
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
        // mGameId is 0 until this runs, and a game id that is not a whole number throws
        // NumberFormatException.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());
        mTextPlayerName.setText(mPlayerNameZh);
        GlideUtils.loadImageWithPlaceholder(
                mContext, mPlayerIcon, mPlayerImage);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLineUp.setPadding(0, 10, 0, 10);
        mLineUp.setPointType(3);
        // The first-series paint is the yellow color and the second-series paint is the red one,
        // matching the yellow and red lists that refreshListData adds to each series.
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.yellow_card_color));
        mLineUp.setTextSize(20.f);
        mLineUp.setPointType(3);
        mLineUp.setSecondPointPaintColor(getResources().getColor(R.color.red_card_color));

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_playerstatyellowcard_inmatch;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // The fragment handles no bus events, so onEventComming is empty.
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        if (mStatPresent == null) {
            mStatPresent = new PlayerInMatchPerStatPresenterImpl<CardInMatchEntity>(mContext, this);
        }
        // This is the same call as in the tackles fragment, except that 15 is passed in place of
        // 12.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mPlayerId, 15, false);

    }

    @Override
    public void refreshListData(ResponsePerStatEntity<CardInMatchEntity> responseListEntity) {
        // The spinner is stopped before the null checks, so a missing response still ends the
        // refresh while the earlier counts and dots stay.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (responseListEntity == null || responseListEntity.getStatData() == null) {
            return;
        }
        CardInMatchEntity entity = responseListEntity.getStatData();
        // unbind nulls all bound views together, so this single check guards mLineUp, mValue and
        // mValue2.
        if (mSwipeRefreshLayout != null) {
            // Both series are cleared so that each refresh draws only the latest cards.
            mLineUp.clearComponent();
            mValue.setText(entity.getNum1() + "");
            mValue2.setText(entity.getNum2() + "");
            List<Event1Point> listPoint = entity.getYellow();
            // A null or empty yellow list adds no dots, and the red list below is checked the same
            // way.
            if (listPoint != null && listPoint.size() > 0) {
                for (Event1Point point : listPoint) {
                    // The axes are swapped, so a card at x=40, y=10 is placed at Point(10, 40),
                    // with no description text attached.
                    mLineUp.addPoint2FirstListWithDes(new Point((int) point.getY(), (int) point.getX()), "");
                }
            }
            listPoint = entity.getRed();
            if (listPoint != null && listPoint.size() > 0) {
                for (Event1Point point : listPoint) {
                    // Red cards go to the second series, which uses the red paint set in
                    // initViewsAndEvents.
                    mLineUp.addPoint2SecondListWithDes(new Point((int) point.getY(), (int) point.getX()), "");
                }
            }

            mLineUp.invalidate();
        }
    }
}
