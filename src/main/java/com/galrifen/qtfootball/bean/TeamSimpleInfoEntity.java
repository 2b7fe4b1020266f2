/*
 * Holds a team's id, its English and Chinese names, its logo, and its country and city in both
 * languages. Gson fills it from JSON, and it is passed between Android components as a Parcelable.
 * The four annotated fields take their values from snake_case JSON keys, while the location fields
 * match keys equal to their own names. Writing to and reading from a Parcel follow the same fixed
 * order, starting with teamId.
 */
package com.galrifen.qtfootball.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

//4. 球队简单信息对象
public class TeamSimpleInfoEntity implements Parcelable {
    //4.2 球队中文名称
    @SerializedName("team_name_zh")
    private String teamNameZh;
    //4.3 球队英文名称
    @SerializedName("team_name_en")
    private String teamName;
    //4.4 球队ID
    @SerializedName("team_id")
    private String teamId;
    //4.9 球队logo
    @SerializedName("team_logo")
    private String teamLogo;
    private String country;
    private String country_zh;
    private String city;
    private String city_zh;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry_zh() {
        return country_zh;
    }

    public void setCountry_zh(String country_zh) {
        this.country_zh = country_zh;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_zh() {
        return city_zh;
    }

    public void setCity_zh(String city_zh) {
        this.city_zh = city_zh;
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

    public String getTeamNameZh() {
        return teamNameZh;
    }

    public void setTeamNameZh(String teamNameZh) {
        this.teamNameZh = teamNameZh;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public TeamSimpleInfoEntity() {
    }

    /**
     * Must read in the same order writeToParcel writes. All eight values are strings, so swapping
     * two lines would silently exchange values such as teamName and teamNameZh instead of failing.
     */
    protected TeamSimpleInfoEntity(Parcel in) {
        teamId = in.readString();
        teamName = in.readString();
        teamNameZh = in.readString();
        teamLogo = in.readString();
        country = in.readString();
        country_zh = in.readString();
        city = in.readString();
        city_zh = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so any field left unset comes back as null after the round
        // trip.
        dest.writeString(teamId);
        dest.writeString(teamName);
        dest.writeString(teamNameZh);
        dest.writeString(teamLogo);
        dest.writeString(country);
        dest.writeString(country_zh);
        dest.writeString(city);
        dest.writeString(city_zh);
    }

    /**
     * Android finds this static field by name when rebuilding objects; newArray returns an array
     * of nulls for typed array reads.
     */
    public static final Creator<TeamSimpleInfoEntity> CREATOR = new Creator<TeamSimpleInfoEntity>() {
        @Override
        public TeamSimpleInfoEntity createFromParcel(Parcel in) {
            return new TeamSimpleInfoEntity(in);
        }

        @Override
        public TeamSimpleInfoEntity[] newArray(int size) {
            return new TeamSimpleInfoEntity[size];
        }
    };
}
