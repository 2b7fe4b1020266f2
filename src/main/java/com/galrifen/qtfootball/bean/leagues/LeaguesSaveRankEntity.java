/*
 * Save rank row: total saves as an int and the rate as a float, on top of the inherited rank and
 * team name.
 */
package com.galrifen.qtfootball.bean.leagues;

/**
 * 扑救排名一行：总数和成功率
 */
public class LeaguesSaveRankEntity extends LeaguesRankBaseEntity {
    private int total;
    private float sucessRate;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setSucessRate(float sucessRate) {
        this.sucessRate = sucessRate;
    }
}
