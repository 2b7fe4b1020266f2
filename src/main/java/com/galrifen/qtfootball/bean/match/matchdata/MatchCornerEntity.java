/*
 * Groups one MatchCorner for the away side and one for the home side with a single
 * CompareDataEntity list. Each is set independently by reference, and nothing ties the compare
 * list to either side's contents.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import com.galrifen.qtfootball.bean.CompareDataEntity;

import java.util.List;

public class MatchCornerEntity {

    private MatchCorner away;
    public List<CompareDataEntity> getCompare() {
        return compare;
    }

    public void setCompare(List<CompareDataEntity> compare) {
        this.compare = compare;
    }

    /**
     * The accessors for compare sit above this declaration; their placement does not change how
     * they behave.
     */
    private MatchCorner home;
    private List<CompareDataEntity> compare;

    public MatchCorner getAway() {
        return away;
    }

    public void setAway(MatchCorner away) {
        this.away = away;
    }

    public MatchCorner getHome() {
        return home;
    }

    public void setHome(MatchCorner home) {
        this.home = home;
    }
}
