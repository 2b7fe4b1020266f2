/*
 * Stores one team id and an int result code read from team_id and game_result; the accessors use
 * names other than the fields, which Gson ignores since it binds to fields.
 */
package com.galrifen.qtfootball.bean.match;

import com.google.gson.annotations.SerializedName;

/******
 * 赛果实体类
 */
public class MatchResult {
    @SerializedName("team_id")
    private int team_id;
    @SerializedName("game_result")
    private int game_result;

    public int getTeamId() {
        return team_id;
    }

    public void setTeamId(int team_id) {
        this.team_id = team_id;
    }

    public int getResult() {
        return game_result;
    }

    public void setResult(int game_result) {
        this.game_result = game_result;
    }
}
