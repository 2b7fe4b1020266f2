/*
 * Wraps one list of Event1Point items, stored and returned as the same reference and null until
 * set.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import java.util.List;

public class MatchClear {

    private List<Event1Point> clear;

    public List<Event1Point> getClear() {
        return clear;
    }

    public void setClear(List<Event1Point> clear) {
        this.clear = clear;
    }

}
