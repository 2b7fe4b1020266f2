/*
 * Holds one football match as parsed by Gson from JSON: the game id, round, date, minute and
 * status, plus the id, English and Chinese names, logo and score for each team. Status is an
 * integer code from the STATUS_ constants, and matchStatus is kept at 0 rather than null by its
 * initializer and setter. Two matches are compared by game id alone. Instances travel between
 * components as a Parcelable, whose write and read methods share one fixed field order.
 */
package com.galrifen.qtfootball.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 比赛信息
 */
public class MatchEntity implements Parcelable {


    /**
     * Codes for matchStatus run from 0 to 6. The 0 here is also the value matchStatus starts with
     * and the one setMatchStatus uses for null.
     */
    public static final int STATUS_NOT_PLAYING = 0;

    /** 首发阵容 **/
    public static final int STATUS_LINE_UP = 1;

    /** 比赛进行中 **/
    public static final int STATUS_PLAYING = 2;

    /** 中场休息 **/
    public static final int STATUS_HALF_TIME = 3;

    /** 暂停 **/
    public static final int STATUS_PAUSE = 4;

    /** 取消 **/
    public static final int STATUS_ABORT = 5;

    /** 终场 **/
    public static final int STATUS_FINISHED = 6;

    /**
     * 比赛Id
     */
    @SerializedName("game_id")
    private String gameId;

    /**
     * 比赛轮次
     */
    @SerializedName("match_day")
    private int matchRound;

    /**
     * 比赛日期
     */
    @SerializedName("game_date")
    private String matchDate;

    /**
     * 比赛分钟
     */
    @SerializedName("minute")
    private int matchingTime;

    /**
     * 比赛状态
     */
    @SerializedName("game_status")
    private Integer matchStatus = 0;

    /**
     * 客队Id
     */
    @SerializedName("away_team_id")
    private String awayTeamId;

    /**
     * 客队名称
     */
    @SerializedName("away_team_name_en")
    private String awayTeamName;

    /**
     * 客队中文名称
     */
    @SerializedName("away_team_name_zh")
    private String awayTeamNameZh;

    /**
     * 客队Icon
     */
    @SerializedName("away_team_logo")
    private String awayTeamIcon;

    /**
     * 客队进球
     */
    @SerializedName("away_score")
    private String awayScore;

    /**
     * 主队Id
     */
    @SerializedName("home_team_id")
    private String homeTeamId;

    /**
     * 主队名称
     */
    @SerializedName("home_team_name_en")
    private String homeTeamName;

    /**
     * 主队中文名称
     */
    @SerializedName("home_team_name_zh")
    private String homeTeamNameZh;

    /**
     * 主队Icon
     */
    @SerializedName("home_team_logo")
    private String homeTeamIcon;

    /**
     * 主队进球
     */
    @SerializedName("home_score")
    private String homeScore;


    /**
     * Used by Gson and by code building a match by hand. Strings start as null, ints as 0, and
     * matchStatus as 0.
     */
    public MatchEntity() {
    }

