package com.galrifen.qtfootball.bean.player.stat;

public class PlayerClaimStatEntity extends BasePerStatInfoEntity {

	private int total_success;
	private int total_fail;

	public int getTotal_success() {
		return total_success;
	}

	public int getTotal_fail() {
		return total_fail;
	}
}
