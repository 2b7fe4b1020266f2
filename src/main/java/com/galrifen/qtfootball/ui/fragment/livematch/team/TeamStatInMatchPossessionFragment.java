/*
 * Draws where each player of the current match's home or away side stood on a formation widget,
 * with two toggles to switch between the sides. First visibility, pull-to-refresh and retry all go
 * through onClickRefresh, which asks the presenter created in initViewsAndEvents for data. The
 * presenter replies through refreshListData. That method keeps the response in mStationEntity, and
 * the side key in home_away picks which list doSwitchTeams turns into player infos, positions and
 * one shirt colour. Switching sides later reuses the kept response and makes no new request.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.team;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.baoyz.widget.PullRefreshLayout;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.MatchEntity;
import com.galrifen.qtfootball.bean.match.matchdata.MatchPossessionEntity;
import com.galrifen.qtfootball.bean.match.matchdata.MatchStationResponse;
import com.galrifen.qtfootball.bean.player.FormationPlayerInfo;
import com.galrifen.qtfootball.bean.squard.FormationPoint;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.CommonPresenter;
import com.galrifen.qtfootball.presenter.impl.match.MatchTeamStationPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.ui.widget.SquadLayout;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.CommonView;

import java.util.ArrayList;
import java.util.List;

public class TeamStatInMatchPossessionFragment extends TeamBaseFragment
        implements CommonView<MatchStationResponse>, PullRefreshLayout.OnRefreshListener
{
    @Bind(R.id.team_in_match_swip_layout) PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.image_team_avtar) ImageView mTeamImage;
    @Bind(R.id.formationstation) SquadLayout mStationLayout;
    @Bind(R.id.switch_home) CheckedTextView mHomeSwitchButton;
    @Bind(R.id.switch_away) CheckedTextView mAwaySwitchButton;
    @Bind(R.id.txt_teamname) TextView mTextName;
    /**
     * Created in initViewsAndEvents; until then onClickRefresh loads nothing even when the network
     * is up.
     */
    private CommonPresenter mPresent;
    protected MatchEntity mMatchEntity;
    /**
     * Last accepted response; while it is null, a side switch only flips the toggles and redraws
     * nothing.
     */
    private MatchStationResponse mStationEntity;
    /**
     * Key into the response map, either "home" or "away"; it starts as "home" to match the initial
     * toggle state set in setupSwitchView.
     */
    private String home_away = "home";

    @Override
    protected void onFirstUserVisible()
    {
        onClickRefresh();
    }

    @Override
    public void onClickRefresh()
    {
        // When offline it shows an error. When online but the layout or presenter is still null,
        // nothing is requested and no message appears.
        if(NetUtils.isNetworkConnected(mContext))
        {
            if(mSwipeRefreshLayout != null && mPresent != null)
            {
                // The request starts 200 ms later on the layout's message queue and reads
                // mMatchEntity at that moment, not at the time of the click.
                mSwipeRefreshLayout.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mPresent.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), false);
                    }
                }, 200);
            }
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
        // Must come before setupSwitchView, which reads the team names from this entity, and
        // before any load, which reads its game id.
        mMatchEntity = CurrentMatchData.getInstance().getMatchEntity();
        mPresent = new MatchTeamStationPresenterImpl(mContext, this);
        setupSwitchView();
        mTextName.setText(mTeamNameZh);
        GlideUtils. loadImageWithPlaceholder(mContext, mTeamIcon, mTeamImage);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setupSwitchView()
    {
        mHomeSwitchButton.setText(mMatchEntity.getHomeTeamNameZh());
        mHomeSwitchButton.setChecked(true);
        mAwaySwitchButton.setText(mMatchEntity.getAwayTeamNameZh());
        mAwaySwitchButton.setChecked(false);

        mAwaySwitchButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A click on the button that is already checked is ignored, so home_away changes
                // and a redraw happens only on a real change of side.
                if(!mAwaySwitchButton.isChecked())
                {
                    mHomeSwitchButton.setChecked(false);
                    mAwaySwitchButton.setChecked(true);
                    home_away = "away";
                    if(mStationEntity != null && mStationEntity.getMatchStation() != null)
                    {
                        doSwitchTeams(mStationEntity.getMatchStation().get(home_away));
                    }
                }
            }
        });
        mHomeSwitchButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(!mHomeSwitchButton.isChecked())
                {
                    mAwaySwitchButton.setChecked(false);
                    mHomeSwitchButton.setChecked(true);
                    home_away = "home";
                    if(mStationEntity != null && mStationEntity.getMatchStation() != null)
                    {
                        doSwitchTeams(mStationEntity.getMatchStation().get(home_away));
                    }
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.fragment_teamstatpossession_inmatch;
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
    public void refreshListData(MatchStationResponse responseEntity)
    {
        // A response is kept only if its station map has more than one entry and the layout is
        // still bound. Anything else is dropped, and the earlier cache and drawing stay as they
        // were.
        if(responseEntity != null && responseEntity.getMatchStation() != null && responseEntity.getMatchStation().size() > 1 && mSwipeRefreshLayout != null)
        {
            mStationEntity = responseEntity;
            if(mStationEntity.getMatchStation().size() > 0)
            {
                doSwitchTeams(mStationEntity.getMatchStation().get(home_away));
            }
            else
            {
                showToast("网络错误，请稍后重试");
            }
        }
    }

    private void doSwitchTeams(List<MatchPossessionEntity> entity)
    {
        // A null list, or one with fewer than nine entries, leaves the widget untouched.
        if(entity != null && entity.size() >= 9)
        {
            List<FormationPlayerInfo> players = new ArrayList<>();
            List<FormationPoint> listPoint = new ArrayList<>();
            for(MatchPossessionEntity each : entity)
            {
                long teamId;
                // The team id depends only on the chosen side, so every player built in one call
                // gets the same id.
                if(home_away.compareToIgnoreCase("home") == 0)
                {
                    teamId = Integer.parseInt(mMatchEntity.getHomeTeamId());
                }
                else
                {
                    teamId = Integer.parseInt(mMatchEntity.getAwayTeamId());;
                }
                // The game id and team id are parsed from strings. The second argument is the
                // fixed value 2015L for every player.
                FormationPlayerInfo eachPlayer = new FormationPlayerInfo(Integer.parseInt(mMatchEntity.getGameId())
                        , 2015L, teamId, each.getPlayer_id(),
                        each.getPlayer_name_zh(), each.getJersey_number());
                eachPlayer.namezh = each.getPlayer_name_zh();
                players.add(eachPlayer);
                FormationPoint point = new FormationPoint();
                point.setX(each.getX());
                point.setY(each.getY());
                listPoint.add(point);
            }
            // Only the first entry's jersey colour is used for the whole side.
            String strColor = entity.get(0).getJersey_color();
            int colorKit;
            // A missing colour, or one containing the text "null", falls back to white 0xffffff.
            if(strColor == null || strColor.contains("null"))
            {
                colorKit = 0xffffff;
            }
            else
            {
                // For example, "#1A2B3C" loses its '#' and is parsed as base 16 to 0x1A2B3C.
                colorKit = Integer.parseInt(strColor.replace("#", ""), 16);
            }
            // Points and players are appended in the same loop, so index i in both lists refers to
            // the same entry.
            mStationLayout.setFormationPosition(listPoint);
            // Adding 0xff000000 sets full alpha: 0x1A2B3C becomes 0xFF1A2B3C, and the white
            // fallback becomes 0xFFFFFFFF.
            mStationLayout.setShirtColor(0xff000000 + colorKit);
            mStationLayout.setPlayersInfo(players);
        }
    }

    @Override
    public void onRefresh()
    {
        onClickRefresh();
    }
}
