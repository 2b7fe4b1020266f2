package com.galrifen.qtfootball.bean.player.stat;

public class PlayerFacePenaltyStatEntity extends BasePerStatInfoEntity {

	private int total_success;
	private float success_ratio;

	public int getTotal_success() {
		return total_success;
	}

	public float getSuccess_ratio() {
		return success_ratio;
	}
}
