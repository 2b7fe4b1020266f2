/*
 * Per-team statistic fields (team ID, total, ranking, average) extended by
 * TeamPossessionStatInfoEntity; total is a float so fractional totals fit.
 */
package com.galrifen.qtfootball.bean.team.stat;

public class BaseTeamPerStatInfoEntity2 {

    private int team_id;
    private float total;



    /**
     * Unannotated fields, so Gson binds keys by field name such as avg_times; an absent key leaves
     * 0.
     */
    private int ranking;
    private float avg_times;


    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public float getAvg_times() {
        return avg_times;
    }

    public void setAvg_times(float avg_times) {
        this.avg_times = avg_times;
    }
}
