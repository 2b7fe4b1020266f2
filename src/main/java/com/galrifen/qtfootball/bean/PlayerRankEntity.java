/*
 * Holds one player's entry in a statistics ranking. Gson fills it from JSON keys for the statistic
 * name, the player and team ids, names and images, the total, the match day and the player
 * details. Rank number and rank type have no JSON annotation and start at 0, as value does, from
 * the no-arg constructor. Instances are passed between screens as a Parcelable. writeToParcel and
 * the Parcel constructor handle the same 18 values in the same order.
 */
package com.galrifen.qtfootball.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlayerRankEntity implements Parcelable {

	private Integer ranknumber;

	/**
	 * Ranking category. It is also not annotated for JSON, and it starts at 0.
	 */
	private Integer ranktype;

	@SerializedName("statistical_term_name_en")
	private String rankname;

	@SerializedName("statistical_term_name_zh")
	private String rankname_zh;

	@SerializedName("player_id")
	private String playerId;

	@SerializedName("player_name_en")
	private String playerName;

	@SerializedName("player_name_zh")
	private String playerName_zh;

	@SerializedName("team_id")
	private String teamId;

	@SerializedName("team_name_en")
	private String teamName;

	@SerializedName("team_name_zh")
	private String teamName_zh;


	/**
	 * 球员Icon
	 */
	@SerializedName("head_image")
	private String playerIcon;

	/**
	 * 球队Icon
	 */
	@SerializedName("team_logo")
	private String teamIcon;

	/**
	 * Ranking total from the JSON key total, held as a boxed Integer. It keeps its default of 0
	 * when the key is missing.
	 */
	@SerializedName("total")
	private Integer value;

	@SerializedName("match_day")
	private String matchDay;

	/**
	 * Jersey number, position, country and age are all kept as the Strings received. Nothing in
	 * this class parses them as numbers.
	 */
	@SerializedName("jersey_num")
	private String jerseyNum;

	@SerializedName("position")
	private String position;

	@SerializedName("country")
	private String country;

	@SerializedName("age")
	private String age;

	public Integer getRanktype() {
		return ranktype;
	}

	public void setRanktype(Integer ranktype) {
		this.ranktype = ranktype;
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

	public String getPlayerId() {
		return playerId;
	}

	public void setPlayerId(String id) {
		this.playerId = id;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String name) {
		this.playerName = name;
	}

	public String getPlayerName_zh() {
		return playerName_zh;
	}

	public void setPlayerName_zh(String name) {
		this.playerName_zh = name;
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

	public String getPlayerIcon() {
		return playerIcon;
	}

	public void setPlayerIcon(String icon) {
		this.playerIcon = icon;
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

	public String getMatchDay() {
		return matchDay;
	}

	public void setMatchDay(String matchDay) {
		this.matchDay = matchDay;
	}

	public String getJerseyNum() {
		return jerseyNum;
	}

	public void setJerseyNum(String jerseyNum) {
		this.jerseyNum = jerseyNum;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	/**
	 * Gson creates objects through this constructor when one exists. So ranknumber, ranktype and
	 * value stay 0 when the JSON lacks them, which writeToParcel relies on, since it unboxes all
	 * three.
	 */
	public PlayerRankEntity() {
		ranknumber = 0;
		ranktype = 0;
		value = 0;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes 18 values, and the three Integers go through writeInt, which unboxes them. The
		// order here is the exact order that PlayerRankEntity(Parcel) reads.
		dest.writeInt(getRanktype());
		dest.writeString(rankname);
		dest.writeString(rankname_zh);
		dest.writeString(playerId);
		dest.writeString(playerName);
		dest.writeString(playerName_zh);
		dest.writeString(teamId);
		dest.writeString(teamName);
		dest.writeString(teamName_zh);
		dest.writeString(playerIcon);
		dest.writeString(teamIcon);
		dest.writeInt(value);
		dest.writeInt(ranknumber);
		dest.writeString(matchDay);
		dest.writeString(jerseyNum);
		dest.writeString(position);
		dest.writeString(country);
		dest.writeString(age);
	}

	/**
	 * Must mirror writeToParcel field for field. Swapping two readString calls would raise no
	 * error but would exchange their values, for example the player and team names.
	 */
	protected PlayerRankEntity(Parcel in) {
		ranktype = in.readInt();
		rankname = in.readString();
		rankname_zh = in.readString();
		playerId = in.readString();
		playerName = in.readString();
		playerName_zh = in.readString();
		teamId = in.readString();
		teamName = in.readString();
		teamName_zh = in.readString();
		playerIcon = in.readString();
		teamIcon = in.readString();
		value = in.readInt();
		ranknumber = in.readInt();
		matchDay = in.readString();
		jerseyNum = in.readString();
		position = in.readString();
		country = in.readString();
		age = in.readString();
	}

	/**
	 * Lets Android rebuild single entries and arrays of entries from a Parcel, such as an Intent
	 * extra.
	 */
	public static final Creator<PlayerRankEntity> CREATOR = new Creator<PlayerRankEntity>() {
		@Override
		public PlayerRankEntity createFromParcel(Parcel source) {
			return new PlayerRankEntity(source);
		}

		@Override
		public PlayerRankEntity[] newArray(int size) {
			return new PlayerRankEntity[size];
		}
	};
}
