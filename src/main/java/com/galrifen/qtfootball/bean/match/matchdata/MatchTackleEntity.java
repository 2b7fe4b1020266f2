/*
 * Groups one MatchTackle for the away side and one for the home side with a single
 * CompareDataEntity list. Every field is set independently by reference, so any of them may still
 * be null when read.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import com.galrifen.qtfootball.bean.CompareDataEntity;

import java.util.List;

public class MatchTackleEntity {

    private MatchTackle away;

    public MatchTackle getAway() {
        return away;
    }

    public void setAway(MatchTackle away) {
        this.away = away;
    }

    public MatchTackle getHome() {
        return home;
    }

    public void setHome(MatchTackle home) {
        this.home = home;
    }

    /**
     * These fields are declared after the accessors above, and that placement has no effect on
     * them.
     */
    private MatchTackle home;
    private List<CompareDataEntity> compare;

    public List<CompareDataEntity> getCompare() {
        return compare;
    }

    public void setCompare(List<CompareDataEntity> compare) {
        this.compare = compare;
    }
}
