/*
 * Goalkeeper save statistics: success and failure counts, a success ratio, and counts of punches
 * and picks.
 */
package com.galrifen.qtfootball.bean.player.stat;

public class PlayerSaveStatEntity extends BasePerStatInfoEntity {

	private int total_save_success;
	private int total_save_fail;
	/**
	 * Supplied with the data rather than computed, so it can drift from the success and failure
	 * counts.
	 */
	private float success_ratio;
	/**
	 * punch and pick are independent counters with no tie to the totals.
	 */
	private int punch;
	private int pick;

	public int getTotal_save_success() {
		return total_save_success;
	}

	public void setTotal_save_success(int total_save_success) {
		this.total_save_success = total_save_success;
	}

	public int getTotal_save_fail() {
		return total_save_fail;
	}

	public void setTotal_save_fail(int total_save_fail) {
		this.total_save_fail = total_save_fail;
	}

	public float getSuccess_ratio() {
		return success_ratio;
	}

	public void setSuccess_ratio(float success_ratio) {
		this.success_ratio = success_ratio;
	}

	public int getPunch() {
		return punch;
	}

	public void setPunch(int punch) {
		this.punch = punch;
	}

	public int getPick() {
		return pick;
	}

	public void setPick(int pick) {
		this.pick = pick;
	}

}
