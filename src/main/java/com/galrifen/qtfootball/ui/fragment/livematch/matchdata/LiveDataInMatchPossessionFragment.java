/*
 * Shows one team's player positions for the current match in a SquadLayout, with two checkable
 * buttons choosing home or away. initViewsAndEvents reads the match from CurrentMatchData, creates
 * a presenter with this fragment as its view, and wires the buttons. The first time the fragment
 * becomes visible it asks the presenter for data. The response arrives in refreshListData and is
 * kept in mStationEntity. doSwitchTeams turns the list for the side named by home_away into player
 * info and points, and a later switch redraws from the kept response without a new request.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.match.matchdata.MatchPossessionEntity;
import com.galrifen.qtfootball.bean.match.matchdata.MatchStationResponse;
import com.galrifen.qtfootball.bean.player.FormationPlayerInfo;
import com.galrifen.qtfootball.bean.squard.FormationPoint;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.CommonPresenter;
import com.galrifen.qtfootball.presenter.impl.match.MatchTeamStationPresenterImpl;
import com.galrifen.qtfootball.ui.base.MatchBaseFragment;
import com.galrifen.qtfootball.ui.widget.SquadLayout;
import com.galrifen.qtfootball.view.CommonView;

import java.util.ArrayList;
import java.util.List;

public class LiveDataInMatchPossessionFragment extends MatchBaseFragment implements CommonView<MatchStationResponse> {
    /**
     * Last accepted response, which the switch buttons redraw from. Before it arrives, clicking a
     * button only changes the selection.
     */
    private MatchStationResponse mStationEntity;

    @Bind(R.id.framelayout)
    FrameLayout mFrameLayout;

    @Bind(R.id.switch_home)
    CheckedTextView mHomeSwitchButton;

    @Bind(R.id.switch_away)
    CheckedTextView mAwaySwitchButton;

    @Bind(R.id.formationstation)
    SquadLayout mStationLayout;

    private CommonPresenter mPresent;

    /**
     * Key that picks a team list out of the station response and also decides which team id the
     * players get. It is set only to "home" or "away".
     */
    private String home_away = "home";

    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
    }

    /**
     * Needs a network connection, the bound frame layout and the presenter made in
     * initViewsAndEvents. If the layout or the presenter is null, nothing happens. Without a
     * network, only an error toast appears. The load is posted to run 200 ms later on the frame
     * layout's thread, and it reads the game id only when it runs.
     */
    public void onClickRefresh() {
        if (NetUtils.isNetworkConnected(mContext)) {
            if(mFrameLayout != null && mPresent != null) {
                mFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresent.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), false);
                    }
                }, 200);
            }
        } else {
            showToast("网络错误，请稍后重试");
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
        return mFrameLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        mMatchEntity = CurrentMatchData.getInstance().getMatchEntity();
        mPresent = new MatchTeamStationPresenterImpl(mContext, this);
        setupSwitchView();
    }

    /**
     * Home starts checked. A click on a button that is already checked is ignored, and any other
     * click moves the check across, so exactly one side stays selected.
     */
    private void setupSwitchView() {
        mHomeSwitchButton.setText(mMatchEntity.getHomeTeamNameZh());
        mHomeSwitchButton.setChecked(true);
        mAwaySwitchButton.setText(mMatchEntity.getAwayTeamNameZh());
        mAwaySwitchButton.setChecked(false);
        mAwaySwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!mAwaySwitchButton.isChecked()) {
                    mHomeSwitchButton.setChecked(false);
                    mAwaySwitchButton.setChecked(true);
                    home_away = "away";
                    // If no response has arrived yet, only the selection and home_away change.
                    // refreshListData later draws whichever side home_away names by then.
                    if (mStationEntity!=null && mStationEntity.getMatchStation()!=null)
                        doSwitchTeams(mStationEntity.getMatchStation().get(home_away));
               }

            }
        });

        mHomeSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!mHomeSwitchButton.isChecked()) {
                    mAwaySwitchButton.setChecked(false);
                    mHomeSwitchButton.setChecked(true);
                    home_away = "home";
                    if (mStationEntity!=null && mStationEntity.getMatchStation()!=null)
                        doSwitchTeams(mStationEntity.getMatchStation().get(home_away));
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_livedatapossession_inmatch;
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

    /**
     * Builds players and points as two lists in the same order, so index i of each describes the
     * same entry. A null list, or one with fewer than nine entries, is skipped, and the layout
     * keeps what it drew before.
     */
    private void doSwitchTeams(List<MatchPossessionEntity> entity){
        if (entity==null || entity.size()<9) return;

        FormationPlayerInfo eachPlayer;
        List<FormationPlayerInfo> players = new ArrayList<>();
        List<FormationPoint> listPoint = new ArrayList();
        for (MatchPossessionEntity each : entity){
            long teamId;
            // The team id is chosen by comparing home_away with "home" while ignoring case; any
            // other value means the away team. Integer.parseInt throws NumberFormatException if an
            // id is not numeric.
            if (home_away.compareToIgnoreCase("home") == 0)
                teamId = Integer.parseInt(mMatchEntity.getHomeTeamId());
            else
                teamId =  Integer.parseInt(mMatchEntity.getAwayTeamId());
            eachPlayer = new FormationPlayerInfo(Integer.parseInt(mMatchEntity.getGameId()), 2015L, teamId, each.getPlayer_id(), each.getPlayer_name_zh(), each.getJersey_number());
            eachPlayer.namezh = each.getPlayer_name_zh();
            players.add(eachPlayer);

            FormationPoint point = new FormationPoint();
            point.setX(each.getX());
            point.setY(each.getY());
            listPoint.add(point);
        }

        // Shirt colour comes as "#RRGGBB"; white when missing
        final String strColor = entity.get(0).getJersey_color();
        int shirtColor = 0xffffff;
        if (strColor != null && !strColor.contains("null")){
            // For example, "#1A2B3C" loses its "#" and parses as hex 0x1A2B3C. Adding 0xFF000000
            // below then gives the opaque colour 0xFF1A2B3C.
            String strFinalColor = strColor.replace("#","");
            shirtColor = Integer.parseInt(strFinalColor, 16);
        }

        mStationLayout.setFormationPosition(listPoint);
        mStationLayout.setShirtColor(0xFF000000 + shirtColor);
        mStationLayout.setPlayersInfo(players);
    }

    @Override
    public void refreshListData(MatchStationResponse responseEntity) {
        // A response is accepted only when it holds more than one team list and the view is still
        // bound. Any other response is dropped, and the current drawing stays.
        if(responseEntity != null && responseEntity.getMatchStation()!=null && responseEntity.getMatchStation().size()>1 && mFrameLayout != null) {
            mStationEntity = responseEntity;
            if (mStationEntity.getMatchStation().size() > 0)
                doSwitchTeams(mStationEntity.getMatchStation().get(home_away));
            else
                showToast("网络错误，请稍后重试");
        }
    }
}
