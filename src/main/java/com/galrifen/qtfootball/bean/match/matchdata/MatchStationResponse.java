/*
 * Maps string keys to lists of MatchPossessionEntity items. The whole map is stored and returned
 * by reference, and it is null until setMatchStation runs.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import java.util.List;
import java.util.Map;

public class MatchStationResponse {
    private Map<String,List<MatchPossessionEntity>> matchStation;

    public Map<String,List<MatchPossessionEntity>> getMatchStation() {
        return matchStation;
    }

    public void setMatchStation(Map<String,List<MatchPossessionEntity>> matchStation) {
        this.matchStation = matchStation;
    }
}
