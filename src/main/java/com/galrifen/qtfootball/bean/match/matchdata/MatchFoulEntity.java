/*
 * Groups one MatchFoul per side, away and home, with a single CompareDataEntity list. All three
 * fields are set independently by reference, and nothing here requires any of them to be non-null.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import com.galrifen.qtfootball.bean.CompareDataEntity;

import java.util.List;

public class MatchFoulEntity {

    private MatchFoul away;

    public MatchFoul getAway() {
        return away;
    }

    public void setAway(MatchFoul away) {
        this.away = away;
    }

    public MatchFoul getHome() {
        return home;
    }

    public void setHome(MatchFoul home) {
        this.home = home;
    }

    private MatchFoul home;
    public List<CompareDataEntity> getCompare() {
        return compare;
    }

    public void setCompare(List<CompareDataEntity> compare) {
        this.compare = compare;
    }
    /**
     * This field is declared after its accessors, and that placement has no effect on them.
     */
    private List<CompareDataEntity> compare;
}
