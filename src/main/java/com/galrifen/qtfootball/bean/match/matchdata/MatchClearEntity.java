/*
 * Groups one MatchClear per side, away and home, with a single CompareDataEntity list. The three
 * fields are independent and set and read by reference, so any of them may be null while the
 * others are filled.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import com.galrifen.qtfootball.bean.CompareDataEntity;

import java.util.List;

public class MatchClearEntity {

    private MatchClear away;

    public MatchClear getAway() {
        return away;
    }

    public void setAway(MatchClear away) {
        this.away = away;
    }

    public MatchClear getHome() {
        return home;
    }

    public void setHome(MatchClear home) {
        this.home = home;
    }

    /**
     * These fields are declared after the accessors above, and that placement has no effect on
     * them.
     */
    private MatchClear home;
    private List<CompareDataEntity> compare;

    public List<CompareDataEntity> getCompare() {
        return compare;
    }

    public void setCompare(List<CompareDataEntity> compare) {
        this.compare = compare;
    }
}
