/*
 * Wraps one list of Event1Point items, stored and returned as the same reference and null until
 * set.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import java.util.List;

public class MatchCorner {

    private List<Event1Point> corner;

    public List<Event1Point> getCorner() {
        return corner;
    }

    public void setCorner(List<Event1Point> corner) {
        this.corner = corner;
    }
}
