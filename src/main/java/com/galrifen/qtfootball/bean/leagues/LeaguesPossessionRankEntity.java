/*
 * Extends LeaguesRankBaseEntity with a single float possession value, stored and returned
 * unchanged.
 */
package com.galrifen.qtfootball.bean.leagues;

public class LeaguesPossessionRankEntity extends LeaguesRankBaseEntity {
    private float possession;

    public float getPossession() {
        return possession;
    }

    public void setPossession(float possession) {
        this.possession = possession;
    }
}
