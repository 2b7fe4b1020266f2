/*
 * Shows one team's in-match save figures, a count and a percentage, and plots each save location
 * on a half-pitch lineup widget. Every refresh path ends in onRefresh, which creates the presenter
 * on first use and requests data for the game id and the inherited team id. The presenter replies
 * through refreshListData, which resets the widget, writes both values, adds any points and then
 * redraws.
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
import com.galrifen.qtfootball.bean.match.team.SaveInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.team.TeamInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.ui.widget.HalfLineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.List;

public class TeamStatInMatchSavesFragment extends TeamBaseFragment
        implements PerStatView<SaveInMatchEntity>, SwipeRefreshLayout.OnRefreshListener
{
    @Bind(R.id.team_in_match_swip_layout) XSwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.image_team_avtar) ImageView mTeamImage;
    @Bind(R.id.txt_stat_value) TextView mValue;
    @Bind(R.id.txt_stat_value2) TextView mValue2;
    @Bind(R.id.lineup_save) HalfLineupView mLineUp;
    @Bind(R.id.txt_teamname) TextView mTextTeamName;
    /**
     * Parsed once in initViewsAndEvents, so onRefresh relies on that method having run first.
     */
    private int mGameId;

    @Override
    protected void onFirstUserVisible()
    {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh()
    {
        // When offline it shows an error. A pull gesture goes to onRefresh directly and skips this
        // check.
        if(NetUtils.isNetworkConnected(mContext))
        {
            onRefresh();
        }
        else
        {
            showError(mContext.getString(R.string.network_error));
        }
    }

    @Override
    protected void onUserVisible()
    {
    }

    @Override
    protected void onUserInvisible()
    {
    }

    @Override
    protected View getLoadingTargetView()
    {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents()
    {
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());
        mTextTeamName.setText(mTeamNameZh);
        GlideUtils. loadImageWithPlaceholder(mContext, mTeamIcon, mTeamImage);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // These widget settings are made only once. Point type 1 here differs from the rescue
        // fragment's type 0.
        mLineUp.setSelfPadding(0,10,0,10);
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
        mLineUp.setPointType(1);
    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.fragment_teamstatsaves_inmatch;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter)
    {

    }

    @Override
    protected boolean isBindEventBusHere()
    {
        return false;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }
    @Override
    public void onRefresh()
    {
        if(mStatPresent == null)
        {
            mStatPresent = new TeamInMatchPerStatPresenterImpl(mContext, this);
        }
        // Same request as the rescue fragment, except that the constant passed is 13 instead of
        // 10.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mTeamId, 13, false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<SaveInMatchEntity> responseListEntity)
    {
        if(responseListEntity != null && responseListEntity.getStatData() != null)
        {
            SaveInMatchEntity entity = responseListEntity.getStatData();
            // A reply that arrives after unbinding is dropped, so nulled view fields are never
            // touched.
            if(mSwipeRefreshLayout != null)
            {
                // Reset before adding points, so each refresh shows only the latest set of points.
                mLineUp.clearComponent();
                // The empty-string prefix turns num1 into text before it is set.
                mValue.setText("" + entity.getNum1());
                // A num2 of 45 is shown as "45%".
                mValue2.setText(entity.getNum2() + "%");
                List<Event1Point> listPoint = entity.getData();
                // A null or empty point list still clears the widget and updates the values,
                // leaving no points drawn.
                if(listPoint != null && listPoint.size() > 0)
                {
                    for(Event1Point point: listPoint)
                    {
                        // The coordinates are swapped and truncated: x=30.7, y=12.2 becomes
                        // Point(12, 30).
                        mLineUp.addPoint2FirstList(new Point((int)point.getY(), (int)point.getX()));
                    }
                }
                // Redraws once, after all points have been added.
                mLineUp.invalidate();
            }
        }
    }
}
