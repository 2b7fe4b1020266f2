/*
 * Holds two Event1Point lists, intercept and tackle, plus a float avg_length, each with its own
 * getter and setter and no validation between them.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import java.util.List;

public class MatchTackle {

    private List<Event1Point> intercept;
    private List<Event1Point> tackle;
    /**
     * Defaults to 0.0f when never set, and is not derived from either list here, so it can
     * disagree with their contents.
     */
    private float avg_length;

    public List<Event1Point> getIntercept() {
        return intercept;
    }

    public void setIntercept(List<Event1Point> intercept) {
        this.intercept = intercept;
    }

    public List<Event1Point> getTackle() {
        return tackle;
    }

    public void setTackle(List<Event1Point> tackle) {
        this.tackle = tackle;
    }

    public float getAvg_length() {
        return avg_length;
    }

    public void setAvg_length(float avg_length) {
        this.avg_length = avg_length;
    }
}
