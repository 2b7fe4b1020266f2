/*
 * Adds float home and away totals to BaseTeamPerStatInfoEntity2, inheriting its float total,
 * ranking and average.
 */
package com.galrifen.qtfootball.bean.team.stat;

public class TeamPossessionStatInfoEntity extends BaseTeamPerStatInfoEntity2{
    /**
     * Floats, so fractional values are not cut to whole numbers.
     */
    private float home_total;
    private float away_total;

    public float getHome_total() {
        return home_total;
    }

    public void setHome_total(float home_total) {
        this.home_total = home_total;
    }

    public float getAway_total() {
        return away_total;
    }

    public void setAway_total(float away_total) {
        this.away_total = away_total;
    }
}
