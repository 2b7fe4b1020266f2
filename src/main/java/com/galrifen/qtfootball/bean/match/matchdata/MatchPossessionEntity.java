/*
 * Read-only average position of one player, with id, Chinese name, shirt number and shirt colour.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

/**
 * 一名球员在比赛中的平均站位，x和y是0到100的百分比。jersey_color为"#RRGGBB"
 */
public class MatchPossessionEntity {
    /**
     * A long here, unlike the String player ids elsewhere.
     */
    private long player_id;
    private String player_name_zh;
    /**
     * A boxed Integer, so a missing number stays null instead of 0; check it before unboxing.
     */
    private Integer jersey_number;
    private float x;
    private float y;
    private String jersey_color;

    public long getPlayer_id() {
        return player_id;
    }

    public String getPlayer_name_zh() {
        return player_name_zh;
    }

    public Integer getJersey_number() {
        return jersey_number;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public String getJersey_color() {
        return jersey_color;
    }
}
