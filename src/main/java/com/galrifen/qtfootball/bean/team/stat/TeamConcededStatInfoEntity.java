/*
 * Conceded figures for one team, split into home and away totals and into move, direct and penalty
 * totals, each a plain int filled by Gson from the key matching its field name.
 */
package com.galrifen.qtfootball.bean.team.stat;

public class TeamConcededStatInfoEntity extends BaseTeamPerStatInfoEntity {

    /**
     * Both splits are stored as delivered; no method derives one from another or checks that home
     * plus away equals the sum of the other three.
     */
    private int home_total;
    private int away_total;
    private int move_total;
    private int direct_total;
    private int penalty_total;

    public int getHome_total() {
        return home_total;
    }

    public void setHome_total(int home_total) {
        this.home_total = home_total;
    }

    public int getAway_total() {
        return away_total;
    }

    public void setAway_total(int away_total) {
        this.away_total = away_total;
    }

    public int getMove_total() {
        return move_total;
    }

    public void setMove_total(int move_total) {
        this.move_total = move_total;
    }

    public int getDirect_total() {
        return direct_total;
    }

    public void setDirect_total(int direct_total) {
        this.direct_total = direct_total;
    }

    public int getPenalty_total() {
        return penalty_total;
    }

    public void setPenalty_total(int penalty_total) {
        this.penalty_total = penalty_total;
    }
}
