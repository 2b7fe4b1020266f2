/*
 * Groups one MatchCross per side, away and home, with one CompareDataEntity list shared by both.
 * Every field is stored by reference and stays null until its setter runs, with no cross-checks
 * between them.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import com.galrifen.qtfootball.bean.CompareDataEntity;

import java.util.List;

public class MatchCrossEntity {

    private MatchCross away;

    public MatchCross getAway() {
        return away;
    }

    public void setAway(MatchCross away) {
        this.away = away;
    }

    public MatchCross getHome() {
        return home;
    }

    public void setHome(MatchCross home) {
        this.home = home;
    }

    /**
     * These fields are declared after the accessors above, and that placement has no effect on
     * them.
     */
    private MatchCross home;
    private List<CompareDataEntity> compare;

    public List<CompareDataEntity> getCompare() {
        return compare;
    }

    public void setCompare(List<CompareDataEntity> compare) {
        this.compare = compare;
    }
}
