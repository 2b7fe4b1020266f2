/*
 * Holds a single list of CompareDataEntity items behind a getter and setter; the list stays null
 * until setCompare runs.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import com.galrifen.qtfootball.bean.CompareDataEntity;

import java.util.List;

public class MatchAttackEntity {

    private List<CompareDataEntity> compare;
    public List<CompareDataEntity> getCompare() {
        return compare;
    }

    public void setCompare(List<CompareDataEntity> compare) {
        this.compare = compare;
    }
}