    public String getMatchDate() {
        return this.matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    /**
     * Objects built through the constructor or setMatchStatus hold a non-null status. Gson writes
     * fields directly, though, so a JSON null for game_status can still leave it null.
     */
    public Integer getMatchStatus() {
        return this.matchStatus;
    }


    /**
     * Maps null to 0 (STATUS_NOT_PLAYING), so a value set here can later be unboxed by
     * writeToParcel without failing.
     */
    public void setMatchStatus(Integer matchStatus) {
        if (matchStatus == null) {
            this.matchStatus = 0;
        } else {
            this.matchStatus = matchStatus;
        }
    }

    public String getAwayTeamId() {
        return this.awayTeamId;
    }

    public void setAwayTeamId(String awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public String getAwayTeamName() {
        return this.awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public String getAwayTeamIcon() {
        return this.awayTeamIcon;
    }

    public void setAwayTeamIcon(String awayTeamIcon) {
        this.awayTeamIcon = awayTeamIcon;
    }

    public String getAwayScore() {
        return this.awayScore;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public String getHomeTeamId() {
        return this.homeTeamId;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getHomeTeamName() {
        return this.homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getHomeTeamIcon() {
        return this.homeTeamIcon;
    }

    public void setHomeTeamIcon(String homeTeamIcon) {
        this.homeTeamIcon = homeTeamIcon;
    }

    public String getHomeScore() {
        return this.homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    /**
     * Current match minute from the JSON key minute. It is 0 when the key is absent.
     */
    public int getMatchingTime() {
        return this.matchingTime;
    }

    public void setMatchingTime(int matchingTime) {
        this.matchingTime = matchingTime;
    }

    /**
     * 比较两个比赛是否相同，通过忽略大小写比较比赛ID来实现
     *
     * @param otherMatchEntity 需要比较的对象
     * @return 相等：true   不相等：false
     */
    public boolean equals(MatchEntity otherMatchEntity){
        // Match identity is the game id alone, compared without regard to case: "ab12" and "AB12"
        // count as equal. Both game ids must be non-null, or this throws a NullPointerException.
        // Because the parameter type is MatchEntity, this overloads Object.equals rather than
        // replacing it. Collections such as List.contains or HashSet use equals(Object) and
        // hashCode, not this method.
        return this.getGameId().compareToIgnoreCase(otherMatchEntity.getGameId()) == 0;
    }

    /**
     * 比赛轮次
     */
    public int getMatchRound(){
        // Round number from the JSON key match_day, held as an int. Gson needs a numeric value
        // there; LeaguesRankEntity keeps the same key as a String.
        return this.matchRound;
    }

    public void setMatchRound(int matchRound) {
        this.matchRound = matchRound;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 15 values in this order: id, round, date, status and minute, then the five
        // away-team values, then the five home-team values. writeInt unboxes matchStatus, so it
        // must be non-null here.
        dest.writeString(gameId);
        dest.writeInt(matchRound);
        dest.writeString(matchDate);
        dest.writeInt(matchStatus);
        dest.writeInt(matchingTime);
        dest.writeString(awayTeamId);
        dest.writeString(getAwayTeamName());
        dest.writeString(getAwayTeamNameZh());
        dest.writeString(awayTeamIcon);
        dest.writeString(awayScore);
        dest.writeString(homeTeamId);
        dest.writeString(getHomeTeamName());
        dest.writeString(getHomeTeamNameZh());
        dest.writeString(homeTeamIcon);
        dest.writeString(homeScore);
    }

    /**
     * Mirrors writeToParcel value for value. A field added there must be read at the same position
     * here, or every later read shifts; for example the away score would end up as the home team
     * id.
     */
    protected MatchEntity(Parcel in) {
        gameId = in.readString();
        matchRound = in.readInt();
        matchDate = in.readString();
        matchStatus = in.readInt();
        matchingTime = in.readInt();
        awayTeamId = in.readString();
        setAwayTeamName(in.readString());
        setAwayTeamNameZh(in.readString());
        awayTeamIcon = in.readString();
        awayScore = in.readString();
        homeTeamId = in.readString();
        setHomeTeamName(in.readString());
        setHomeTeamNameZh(in.readString());
        homeTeamIcon = in.readString();
        homeScore = in.readString();
    }


    /**
     * Lets Android rebuild matches, singly or as arrays, from a Parcel, such as one carried in an
     * Intent extra under BundleConstants.Match.MATCH_INOF.
     */
    public static final Parcelable.Creator<MatchEntity> CREATOR = new Parcelable.Creator<MatchEntity>() {
        @Override
        public MatchEntity createFromParcel(Parcel source) {
            return new MatchEntity(source);
        }

        @Override
        public MatchEntity[] newArray(int size) {
            return new MatchEntity[size];
        }
    };

    /**
     * The game id from the JSON key game_id. It is the only field equals(MatchEntity) compares.
     */
    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getAwayTeamNameZh() {
        return awayTeamNameZh;
    }

    public void setAwayTeamNameZh(String awayTeamNameZh) {
        this.awayTeamNameZh = awayTeamNameZh;
    }

    public String getHomeTeamNameZh() {
        return homeTeamNameZh;
    }

    public void setHomeTeamNameZh(String homeTeamNameZh) {
        this.homeTeamNameZh = homeTeamNameZh;
    }
}
