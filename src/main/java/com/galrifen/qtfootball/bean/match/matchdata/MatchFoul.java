/*
 * Wraps one list of Event1Point items, declared below its accessors and null until set.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import java.util.List;

public class MatchFoul {

    public List<Event1Point> getFoul() {
        return foul;
    }

    public void setFoul(List<Event1Point> foul) {
        this.foul = foul;
    }

    private List<Event1Point> foul;
}
