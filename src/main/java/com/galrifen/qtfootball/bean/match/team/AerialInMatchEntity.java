/*
 * Aerial duel summary: two display strings and separate Event1Point lists for won and lost duels.
 * A list whose key is absent stays null.
 */
package com.galrifen.qtfootball.bean.match.team;

import com.galrifen.qtfootball.bean.match.matchdata.Event1Point;

import java.util.List;

/**
 * 争顶的两个数字和成功、失败的位置。num是文字
 */
public class AerialInMatchEntity {
	private String num1;
	private String num2;
	private List<Event1Point> success;
	private List<Event1Point> fail;

	public String getNum1() {
		return num1;
	}

	public String getNum2() {
		return num2;
	}

	public List<Event1Point> getSuccess() {
		return success;
	}

	public List<Event1Point> getFail() {
		return fail;
	}
}
