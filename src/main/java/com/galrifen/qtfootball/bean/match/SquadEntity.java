/*
 * Holds one team's lineup for Gson, made of a formation value, a kit color string, a players list,
 * a backup list and a list of substitutions as MatchBackupEntity records; each list is null when
 * its key is absent from the JSON, so callers need a null check before iterating.
 */
package com.galrifen.qtfootball.bean.match;

import com.google.gson.annotations.SerializedName;
import com.galrifen.qtfootball.bean.player.FormationPlayerInfo;

import java.util.List;

public class SquadEntity {
    @SerializedName(value = "team_formation")
    private int squadID;
    @SerializedName(value = "jersey_color")
    private String teamColorKit;
    @SerializedName(value = "players")
    private List<FormationPlayerInfo> players;
    @SerializedName(value = "backup")
    private List<FormationPlayerInfo> backup;
    //换人信息 数据
    @SerializedName(value = "playerOffOn")
    private List<MatchBackupEntity> playerOffOn;


    public int getSquadID() {
        return squadID;
    }

    public void setSquadID(int squadID) {
        this.squadID = squadID;
    }

    public String getTeamColorKit() {
        return teamColorKit;
    }

    public void setTeamColorKit(String teamColorKit) {
        this.teamColorKit = teamColorKit;
    }

    public List<FormationPlayerInfo> getPlayers() {
        return players;
    }

    public void setPlayers(List<FormationPlayerInfo> players) {
        this.players = players;
    }

    public List<FormationPlayerInfo> getBackup() {
        return backup;
    }

    public void setBackup(List<FormationPlayerInfo> backup) {
        this.backup = backup;
    }

    public List<MatchBackupEntity> getPlayerOffOn() {
        return playerOffOn;
    }

    public void setPlayerOffOn(List<MatchBackupEntity> playerOffOn) {
        this.playerOffOn = playerOffOn;
    }
}
