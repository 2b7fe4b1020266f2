/*
 * Groups one MatchHeader for the away side and one for the home side with a single
 * CompareDataEntity list. Each field is stored and returned as the same reference and stays null
 * until its setter runs.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import com.galrifen.qtfootball.bean.CompareDataEntity;

import java.util.List;

public class MatchHeaderEntity {

    private MatchHeader away;
    private MatchHeader home;
    /**
     * This compare list belongs to the whole object rather than to either side, so both sides
     * share it.
     */
    private List<CompareDataEntity> compare;

    public MatchHeader getAway() {
        return away;
    }

    public void setAway(MatchHeader away) {
        this.away = away;
    }

    public MatchHeader getHome() {
        return home;
    }

    public void setHome(MatchHeader home) {
        this.home = home;
    }

    public List<CompareDataEntity> getCompare() {
        return compare;
    }

    public void setCompare(List<CompareDataEntity> compare) {
        this.compare = compare;
    }
}
