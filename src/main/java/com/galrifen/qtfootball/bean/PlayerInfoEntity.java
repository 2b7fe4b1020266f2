/*
 * Carries one player's profile as parsed from JSON and moves it between Android components as a
 * Parcelable. Gson SerializedName keys map the server field names onto the Java fields.
 * writeToParcel and the Parcel constructor must list the twelve fields in the same order, and
 * CREATOR connects them for unparcelling. Every field is a String, including age and jersey
 * number, so nothing is parsed or checked here.
 */
package com.galrifen.qtfootball.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 球员基本信息。jersey_num为"-1"表示没有球衣号
 */
public class PlayerInfoEntity implements Parcelable {

    /**
     * Each SerializedName maps a server key onto a differently named field. Renaming the Java
     * field leaves the JSON mapping unchanged, but the key string must match what the server
     * sends.
     */
    @SerializedName("player_id")
    private String playerId;

    @SerializedName("player_name_en")
    private String playerName;

    @SerializedName("player_name_zh")
    private String playerNameZh;

    @SerializedName("head_image")
    private String playerIcon;

    @SerializedName("position")
    private String position;

    @SerializedName("team_id")
    private String teamId;

    @SerializedName("team_name_en")
    private String teamName;

    @SerializedName("team_name_zh")
    private String teamName_zh;

    @SerializedName("team_logo")
    private String teamIcon;

    /**
     * Stored as text, so the no-number marker comes through as the string "-1" and any parsing is
     * left to the caller.
     */
    @SerializedName("jersey_num")
    private String jerseyNum;

    @SerializedName("age")
    private String age;

    @SerializedName("country")
    private String country;

    /**
     * Empty constructor for building an instance and filling it through setters; Gson can also use
     * it when parsing.
     */
    public PlayerInfoEntity() {
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerNameZh() {
        return playerNameZh;
    }

    public void setPlayerNameZh(String playerNameZh) {
        this.playerNameZh = playerNameZh;
    }

    public String getPlayerIcon() {
        return playerIcon;
    }

    public void setPlayerIcon(String playerIcon) {
        this.playerIcon = playerIcon;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamName_zh() {
        return teamName_zh;
    }

    public void setTeamName_zh(String teamName_zh) {
        this.teamName_zh = teamName_zh;
    }

    public String getTeamIcon() {
        return teamIcon;
    }

    public void setTeamIcon(String teamIcon) {
        this.teamIcon = teamIcon;
    }

    public String getJerseyNum() {
        return jerseyNum;
    }

    public void setJerseyNum(String jerseyNum) {
        this.jerseyNum = jerseyNum;
    }

    /**
     * The same jersey number as getJerseyNum.
     */
    public String getJerseyNumber() {
        return jerseyNum;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Twelve strings in a fixed order that the Parcel constructor reads back one for one.
     * Subclasses write their own fields after these.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so unset fields come back as null instead of failing.
        dest.writeString(playerId);
        dest.writeString(playerName);
        dest.writeString(playerNameZh);
        dest.writeString(playerIcon);
        dest.writeString(position);
        dest.writeString(teamId);
        dest.writeString(teamName);
        dest.writeString(teamName_zh);
        dest.writeString(teamIcon);
        dest.writeString(jerseyNum);
        dest.writeString(age);
        dest.writeString(country);
    }

    /**
     * Reads in the same order that writeToParcel writes. Because all twelve values are strings,
     * swapping two reads would not fail; it would, for example, put the English team name into
     * teamId. It is protected so that a subclass constructor can call it first and then read its
     * own fields.
     */
    protected PlayerInfoEntity(Parcel in) {
        playerId = in.readString();
        playerName = in.readString();
        playerNameZh = in.readString();
        playerIcon = in.readString();
        position = in.readString();
        teamId = in.readString();
        teamName = in.readString();
        teamName_zh = in.readString();
        teamIcon = in.readString();
        jerseyNum = in.readString();
        age = in.readString();
        country = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild objects from a Parcel. It always
     * creates a PlayerInfoEntity, so a subclass that writes extra fields needs its own CREATOR to
     * be read back whole.
     */
    public static final Creator<PlayerInfoEntity> CREATOR = new Creator<PlayerInfoEntity>() {
        @Override
        public PlayerInfoEntity createFromParcel(Parcel source) {
            return new PlayerInfoEntity(source);
        }

        @Override
        public PlayerInfoEntity[] newArray(int size) {
            return new PlayerInfoEntity[size];
        }
    };
}
