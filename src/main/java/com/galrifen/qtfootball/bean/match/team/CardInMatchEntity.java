/*
 * Card summary with separate yellow and red position lists; getNum1 pairs with getYellow and
 * getNum2 with getRed.
 */
package com.galrifen.qtfootball.bean.match.team;

import com.galrifen.qtfootball.bean.match.matchdata.Event1Point;

import java.util.List;

/**
 * 黄牌数(num1)、红牌数(num2)和每张牌的位置。num是文字
 */
public class CardInMatchEntity {
	private String num1;
	private String num2;
	private List<Event1Point> yellow;
	private List<Event1Point> red;

	public String getNum1() {
		return num1;
	}

	public String getNum2() {
		return num2;
	}

	public List<Event1Point> getYellow() {
		return yellow;
	}

	public List<Event1Point> getRed() {
		return red;
	}
}
