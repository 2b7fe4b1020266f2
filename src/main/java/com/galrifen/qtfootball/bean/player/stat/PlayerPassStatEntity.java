/*
 * Passing statistics: success and failure counts, a success average, and counts by direction into
 * front, behind and transverse.
 */
package com.galrifen.qtfootball.bean.player.stat;

public class PlayerPassStatEntity extends BasePerStatInfoEntity {

	private int total_pass_success;
	private int total_pass_fail;
	/**
	 * The average is stored as received and is never recomputed from the success and failure
	 * counts.
	 */
	private float total_success_avg;
	/**
	 * The three direction counts are separate integers, each left at 0 when absent.
	 */
	private int front;
	private int behind;
	private int transverse;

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

	public int getFront() {
		return front;
	}

	public void setFront(int front) {
		this.front = front;
	}

	public int getBehind() {
		return behind;
	}

	public void setBehind(int behind) {
		this.behind = behind;
	}

	public int getTransverse() {
		return transverse;
	}

	public void setTransverse(int transverse) {
		this.transverse = transverse;
	}

}
