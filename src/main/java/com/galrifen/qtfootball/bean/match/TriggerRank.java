/*
 * Read-only rank line inside a TriggerEvent. Its fields map by name, including the team_log key,
 * and total is an int count.
 */
package com.galrifen.qtfootball.bean.match;

/**
 * 触发事件排行中的一行。ranking直接显示，所以是文字
 */
public class TriggerRank {
    private String name;
    private String ranking;
    private String team_log;
    private int total;

    public String getName() {
        return name;
    }

    public String getRanking() {
        return ranking;
    }

    public String getTeam_log() {
        return team_log;
    }

    public int getTotal() {
        return total;
    }
}
