/*
 * Cross rank row: inherits rank, team name, total and average, and adds a float depth.
 */
package com.galrifen.qtfootball.bean.leagues;

/**
 * 传中排名一行，另有传中深度
 */
public class LeaguesCrossRankEntity extends LeaguesCommonRankEntity {
    private float crossDepth;

    public void setCrossDepth(float crossDepth) {
        this.crossDepth = crossDepth;
    }
}
