/*
 * Card statistics for a player: the inherited ranking, average and total sit beside a separate
 * red-card total and red-card ranking, plus four numbered yellow and four numbered red type
 * counts.
 */
package com.galrifen.qtfootball.bean.player.stat;

public class PlayerCardStatEntity extends BasePerStatInfoEntity {

	/**
	 * The red total and ranking are kept apart from the inherited total and ranking, and this
	 * class does not relate the two pairs.
	 */
	private int total_red;
	private int ranking_red;
	/**
	 * The four yellow_type fields are plain counters; nothing here defines what each number
	 * denotes or requires them to sum to a total.
	 */
	private int yellow_type1;
	private int yellow_type2;
	private int yellow_type3;
	private int yellow_type4;
	/**
	 * The red_type counters mirror the yellow ones: four fields with no derived sum.
	 */
	private int red_type1;
	private int red_type2;
	private int red_type3;
	private int red_type4;

	public int getTotal_red() {
		return total_red;
	}

	public void setTotal_red(int total_red) {
		this.total_red = total_red;
	}

	public int getRanking_red() {
		return ranking_red;
	}

	public void setRanking_red(int ranking_red) {
		this.ranking_red = ranking_red;
	}

	public int getYellow_type1() {
		return yellow_type1;
	}

	public void setYellow_type1(int yellow_type1) {
		this.yellow_type1 = yellow_type1;
	}

	public int getYellow_type2() {
		return yellow_type2;
	}

	public void setYellow_type2(int yellow_type2) {
		this.yellow_type2 = yellow_type2;
	}

	public int getYellow_type3() {
		return yellow_type3;
	}

	public void setYellow_type3(int yellow_type3) {
		this.yellow_type3 = yellow_type3;
	}

	public int getYellow_type4() {
		return yellow_type4;
	}

	public void setYellow_type4(int yellow_type4) {
		this.yellow_type4 = yellow_type4;
	}

	public int getRed_type1() {
		return red_type1;
	}

	public void setRed_type1(int red_type1) {
		this.red_type1 = red_type1;
	}

	public int getRed_type2() {
		return red_type2;
	}

	public void setRed_type2(int red_type2) {
		this.red_type2 = red_type2;
	}

	public int getRed_type3() {
		return red_type3;
	}

	public void setRed_type3(int red_type3) {
		this.red_type3 = red_type3;
	}

	public int getRed_type4() {
		return red_type4;
	}

	public void setRed_type4(int red_type4) {
		this.red_type4 = red_type4;
	}

}
