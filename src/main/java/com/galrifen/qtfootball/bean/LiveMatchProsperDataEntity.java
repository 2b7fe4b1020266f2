/*
 * Groups the two preview lists, team match data and player compare data. Each setter stores the
 * list it is given as is, and the code here offers no getters.
 */
package com.galrifen.qtfootball.bean;

import java.util.List;

/**
 * 比赛前瞻数据：两队的比赛数据和两队球员的对比数据
 */
public class LiveMatchProsperDataEntity {

    private List<TeamMatchDataEntity> teamMatchData;
    private List<PlayerCompareDataInTeamEntity> playerMatchData;

    public void setTeamMatchData(List<TeamMatchDataEntity> teamMatchData) {
        this.teamMatchData = teamMatchData;
    }

    public void setPlayerMatchData(List<PlayerCompareDataInTeamEntity> playerMatchData) {
        this.playerMatchData = playerMatchData;
    }
}
