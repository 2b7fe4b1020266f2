/*
 * Base for ranking-list fragments: subclasses get list data through refreshListData, and a tapped
 * team or player row is copied into the entity type that the profile screens take. That entity is
 * put in a Bundle and handed to readyGo along with TeamInfoActivity or PlayerInfoActivity.
 */
package com.galrifen.qtfootball.ui.base;

import android.os.Bundle;

import com.galrifen.qtfootball.bean.LeaguesRankEntity;
import com.galrifen.qtfootball.bean.PlayerRankEntity;
import com.galrifen.qtfootball.bean.player.PlayerRankCommonEntity;
import com.galrifen.qtfootball.bean.team.TeamRankCommonEntity;
import com.galrifen.qtfootball.ui.activity.player.PlayerInfoActivity;
import com.galrifen.qtfootball.ui.activity.team.TeamInfoActivity;

import java.util.List;

public abstract class BaseRankFragment extends BaseFragment {
    /**
     * The list is untyped, so callers and subclasses must agree on the element type that goes with
     * each type value.
     */
    public abstract void refreshListData(int type, List data);

    /**
     * position is unused. Only id, both names, logo and rank are copied, and any other field keeps
     * the default of a new LeaguesRankEntity.
     */
    protected void onItemClickListener(int position, TeamRankCommonEntity itemData) {
        Bundle bundle = new Bundle();
        //为了跳转到球队资料页面也用原来的entity赋值
        LeaguesRankEntity teamInfo = new LeaguesRankEntity();
        teamInfo.setTeamId(itemData.getTeamId());
        teamInfo.setTeamName(itemData.getTeamName());
        teamInfo.setTeamName_zh(itemData.getTeamNameZh());
        teamInfo.setTeamIcon(itemData.getTeamLogo());
        teamInfo.setRanknumber(itemData.getRank());
        // Stored under "TeamInfo"; anything reading this Bundle must use the same key.
        bundle.putParcelable("TeamInfo", teamInfo);
        readyGo(TeamInfoActivity.class, bundle);
    }

    /**
     * Java picks this overload by the static type of itemData. It copies the player's identity,
     * team, profile fields and rank into a new PlayerRankEntity.
     */
    protected void onItemClickListener(int position, PlayerRankCommonEntity itemData) {
        Bundle bundle = new Bundle();
        //为了跳转到球员资料页面也用原来的entity赋值
        PlayerRankEntity playerEntity = new PlayerRankEntity();
        playerEntity.setTeamId(itemData.getTeamId());
        playerEntity.setPlayerId(itemData.getPlayerId());
        playerEntity.setPlayerName(itemData.getPlayerName());
        playerEntity.setPlayerName_zh(itemData.getPlayerNameZh());
        playerEntity.setPlayerIcon(itemData.getPlayerIcon());
        playerEntity.setTeamName(itemData.getTeamName());
        playerEntity.setTeamName_zh(itemData.getTeamNameZh());
        playerEntity.setTeamIcon(itemData.getTeamIcon());
        playerEntity.setRanknumber(itemData.getRank());
        playerEntity.setPosition(itemData.getPosition());
        playerEntity.setAge(itemData.getAge());
        playerEntity.setJerseyNum(itemData.getJerseyNum());
        playerEntity.setCountry(itemData.getCountry());
        // Stored under "PlayerInfo"; anything reading this Bundle must use the same key.
        bundle.putParcelable("PlayerInfo", playerEntity);
        readyGo(PlayerInfoActivity.class, bundle);
    }

}
