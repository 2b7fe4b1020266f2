/*
 * Foul statistics: a count of times fouled plus two lists of BaseRankEntity entries, one for being
 * fouled and one for fouling.
 */
package com.galrifen.qtfootball.bean.player.stat;

import com.galrifen.qtfootball.bean.BaseRankEntity;

import java.util.List;

public class PlayerFoulStatEntity extends BasePerStatInfoEntity {

	private int total_befoul;
	/**
	 * Both lists stay null until set; their names end in 5, but nothing here limits their length.
	 */
	private List<BaseRankEntity> befoul5;
	private List<BaseRankEntity> foul5;

	public int getTotal_befoul() {
		return total_befoul;
	}

	public void setTotal_befoul(int total_befoul) {
		this.total_befoul = total_befoul;
	}

	public List<BaseRankEntity> getBefoul5() {
		return befoul5;
	}

	public void setBefoul5(List<BaseRankEntity> befoul5) {
		this.befoul5 = befoul5;
	}

	public List<BaseRankEntity> getFoul5() {
		return foul5;
	}

	public void setFoul5(List<BaseRankEntity> foul5) {
		this.foul5 = foul5;
	}

}
