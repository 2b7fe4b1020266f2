/*
 * Cross summary: count and success rate as display strings, plus one Event2Point per cross; the
 * rate is not derived from the list.
 */
package com.galrifen.qtfootball.bean.match.team;

import com.galrifen.qtfootball.bean.match.matchdata.Event2Point;

import java.util.List;

/**
 * 传中次数(num1)、成功率(num2)和每次传中的起点、终点。num是文字
 */
public class CrossInMatchEntity {
	private String num1;
	private String num2;
	private List<Event2Point> data;

	public String getNum1() {
		return num1;
	}

	public String getNum2() {
		return num2;
	}

	public List<Event2Point> getData() {
		return data;
	}
}
