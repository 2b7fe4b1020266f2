/*
 * Tackling statistics that also carry a full set of intercept figures.
 */
package com.galrifen.qtfootball.bean.player.stat;

public class PlayerTacklingStatEntity extends BasePerStatInfoEntity {
	/**
	 * Intercepts have their own ranking, total and average, parallel to the inherited ranking,
	 * total and avg_times and not tied to them here.
	 */
	private int ranking_intercept;
	private int total_intercept;
	private float avg_times_intercept;

	public int getRanking_intercept() {
		return ranking_intercept;
	}

	public void setRanking_intercept(int ranking_intercept) {
		this.ranking_intercept = ranking_intercept;
	}

	public int getTotal_intercept() {
		return total_intercept;
	}

	public void setTotal_intercept(int total_intercept) {
		this.total_intercept = total_intercept;
	}

	public float getAvg_times_intercept() {
		return avg_times_intercept;
	}

	public void setAvg_times_intercept(float avg_times_intercept) {
		this.avg_times_intercept = avg_times_intercept;
	}



}
