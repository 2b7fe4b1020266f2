/*
 * Groups one MatchShot per side, away and home, with a single CompareDataEntity list. The three
 * fields are independent and set by reference, so a caller must handle any of them being null.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import com.galrifen.qtfootball.bean.CompareDataEntity;

import java.util.List;

public class MatchShotEntity {

    private MatchShot away;

    public MatchShot getAway() {
        return away;
    }

    public void setAway(MatchShot away) {
        this.away = away;
    }

    public MatchShot getHome() {
        return home;
    }

    public void setHome(MatchShot home) {
        this.home = home;
    }

    /**
     * These fields are declared after the accessors above, and that placement has no effect on
     * them.
     */
    private MatchShot home;
    private List<CompareDataEntity> compare;


    public List<CompareDataEntity> getCompare() {
        return compare;
    }

    public void setCompare(List<CompareDataEntity> compare) {
        this.compare = compare;
    }
}
