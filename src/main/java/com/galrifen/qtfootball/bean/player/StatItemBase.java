package com.galrifen.qtfootball.bean.player;

/**
 * 数据列表中的一项。statValue是数字文字（可带小数点），statPara1由客户端填入（如红牌数）
 */
public class StatItemBase {

	private String statName;
	private int statType;
	private String statValue;
	private String statPara1;

	public String getStatName() {
		return statName;
	}

	public void setStatName(String statName) {
		this.statName = statName;
	}

	public int getStatType() {
		return statType;
	}

	public void setStatType(int statType) {
		this.statType = statType;
	}

	public String getStatValue() {
		return statValue;
	}

	public void setStatValue(String statValue) {
		this.statValue = statValue;
	}

	public String getStatPara1() {
		return statPara1;
	}

	public void setStatPara1(String statPara1) {
		this.statPara1 = statPara1;
	}
}
