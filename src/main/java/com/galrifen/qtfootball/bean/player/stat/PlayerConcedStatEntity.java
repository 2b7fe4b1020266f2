/*
 * Goals-conceded statistics: counts split by home and away, and separately by move, direct and
 * penalty.
 */
package com.galrifen.qtfootball.bean.player.stat;

public class PlayerConcedStatEntity extends BasePerStatInfoEntity {

	/**
	 * home_loss and away_loss form one split and move, direct and penalty another; both are kept
	 * independent, so any agreement between them depends on the data supplied.
	 */
	private int home_loss;
	private int away_loss;
	private int move_loss;
	private int direct_loss;
	private int penalty_loss;

	public int getHome_loss() {
		return home_loss;
	}

	public void setHome_loss(int home_loss) {
		this.home_loss = home_loss;
	}

	public int getAway_loss() {
		return away_loss;
	}

	public void setAway_loss(int away_loss) {
		this.away_loss = away_loss;
	}

	public int getMove_loss() {
		return move_loss;
	}

	public void setMove_loss(int move_loss) {
		this.move_loss = move_loss;
	}

	public int getDirect_loss() {
		return direct_loss;
	}

	public void setDirect_loss(int direct_loss) {
		this.direct_loss = direct_loss;
	}

	public int getPenalty_loss() {
		return penalty_loss;
	}

	public void setPenalty_loss(int penalty_loss) {
		this.penalty_loss = penalty_loss;
	}

}
