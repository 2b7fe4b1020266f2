/*
 * Team profile parsed through Gson SerializedName keys. It carries the squad as a list of
 * PlayerInfoEntity objects, so each player's Parcelable profile is reachable from the team.
 */
package com.galrifen.qtfootball.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 球队基本信息，带球队的球员列表
 */
public class TeamBaseInfoEntity {

    /**
     * Has a getter but no setter, so it is set only during deserialisation.
     */
    @SerializedName("team_id")
    private String id;

    @SerializedName("team_name_en")
    private String name;

    @SerializedName("team_name_zh")
    private String name_zh;

    @SerializedName("team_logo")
    private String logo;

    /**
     * Read from the players key. The list is stored and returned by reference, so changes made
     * through getPlayList alter this team's list.
     */
    @SerializedName("players")
    private List<PlayerInfoEntity> playList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_zh() {
        return name_zh;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<PlayerInfoEntity> getPlayList() {
        return playList;
    }

    public void setPlayList(List<PlayerInfoEntity> playList) {
        this.playList = playList;
    }
}
