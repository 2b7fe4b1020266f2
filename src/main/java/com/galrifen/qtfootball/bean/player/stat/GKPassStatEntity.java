/*
 * Goalkeeper passing statistics on top of the shared ranking, average and total: success and
 * failure counts, a success average, and counts split into long, short and hand passes.
 */
package com.galrifen.qtfootball.bean.player.stat;

public class GKPassStatEntity extends BasePerStatInfoEntity {

	/**
	 * Success and failure are stored separately, and nothing here checks that they add up to
	 * total.
	 */
	private int total_pass_success;
	private int total_pass_fail;
	/**
	 * Stored as supplied, not derived from the two counts, so it can disagree with them.
	 */
	private float total_success_avg;
	/**
	 * Nothing ties the long, short and hand counts to each other or to the totals.
	 */
	private int long_pass;
	private int short_pass;
	private int hand_pass;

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

	public int getLong_pass() {
		return long_pass;
	}

	public void setLong_pass(int long_pass) {
		this.long_pass = long_pass;
	}

	public int getShort_pass() {
		return short_pass;
	}

	public void setShort_pass(int short_pass) {
		this.short_pass = short_pass;
	}

	public int getHand_pass() {
		return hand_pass;
	}

	public void setHand_pass(int hand_pass) {
		this.hand_pass = hand_pass;
	}

}
