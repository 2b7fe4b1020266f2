/*
 * Shows one team's in-match total for this stat and plots each event location on a full lineup
 * widget. Every refresh path ends in onRefresh, which creates the presenter on first use and
 * requests data for the game id and the inherited team id. The presenter answers through
 * refreshListData, which clears the widget, writes the total, adds every point and then redraws
 * once.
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
import com.galrifen.qtfootball.bean.match.team.ClearInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.team.TeamInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.List;

public class TeamStatInMatchRescueFragment extends TeamBaseFragment
        implements PerStatView<ClearInMatchEntity>, SwipeRefreshLayout.OnRefreshListener
{
    @Bind(R.id.team_in_match_swip_layout) XSwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.image_team_avtar) ImageView mTeamImage;
    @Bind(R.id.txt_stat_value) TextView mValue;
    @Bind(R.id.lineup_goal) LineupView mLineUp;
    @Bind(R.id.txt_teamname) TextView mTextTeamName;
    /**
     * Parsed once in initViewsAndEvents from the current match's game id string, so onRefresh
     * relies on that method having run first.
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
        // When offline it shows an error instead. A pull gesture calls onRefresh directly and
        // skips this network check.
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
        // Padding, first-list colour and point type 0 are set only here. Later refreshes change
        // only the points and the value.
        mLineUp.setSelfPadding(0,10,0,10);
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
        mLineUp.setPointType(0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.fragment_teamstatrescue_inmatch;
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
        // The presenter is built on the first refresh and reused afterwards.
        if(mStatPresent == null)
        {
            mStatPresent = new TeamInMatchPerStatPresenterImpl(mContext, this);
        }
        // Apart from the bound views, the constant 10 is the only difference from the saves
        // fragment, which passes 13 here.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mTeamId, 10, false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<ClearInMatchEntity> responseListEntity)
    {
        if(responseListEntity != null && responseListEntity.getStatData() != null)
        {
            ClearInMatchEntity entity = responseListEntity.getStatData();
            // Once the views are unbound the reply is ignored, so a late answer never writes to
            // nulled fields.
            if(mSwipeRefreshLayout != null)
            {
                // Clearing first stops points from earlier refreshes from adding up on the widget.
                mLineUp.clearComponent();
                mValue.setText(entity.getNum1());
                List<Event1Point> headerPoints = entity.getData();
                for(Event1Point point : headerPoints)
                {
                    // The x and y values are swapped and truncated: an event at x=30.7, y=12.2
                    // becomes Point(12, 30).
                    mLineUp.addPoint2FirstList(new Point((int)point.getY(), (int)point.getX()));
                }
                mLineUp.invalidate();
            }
        }
    }
}
