package com.galrifen.qtfootball.bean.player;

import com.google.gson.annotations.SerializedName;

/**
 * 球员排名一行的基础：排名、球员和所属球队
 */
public class PlayerRankBaseEntity {

	@SerializedName("rank")
	private int rank;

	@SerializedName("player_id")
	private String playerId;

	@SerializedName("player_name_en")
	private String playerName;

	@SerializedName("player_name_zh")
	private String playerNameZh;

	@SerializedName("head_image")
	private String playerIcon;

	@SerializedName("team_id")
	private String teamId;

	@SerializedName("team_name_en")
	private String teamName;

	@SerializedName("team_name_zh")
	private String teamNameZh;

	@SerializedName("team_logo")
	private String teamIcon;

	@SerializedName("position")
	private String position;

	@SerializedName("age")
	private String age;

	@SerializedName("jersey_num")
	private String jerseyNum;

	@SerializedName("country")
	private String country;

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getPlayerId() {
		return playerId;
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

	public String getTeamId() {
		return teamId;
	}

	public String getTeamName() {
		return teamName;
	}

	public String getTeamNameZh() {
		return teamNameZh;
	}

	public String getTeamIcon() {
		return teamIcon;
	}

	public void setTeamIcon(String teamIcon) {
		this.teamIcon = teamIcon;
	}

	public String getPosition() {
		return position;
	}

	public String getAge() {
		return age;
	}

	public String getJerseyNum() {
		return jerseyNum;
	}

	public String getCountry() {
		return country;
	}
}
