/*
 * Extends PlayerRankBaseEntity with three ranking figures: an integer para1, a float success rate
 * and an integer total.
 */
package com.galrifen.qtfootball.bean.player;

import com.google.gson.annotations.SerializedName;

public class PlayerRankCommonEntity extends PlayerRankBaseEntity {

	private int para1;
	/**
	 * The key matches the field name, so it only fixes the JSON key if the field is renamed.
	 */
	@SerializedName("successRate")
	private float successRate;

	private int total;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}


	/**
	 * The accessors are spelled Sucess, unlike the field, and callers must use that spelling.
	 */
	public float getSucessRate() {
		return successRate;
	}

	public void setSucessRate(float sucessRate) {
		this.successRate = sucessRate;
	}

	public int getPara1() {
		return para1;
	}

	public void setPara1(int para1) {
		this.para1 = para1;
	}

}
