/*
 * Carries one substitution record for Gson, with the player coming on and the player going off,
 * each with id, number and two name variants, plus a minute; Gson fills the fields straight from
 * the JSON keys named in @SerializedName, so the Java names may differ from the keys, and a key
 * missing from the JSON leaves an int at 0 and a String at null.
 */
package com.galrifen.qtfootball.bean.match;

import com.google.gson.annotations.SerializedName;

public class MatchBackupEntity {
    @SerializedName(value = "player_on_id")
    private int playerOnId;
    @SerializedName(value = "player_on_number")
    private int playerOnNum;
    /**
     * The _en key fills playerOnName, which has no suffix, while the _zh key fills playerOnNameZh;
     * the off-player names follow the same pattern.
     */
    @SerializedName(value = "player_on_name_en")
    private String playerOnName;
    @SerializedName(value = "player_on_name_zh")
    private String playerOnNameZh;
    /**
     * Bound to the JSON key min, so a value of 0 can mean either a real zero or a key that was
     * absent.
     */
    @SerializedName(value = "min")
    private int time;
    @SerializedName(value = "player_off_id")
    private int playerOffId;
    @SerializedName(value = "player_off_number")
    private int playerOffNum;
    @SerializedName(value = "player_off_name_en")
    private String playerOffName;
    @SerializedName(value = "player_off_name_zh")
    private String playerOffNameZh;

    public int getPlayerOnId() {
        return playerOnId;
    }

    public void setPlayerOnId(int playerOnId) {
        this.playerOnId = playerOnId;
    }

    public int getPlayerOnNum() {
        return playerOnNum;
    }

    public void setPlayerOnNum(int playerOnNum) {
        this.playerOnNum = playerOnNum;
    }

    public String getPlayerOnName() {
        return playerOnName;
    }

    public void setPlayerOnName(String playerOnName) {
        this.playerOnName = playerOnName;
    }

    public String getPlayerOnNameZh() {
        return playerOnNameZh;
    }

    public void setPlayerOnNameZh(String playerOnNameZh) {
        this.playerOnNameZh = playerOnNameZh;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getPlayerOffName() {
        return playerOffName;
    }

    public void setPlayerOffName(String playerOffName) {
        this.playerOffName = playerOffName;
    }

    public String getPlayerOffNameZh() {
        return playerOffNameZh;
    }

    public void setPlayerOffNameZh(String playerOffNameZh) {
        this.playerOffNameZh = playerOffNameZh;
    }
}
