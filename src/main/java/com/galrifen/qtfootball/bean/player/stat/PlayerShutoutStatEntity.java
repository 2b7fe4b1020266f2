/*
 * Clean-sheet statistics that add counts of clean and not-clean games to the shared ranking,
 * average and total, without checking that the two add up to total.
 */
package com.galrifen.qtfootball.bean.player.stat;

public class PlayerShutoutStatEntity extends BasePerStatInfoEntity {

	private int total_clean;
	private int total_not_clean;

	public int getTotal_clean() {
		return total_clean;
	}

	public void setTotal_clean(int total_clean) {
		this.total_clean = total_clean;
	}

	public int getTotal_not_clean() {
		return total_not_clean;
	}

	public void setTotal_not_clean(int total_not_clean) {
		this.total_not_clean = total_not_clean;
	}

}
