/*
 * Wraps a list of SquadEntity lineups; the getter returns the stored list, which is null until
 * set.
 */
package com.galrifen.qtfootball.bean.match;

import java.util.List;

public class MatchSquadEntity {
    private List<SquadEntity> squadList;

    public List<SquadEntity> getSquadList() {
        return squadList;
    }

    public void setSquadList(List<SquadEntity> squadList) {
        this.squadList = squadList;
    }
}
