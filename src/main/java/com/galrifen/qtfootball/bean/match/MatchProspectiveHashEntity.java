/*
 * Models a match preview response for Gson as a MatchProspectiveResult with home and away lists,
 * plus three maps keyed by String that hold lists of league standings, player stats and team
 * stats; Gson builds each map from a JSON object, so every key of that object becomes a map key
 * and its array becomes the list, and a missing object leaves the map null.
 */
package com.galrifen.qtfootball.bean.match;

import com.google.gson.annotations.SerializedName;
import com.galrifen.qtfootball.bean.leagues.LeaguesIntegralRankEntity;

import java.util.List;
import java.util.Map;

/**
 * 对阵数据实体类
 */
public class MatchProspectiveHashEntity {
    @SerializedName("result")
    private MatchProspectiveResult result;
    @SerializedName("intergral")
    private Map<String, List<LeaguesIntegralRankEntity>> intergralMap;
    @SerializedName("playercompare")
    private Map<String, List<PlayerStatEntity>> playerCompareMap;
    /**
     * The map keys are whatever the JSON object holds; this class assumes no particular key and
     * does no lookup itself.
     */
    @SerializedName("teamcompare")
    private Map<String, List<TeamStatEntity>> teamCompareMap;

    public MatchProspectiveResult getResult() {
        return result;
    }

    public void setResult(MatchProspectiveResult result) {
        this.result = result;
    }

    public Map<String, List<LeaguesIntegralRankEntity>> getIntergralMap() {
        return intergralMap;
    }

    public void setIntergralMap(Map<String, List<LeaguesIntegralRankEntity>> intergralMap) {
        this.intergralMap = intergralMap;
    }

    public Map<String, List<PlayerStatEntity>> getPlayerCompareMap() {
        return playerCompareMap;
    }

    public void setPlayerCompareMap(Map<String, List<PlayerStatEntity>> playerCompareMap) {
        this.playerCompareMap = playerCompareMap;
    }

    public Map<String, List<TeamStatEntity>> getTeamCompareMap() {
        return teamCompareMap;
    }

    public void setTeamCompareMap(Map<String, List<TeamStatEntity>> teamCompareMap) {
        this.teamCompareMap = teamCompareMap;
    }
}
