/*
 * Shooting statistics: shot counts split into in_forbidden and out_forbidden, success and failure
 * counts, and a success average.
 */
package com.galrifen.qtfootball.bean.player.stat;

public class PlayerShotStatEntity extends BasePerStatInfoEntity {

	/**
	 * in_forbidden and out_forbidden form one split of shots, success and failure another, and
	 * neither is checked against total.
	 */
	private int in_forbidden;
	private int out_forbidden;
	private int shoot_success;
	private int shoot_fail;
	/**
	 * The field is spelled shoot_succee_avg, so a JSON key spelled otherwise leaves it at 0.
	 */
	private float shoot_succee_avg;

	public int getIn_forbidden() {
		return in_forbidden;
	}

	public void setIn_forbidden(int in_forbidden) {
		this.in_forbidden = in_forbidden;
	}

	public int getOut_forbidden() {
		return out_forbidden;
	}

	public void setOut_forbidden(int out_forbidden) {
		this.out_forbidden = out_forbidden;
	}

	public int getShoot_success() {
		return shoot_success;
	}

	public void setShoot_success(int shoot_success) {
		this.shoot_success = shoot_success;
	}

	public int getShoot_fail() {
		return shoot_fail;
	}

	public void setShoot_fail(int shoot_fail) {
		this.shoot_fail = shoot_fail;
	}

	public float getShoot_succee_avg() {
		return shoot_succee_avg;
	}

	public void setShoot_succee_avg(float shoot_succee_avg) {
		this.shoot_succee_avg = shoot_succee_avg;
	}

}
