/*
 * Carries a float avg_length alongside a list of Event2Point items. The two are set independently,
 * so nothing here keeps avg_length consistent with the list, and it reads 0.0f if never set.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import java.util.List;

public class MatchCross {

    private float avg_length;
    private List<Event2Point> cross;

    public float getAvg_length() {
        return avg_length;
    }

    public void setAvg_length(float avg_length) {
        this.avg_length = avg_length;
    }

    public List<Event2Point> getCross() {
        return cross;
    }

    public void setCross(List<Event2Point> cross) {
        this.cross = cross;
    }

}
