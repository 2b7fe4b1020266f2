/*
 * Eight pass figures as display strings, with no position lists. Nothing here names what each slot
 * means, and no value is parsed as a number.
 */
package com.galrifen.qtfootball.bean.match.team;

/**
 * 传球的八个数字。num是文字，直接显示
 */
public class PassInMatchEntity {
	private String num1;
	private String num2;
	private String num3;
	private String num4;
	private String num5;
	private String num6;
	private String num7;
	private String num8;

	public String getNum1() {
		return num1;
	}

	public String getNum2() {
		return num2;
	}

	public String getNum3() {
		return num3;
	}

	public String getNum4() {
		return num4;
	}

	public String getNum5() {
		return num5;
	}

	public String getNum6() {
		return num6;
	}

	public String getNum7() {
		return num7;
	}

	public String getNum8() {
		return num8;
	}
}
