/*
 * Describes one player in a line-up: competition, season and team ids fixed at construction,
 * JSON-mapped identity fields, and goal, own-goal and card tallies.
 */
package com.galrifen.qtfootball.bean.player;

import com.google.gson.annotations.SerializedName;

public class FormationPlayerInfo {

	/**
	 * A player's card state is one value from 0 to 3 in card, not separate flags, so a
	 * yellow-then-red player is CARD_YELLOW_RED rather than both.
	 */
	public static final int CARD_NONE = 0;
	public static final int CARD_YELLOW = 1;
	public static final int CARD_YELLOW_RED = 2;
	public static final int CARD_RED = 3;


	/**
	 * Final, so the constructor is the only place these ids are set; the other fields stay public
	 * and mutable.
	 */
	public final long competitionId;
	public final long seasonId;
	public final long teamId;
	/**
	 * SerializedName maps each JSON key onto a differently named field; renaming the Java field
	 * keeps the mapping, changing the key breaks it.
	 */
	@SerializedName("player_id")
	public long playerId;
	@SerializedName("player_name_en")
	public String name;
	@SerializedName("jersey_number")
	public Integer number;
	@SerializedName("head_image")
	public String playerImage;

	@SerializedName("player_name_zh")
	public String namezh;

	public String country;

	public int goals;
	public int ownGoals;
	public int card = CARD_NONE;

	/**
	 * Fills the identity fields only; playerImage, namezh, country and the tallies keep their
	 * defaults until assigned, and number may be null.
	 */
	public  FormationPlayerInfo(long compId, long seasonId, long teamId, long playerId, String name, Integer number){
		this.competitionId = compId;
		this.seasonId = seasonId;
		this.teamId = teamId;
		this.playerId = playerId;
		this.name = name;
		this.number = number;
	}

}
