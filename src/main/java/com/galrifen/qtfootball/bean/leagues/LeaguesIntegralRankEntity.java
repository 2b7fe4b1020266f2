/*
 * Standings row that extends the base rank and team name with team id, Chinese name, logo and the
 * season record. Most counters have only getters and are filled from JSON, while goal, fumble and
 * integral also have setters.
 */
package com.galrifen.qtfootball.bean.leagues;

import com.google.gson.annotations.SerializedName;

/**
 * 积分榜一行。round为已赛场次，goal/fumble为进球/失球，goaldiff为净胜球
 */
public class LeaguesIntegralRankEntity extends LeaguesRankBaseEntity {

    /**
     * The team identity keys differ from the Java names and are mapped through SerializedName.
     */
    @SerializedName("team_id")
    private String teamId;

    @SerializedName("team_name_zh")
    private String teamNameZH;

    @SerializedName("team_logo")
    private String teamLogo;

    private int round;
    private int win;
    private int tied;
    private int lose;
    private int goal;
    private int fumble;
    /**
     * Stored as received and never recomputed. With goal 30, fumble 20 and goaldiff 10, a later
     * setGoal(32) still leaves getGoaldiff returning 10.
     */
    private int goaldiff;
    private int integral;

    /**
     * Float, so the rate can hold fractions; the key matches the field name.
     */
    @SerializedName("successRate")
    private float successRate;

    public String getTeamId() {
        return teamId;
    }

    public String getTeamNameZH() {
        return teamNameZH;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public int getRound() {
        return round;
    }

    public int getWin() {
        return win;
    }

    public int getTied() {
        return tied;
    }

    public int getLose() {
        return lose;
    }

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public int getFumble() {
        return fumble;
    }

    public void setFumble(int fumble) {
        this.fumble = fumble;
    }

    public int getGoaldiff() {
        return goaldiff;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public float getSuccessRate() {
        return successRate;
    }
}
