/*
 * Extends LeaguesRankBaseEntity with an int shot count plus float shotAverage and shotRate; the
 * setters store values as given, so keeping the average and rate consistent with the count is left
 * to whoever fills the object.
 */
package com.galrifen.qtfootball.bean.leagues;

public class LeaguesShotRankEntity extends LeaguesRankBaseEntity {
    private int shot;
    private float shotAverage;
    private float shotRate;

    public int getShot() {
        return shot;
    }

    public void setShot(int shot) {
        this.shot = shot;
    }

    public float getShotAverage() {
        return shotAverage;
    }

    public void setShotAverage(float shotAverage) {
        this.shotAverage = shotAverage;
    }

    public float getShotRate() {
        return shotRate;
    }

    public void setShotRate(float shotRate) {
        this.shotRate = shotRate;
    }
}
