/*
 * Groups one MatchDribble for the away side and one for the home side with a single
 * CompareDataEntity list. Each field is stored by reference and set independently, so any of the
 * three may still be null when read.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import com.galrifen.qtfootball.bean.CompareDataEntity;

import java.util.List;

public class MatchDribbleEntity {

    private MatchDribble away;

    public MatchDribble getAway() {
        return away;
    }

    public void setAway(MatchDribble away) {
        this.away = away;
    }

    public MatchDribble getHome() {
        return home;
    }

    public void setHome(MatchDribble home) {
        this.home = home;
    }

    /**
     * These fields are declared after the accessors above, and that placement has no effect on
     * them.
     */
    private MatchDribble home;
    private List<CompareDataEntity> compare;

    public List<CompareDataEntity> getCompare() {
        return compare;
    }

    public void setCompare(List<CompareDataEntity> compare) {
        this.compare = compare;
    }
}
