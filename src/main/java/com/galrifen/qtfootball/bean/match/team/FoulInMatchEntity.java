/*
 * Foul summary: a display count and one Event1Point per foul, the same fields as
 * ClearInMatchEntity.
 */
package com.galrifen.qtfootball.bean.match.team;

import com.galrifen.qtfootball.bean.match.matchdata.Event1Point;

import java.util.List;

/**
 * 犯规次数和每次犯规的位置。num1是文字
 */
public class FoulInMatchEntity {
	private String num1;
	private List<Event1Point> data;

	public String getNum1() {
		return num1;
	}

	public List<Event1Point> getData() {
		return data;
	}
}
