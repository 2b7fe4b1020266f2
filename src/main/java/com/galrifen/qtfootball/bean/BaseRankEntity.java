/*
 * Has only getters, so its fields can only be filled by reflection, such as JSON parsing, and stay
 * null or 0 when not set.
 */
package com.galrifen.qtfootball.bean;

/**
 * 排行榜（前五名）中的一行：球员中文名、排名和总数
 */
public class BaseRankEntity {

    private String player_name_zh;
    private int ranking;
    private int total;

    public String getPlayer_name_zh() {
        return player_name_zh;
    }

    public int getRanking() {
        return ranking;
    }

    public int getTotal() {
        return total;
    }
}
