/*
 * Carries intercept-related match data: two string values, separate Event1Point lists for tackles
 * and intercepts, and a float average length, all set independently with no checks between them.
 */
package com.galrifen.qtfootball.bean.match.team;

import com.galrifen.qtfootball.bean.match.matchdata.Event1Point;

import java.util.List;

public class InterceptInMatchEntity {
	/**
	 * num1 and num2 are strings rather than numbers, so any parsing into counts is left to the
	 * caller.
	 */
	private String num1;
	private String num2;

	private List<Event1Point> tackle;
	private List<Event1Point> intercept;
	/**
	 * Reads 0.0 when never set, which looks the same as a real zero.
	 */
	private float avg_length;


	public String getNum1() {
		return num1;
	}

	public void setNum1(String num1) {
		this.num1 = num1;
	}

	public String getNum2() {
		return num2;
	}

	public void setNum2(String num2) {
		this.num2 = num2;
	}

	public List<Event1Point> getTackle() {
		return tackle;
	}

	public void setTackle(List<Event1Point> tackle) {
		this.tackle = tackle;
	}

	public List<Event1Point> getIntercept() {
		return intercept;
	}

	public void setIntercept(List<Event1Point> intercept) {
		this.intercept = intercept;
	}

	public float getAvg_length() {
		return avg_length;
	}

	public void setAvg_length(float avg_length) {
		this.avg_length = avg_length;
	}

}
