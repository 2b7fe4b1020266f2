/*
 * Tackle rank row: inherits rank, team name, total and average, and adds a float depth.
 */
package com.galrifen.qtfootball.bean.leagues;

/**
 * 抢断排名一行，另有抢断深度
 */
public class LeaguesTackleRankEntity extends LeaguesCommonRankEntity {
    private float tackleDepth;

    public void setTackleDepth(float tackleDepth) {
        this.tackleDepth = tackleDepth;
    }
}
