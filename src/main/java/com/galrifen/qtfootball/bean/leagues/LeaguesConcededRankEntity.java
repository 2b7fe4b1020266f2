/*
 * Adds an int conceded count and a float concededAverage to LeaguesRankBaseEntity; both are stored
 * exactly as set, so any average must be worked out before setConcededAverage is called.
 */
package com.galrifen.qtfootball.bean.leagues;

public class LeaguesConcededRankEntity extends LeaguesRankBaseEntity {
    private int conceded;
    private float concededAverage;

    public int getConceded() {
        return conceded;
    }

    public void setConceded(int conceded) {
        this.conceded = conceded;
    }

    public float getConcededAverage() {
        return concededAverage;
    }

    public void setConcededAverage(float concededAverage) {
        this.concededAverage = concededAverage;
    }
}
