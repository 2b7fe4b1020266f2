/*
 * Extends LeaguesRankBaseEntity with an int goal total and a float goalAverage, both stored as
 * given, since nothing here computes the average from the total.
 */
package com.galrifen.qtfootball.bean.leagues;

public class LeaguesGoalRankEntity extends LeaguesRankBaseEntity {
    private int goal;
    private float goalAverage;

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public float getGoalAverage() {
        return goalAverage;
    }

    public void setGoalAverage(float goalAverage) {
        this.goalAverage = goalAverage;
    }
}
