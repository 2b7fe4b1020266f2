package com.galrifen.qtfootball.bean.player.stat;

public class PlayerHeaderStatEntity extends BasePerStatInfoEntity {

	private int total_success;
	private int total_fail;
	private float total_success_avg;

	public int getTotal_success() {
		return total_success;
	}

	public int getTotal_fail() {
		return total_fail;
	}

	public float getTotal_success_avg() {
		return total_success_avg;
	}
}
