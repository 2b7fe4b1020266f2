/*
 * Shot summary: three display strings and two Event2Point lists, hit and miss. The counts are text
 * and are not taken from the list sizes.
 */
package com.galrifen.qtfootball.bean.match.team;

import com.galrifen.qtfootball.bean.match.matchdata.Event2Point;

import java.util.List;

/**
 * 射门的三个数字和射正(hit)、射偏(miss)的起点、终点。num是文字
 */
public class ShotInMatchEntity {
	private String num1;
	private String num2;
	private String num3;
	private List<Event2Point> hit;
	private List<Event2Point> miss;

	public String getNum1() {
		return num1;
	}

	public String getNum2() {
		return num2;
	}

	public String getNum3() {
		return num3;
	}

	public List<Event2Point> getHit() {
		return hit;
	}

	public List<Event2Point> getMiss() {
		return miss;
	}
}
