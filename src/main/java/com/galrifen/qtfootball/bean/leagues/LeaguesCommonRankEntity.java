/*
 * League rank row that adds a total and a per-match average to the inherited rank and team name;
 * both are ints, so the average holds whole numbers only.
 */
package com.galrifen.qtfootball.bean.leagues;

/**
 * 联赛排名一行：总数和场均
 */
public class LeaguesCommonRankEntity extends LeaguesRankBaseEntity {
    private int total;
    private int average;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setAverage(int average) {
        this.average = average;
    }
}
