/*
 * Pairs a home and an away PlayerStatEntity so both halves of one comparison travel together; each
 * reference stays null until its setter runs.
 */
package com.galrifen.qtfootball.bean.match;

public class ComparePlayerStatEntity {
    private PlayerStatEntity homePlayer;
    private PlayerStatEntity awayPlayer;

    public PlayerStatEntity getHomePlayer() {
        return homePlayer;
    }

    public void setHomePlayer(PlayerStatEntity homePlayer) {
        this.homePlayer = homePlayer;
    }

    public PlayerStatEntity getAwayPlayer() {
        return awayPlayer;
    }

    public void setAwayPlayer(PlayerStatEntity awayPlayer) {
        this.awayPlayer = awayPlayer;
    }
}
