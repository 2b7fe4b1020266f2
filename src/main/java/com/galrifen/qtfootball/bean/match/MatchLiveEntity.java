/*
 * Holds a list of CompareDataEntity and a list of PlayerRankEntity side by side, with no
 * @SerializedName, so a Gson parse would need the JSON keys teamCompareList and playerRankList;
 * the getters return the stored lists themselves, null until set.
 */
package com.galrifen.qtfootball.bean.match;

import com.galrifen.qtfootball.bean.CompareDataEntity;
import com.galrifen.qtfootball.bean.PlayerRankEntity;

import java.util.List;

public class MatchLiveEntity {
    private List<CompareDataEntity> teamCompareList;
    private List<PlayerRankEntity> playerRankList;

    public List<CompareDataEntity> getTeamCompareList() {
        return teamCompareList;
    }

    public void setTeamCompareList(List<CompareDataEntity> teamCompareList) {
        this.teamCompareList = teamCompareList;
    }

    public List<PlayerRankEntity> getPlayerRankList() {
        return playerRankList;
    }

    public void setPlayerRankList(List<PlayerRankEntity> playerRankList) {
        this.playerRankList = playerRankList;
    }
}
