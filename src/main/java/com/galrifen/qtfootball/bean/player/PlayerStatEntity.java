/*
 * Stores one player's statistics as a map from stat type id to value, read through
 * getValueByTypeId, which returns -1 for anything absent.
 */
package com.galrifen.qtfootball.bean.player;

import java.util.HashMap;

public class PlayerStatEntity {

	private int mType;
	private int playerId;
	private HashMap<Integer, Integer> statMap;

	/**
	 * Starts with an empty map, so the null branch in getValueByTypeId is reached only after
	 * setStatMap(null).
	 */
	public PlayerStatEntity() {
		setStatMap(new HashMap<Integer, Integer>());
	}

	/**
	 * Keeps the given map as is, which may be null.
	 */
	public PlayerStatEntity(HashMap<Integer, Integer> statMap) {
		setStatMap(statMap);
	}

	/**
	 * With a map of {3=7}, type 3 gives 7 and type 4 gives -1; a stored -1 or a null value looks
	 * the same as a missing key.
	 */
	public int getValueByTypeId(int type) {
		if (getStatMap() == null) {
			return -1;
		}
		Integer value = getStatMap().get(type);
		return value == null ? -1 : value;
	}

	public int getmType() {
		return mType;
	}

	public void setmType(int mType) {
		this.mType = mType;
	}

	public int getPlayerId() {
		return playerId;
	}

	public void setPlayerId(int playerId) {
		this.playerId = playerId;
	}

	public HashMap<Integer, Integer> getStatMap() {
		return statMap;
	}

	public void setStatMap(HashMap<Integer, Integer> statMap) {
		this.statMap = statMap;
	}

}
