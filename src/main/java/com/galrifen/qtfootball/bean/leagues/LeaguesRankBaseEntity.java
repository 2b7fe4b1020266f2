/*
 * Base of the league rank rows: rank and English team name, read from the keys rank and
 * team_name_en; subclasses add their own statistics.
 */
package com.galrifen.qtfootball.bean.leagues;

import com.google.gson.annotations.SerializedName;

/**
 * 联赛排名一行的基础：排名和球队名称
 */
public class LeaguesRankBaseEntity {

    @SerializedName("rank")
    private int rank;

    @SerializedName("team_name_en")
    private String teamName;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
