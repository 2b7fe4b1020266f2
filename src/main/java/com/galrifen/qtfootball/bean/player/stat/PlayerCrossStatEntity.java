/*
 * Crossing statistics adding an average length, read from the JSON key average_length, plus
 * success and failure counts and a success average.
 */
package com.galrifen.qtfootball.bean.player.stat;

import com.google.gson.annotations.SerializedName;

public class PlayerCrossStatEntity extends BasePerStatInfoEntity {

	/**
	 * The annotation lets the camel-case field take the underscored key; without it the value
	 * would stay 0.
	 */
	@SerializedName("average_length")
	private float  averageLength;

	public float getAverageLength() {
		return averageLength;
	}

	public void setAverageLength(float averageLength) {
		this.averageLength = averageLength;
	}

	/**
	 * These fields repeat the names used in the pass entities but are declared again here, since
	 * the classes share only the base class.
	 */
	private int total_pass_success;
	private int total_pass_fail;
	private float total_success_avg;

	public int getTotal_pass_success() {
		return total_pass_success;
	}

	public void setTotal_pass_success(int total_pass_success) {
		this.total_pass_success = total_pass_success;
	}

	public int getTotal_pass_fail() {
		return total_pass_fail;
	}

	public void setTotal_pass_fail(int total_pass_fail) {
		this.total_pass_fail = total_pass_fail;
	}

	public float getTotal_success_avg() {
		return total_success_avg;
	}

	public void setTotal_success_avg(float total_success_avg) {
		this.total_success_avg = total_success_avg;
	}

}
