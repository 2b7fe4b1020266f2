/*
 * Generic response wrapper pairing a BaseInfoEntity with a list of per-item statistics of type T.
 */
package com.galrifen.qtfootball.bean.player;

import com.google.gson.annotations.SerializedName;
import com.galrifen.qtfootball.bean.BaseInfoEntity;

import java.util.List;

public class ResponsePlayerStatEntity<T> {

	/**
	 * The JSON key playerInfo fills the field named teamInfo, and data fills statList, so the Java
	 * names differ from the keys.
	 */
	@SerializedName("playerInfo") private BaseInfoEntity teamInfo;
	@SerializedName("data")
	private List<T> statList;

	public BaseInfoEntity getTeamInfo() {
		return teamInfo;
	}

	public void setTeamInfo(BaseInfoEntity teamInfo) {
		this.teamInfo = teamInfo;
	}

	public List<T> getStatList() {
		return statList;
	}

	public void setStatList(List<T> statList) {
		this.statList = statList;
	}

}
