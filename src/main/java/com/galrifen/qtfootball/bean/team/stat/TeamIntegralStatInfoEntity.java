/*
 * Team record figures: victory, loss and dogfall totals plus home, away, zero, first and loss
 * totals, all plain ints bound by field name.
 */
package com.galrifen.qtfootball.bean.team.stat;

public class TeamIntegralStatInfoEntity extends BaseTeamPerStatInfoEntity {

    private int total_victory;
    /**
     * total_loss and loss_total are two different fields with two different JSON keys;
     * getTotal_loss and getLoss_total must not be swapped.
     */
    private int total_loss;
    private int total_dogfall;

    /**
     * Filled as sent; the class does not relate home_total and away_total to the victory, loss and
     * dogfall totals.
     */
    private int home_total;
    private int away_total;
    private int zero_total;
    private int first_total;
    private int loss_total;

    public int getTotal_victory() {
        return total_victory;
    }

    public void setTotal_victory(int total_victory) {
        this.total_victory = total_victory;
    }

    public int getTotal_loss() {
        return total_loss;
    }

    public void setTotal_loss(int total_loss) {
        this.total_loss = total_loss;
    }

    public int getTotal_dogfall() {
        return total_dogfall;
    }

    public void setTotal_dogfall(int total_dogfall) {
        this.total_dogfall = total_dogfall;
    }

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

    /**
     * The accessors follow a different order from the fields, which does not affect Gson because
     * it binds through fields.
     */
    public int getFirst_total() {
        return first_total;
    }

    public void setFirst_total(int first_total) {
        this.first_total = first_total;
    }

    public int getLoss_total() {
        return loss_total;
    }

    public void setLoss_total(int loss_total) {
        this.loss_total = loss_total;
    }

    public int getZero_total() {
        return zero_total;
    }

    public void setZero_total(int zero_total) {
        this.zero_total = zero_total;
    }
}
