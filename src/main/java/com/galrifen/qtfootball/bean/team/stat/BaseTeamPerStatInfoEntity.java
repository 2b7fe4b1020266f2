package com.galrifen.qtfootball.bean.team.stat;

/**
 * Per-team stat base: ranking, a whole-number total and the per-match average.
 * BaseTeamPerStatInfoEntity2 is the same with a float total.
 */
public class BaseTeamPerStatInfoEntity {

    private int total;
    private int ranking;
    private float avg_times;

    public int getTotal() {
        return total;
    }

    public int getRanking() {
        return ranking;
    }

    public float getAvg_times() {
        return avg_times;
    }
}
