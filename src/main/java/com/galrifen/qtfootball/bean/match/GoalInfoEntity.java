/*
 * Read-only goal record mapped from goal_time, goal_name and assist_name. It has no setters, so a
 * missing key leaves assistName null and goalTime 0.
 */
package com.galrifen.qtfootball.bean.match;

import com.google.gson.annotations.SerializedName;

/**
 * 一个进球：时间（分钟）、进球球员和助攻球员
 */
public class GoalInfoEntity {
    @SerializedName("goal_time")
    private int goalTime;
    @SerializedName("goal_name")
    private String goalName;
    @SerializedName("assist_name")
    private String assistName;

    public int getGoalTime() {
        return goalTime;
    }

    public String getGoalName() {
        return goalName;
    }

    public String getAssistName() {
        return assistName;
    }
}
