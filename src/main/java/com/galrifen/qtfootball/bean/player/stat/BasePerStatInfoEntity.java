/*
 * Base for the per-player statistic entities, adding a ranking, an average and a total to
 * BasePlayerInfoEntity for subclasses to build on.
 */
package com.galrifen.qtfootball.bean.player.stat;

import com.galrifen.qtfootball.bean.player.BasePlayerInfoEntity;

public class BasePerStatInfoEntity extends BasePlayerInfoEntity {

	private int ranking;

	/**
	 * With no SerializedName, Gson's default naming reads these from keys spelled exactly as the
	 * fields, underscores included.
	 */
	private float avg_times;
	private int total;

	public int getRanking() {
		return ranking;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	public float getAvg_times() {
		return avg_times;
	}

	public void setAvg_times(float avg_times) {
		this.avg_times = avg_times;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}
