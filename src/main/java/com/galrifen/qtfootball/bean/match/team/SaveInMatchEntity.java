/*
 * Holds save data for a match: the string fields num1 and num2 plus a list of Event1Point entries,
 * each with a plain getter and setter.
 */
package com.galrifen.qtfootball.bean.match.team;

import com.galrifen.qtfootball.bean.match.matchdata.Event1Point;

import java.util.List;

public class SaveInMatchEntity {
	private String num1;
	private List<Event1Point> data;

	public String getNum1() {
		return num1;
	}

	public void setNum1(String num1) {
		this.num1 = num1;
	}

	public List<Event1Point> getData() {
		return data;
	}

	public void setData(List<Event1Point> data) {
		this.data = data;
	}
	/**
	 * Declared after the accessors above, which has no effect on behaviour.
	 */
	private String num2;

	public String getNum2() {
		return num2;
	}

	public void setNum2(String num2) {
		this.num2 = num2;
	}
}
