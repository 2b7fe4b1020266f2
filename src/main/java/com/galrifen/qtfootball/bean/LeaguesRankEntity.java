/*
 * Holds one team's entry in a league statistics ranking. Gson fills it from JSON keys such as
 * team_id, team_name_en and total, and it is sent between screens as a Parcelable. The no-arg
 * constructor gives the three Integer fields starting values. writeToParcel and the Parcel
 * constructor must keep exactly the same field order.
 */
package com.galrifen.qtfootball.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 五大联赛排行榜
 */
public class LeaguesRankEntity implements Parcelable {

    private Integer rankType;

    @SerializedName("statistical_term_name_en")
    private String rankName;

    @SerializedName("statistical_term_name_zh")
    private String rankName_zh;

    @SerializedName("team_id")
    private String teamId;

    @SerializedName("team_name_en")
    private String teamName;

    @SerializedName("team_name_zh")
    private String teamName_zh;
    /**
     * 球队Icon
     */
    @SerializedName("team_logo")
    private String teamIcon;

    @SerializedName("total")
    private Integer value;

    /**
     * Position in the ranking. It starts at 1 here, whereas PlayerRankEntity starts its rank
     * number at 0.
     */
    private Integer ranknumber;

    /**
     * Kept as a String here, whereas MatchEntity reads the same match_day key into an int.
     */
    @SerializedName("match_day")
    private String matchday;


    /**
     * Gson creates objects through this constructor when one exists. So when the JSON has no total
     * key, value stays 0 and the other two Integers keep their defaults.
     */
    public LeaguesRankEntity() {
        rankType = 0;
        ranknumber = 1;
        value = 0;
    }

    public Integer getRankType() {
        return rankType;
    }

    public void setRankType(Integer rankType) {
        this.rankType = rankType;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getRankName_zh() {
        return rankName_zh;
    }

    public void setRankName_zh(String rankName_zh) {
        this.rankName_zh = rankName_zh;
    }


    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String id) {
        this.teamId = id;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String name) {
        this.teamName = name;
    }

    public String getTeamName_zh() {
        return teamName_zh;
    }

    public void setTeamName_zh(String name) {
        this.teamName_zh = name;
    }

    public String getTeamIcon() {
        return teamIcon;
    }

    public void setTeamIcon(String icon) {
        this.teamIcon = icon;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getRanknumber() {
        return ranknumber;
    }

    public void setRanknumber(Integer ranknumber) {
        this.ranknumber = ranknumber;
    }

    public String getMatchday() {
        return matchday;
    }

    public void setMatchday(String matchday) {
        this.matchday = matchday;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes rankType, value and ranknumber, so all three must be non-null at this
        // point. The ten values are written in a fixed order that the Parcel constructor repeats.
        dest.writeInt(rankType);
        dest.writeString(rankName);
        dest.writeString(getRankName_zh());
        dest.writeString(teamId);
        dest.writeString(teamName);
        dest.writeString(teamName_zh);
        dest.writeString(teamIcon);
        dest.writeInt(value);
        dest.writeInt(ranknumber);
        dest.writeString(matchday);
    }

    /**
     * Reads the ten values in exactly the order writeToParcel wrote them. A new field must go at
     * the same position in both places, or every later value is read into the wrong field.
     */
    protected LeaguesRankEntity(Parcel in) {
        rankType = in.readInt();
        rankName = in.readString();
        setRankName_zh(in.readString());
        teamId = in.readString();
        teamName = in.readString();
        teamName_zh = in.readString();
        teamIcon = in.readString();
        value = in.readInt();
        ranknumber = in.readInt();
        matchday = in.readString();
    }

    /**
     * Lets Android rebuild single objects and arrays from a Parcel, for example from an Intent
     * extra.
     */
    public static final Parcelable.Creator<LeaguesRankEntity> CREATOR = new Parcelable.Creator<LeaguesRankEntity>() {
        @Override
        public LeaguesRankEntity createFromParcel(Parcel source) {
            return new LeaguesRankEntity(source);
        }

        @Override
        public LeaguesRankEntity[] newArray(int size) {
            return new LeaguesRankEntity[size];
        }
    };

}
