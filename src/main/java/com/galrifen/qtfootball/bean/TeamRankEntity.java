/*
 * Carries one team's entry in a ranking: the team's id, names and icon, the ranking's type and
 * names, the ranked value and a count. It can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the fields in one fixed order that
 * differs from the declaration order, and Android calls CREATOR to rebuild objects from that
 * stream.
 */
package com.galrifen.qtfootball.bean;

import android.os.Parcel;
import android.os.Parcelable;

//6 排行对象
public class TeamRankEntity implements Parcelable {
    //6.1 球队数量
    private Integer ranknumber;
    //6.2 球队ID
    private String teamId;
    //6.3 球队英文名称
    private String teamName;
    //6.4 球队中文名称
    private String teamName_zh;
    //6.5 类型
    private Integer ranktype;
    //6.6 排名英文名称
    private String rankname;
    //6.7 排名中文名称
    private String rankname_zh;
    //6.8 值
    private Integer value;
    //6.9 球队logo
    private String teamIcon;

    public Integer getRankType() {
        return ranktype;
    }

    public void setRankType(Integer type) {
        this.ranktype = type;
    }

    public String getRankname() {
        return rankname;
    }

    public void setRankname(String rankname) {
        this.rankname = rankname;
    }

    public String getRankname_zh() {
        return rankname_zh;
    }

    public void setRankname_zh(String rankname_zh) {
        this.rankname_zh = rankname_zh;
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

    public TeamRankEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field means
     * changing both methods, or every later value lands in the wrong field. The three Integer
     * fields come back through readInt, so after a round trip they are never null.
     */
    protected TeamRankEntity(Parcel in) {
        ranktype = in.readInt();
        rankname = in.readString();
        rankname_zh = in.readString();
        teamId = in.readString();
        teamName = in.readString();
        teamName_zh = in.readString();
        teamIcon = in.readString();
        value = in.readInt();
        ranknumber = in.readInt();
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeInt unboxes ranktype, value and ranknumber, so all three must be set before
        // writing, or a NullPointerException is thrown here; the String fields may be null.
        dest.writeInt(ranktype);
        dest.writeString(rankname);
        dest.writeString(rankname_zh);
        dest.writeString(teamId);
        dest.writeString(teamName);
        dest.writeString(teamName_zh);
        dest.writeString(teamIcon);
        dest.writeInt(value);
        dest.writeInt(ranknumber);
    }

    /**
     * Android looks up this static field by name to unparcel the class; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<TeamRankEntity> CREATOR = new Creator<TeamRankEntity>() {
        @Override
        public TeamRankEntity createFromParcel(Parcel in) {
            return new TeamRankEntity(in);
        }

        @Override
        public TeamRankEntity[] newArray(int size) {
            return new TeamRankEntity[size];
        }
    };
}
