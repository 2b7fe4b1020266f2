/*
 * Holds one card record: a player name string and three int fields (team_id, min, type_id), each
 * read and written through a matching getter and setter with no checks.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

public class MatchCard {
    private String player_name_zh;
    private int team_id;
    private int min;
    /**
     * The int fields default to 0 when never set, so an unset type_id or min cannot be told apart
     * from a real 0.
     */
    private int type_id;

    public String getPlayer_name_zh() {
        return player_name_zh;
    }

    public void setPlayer_name_zh(String player_name_zh) {
        this.player_name_zh = player_name_zh;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }
}
