/*
 * Assist summary: a display count plus one Event2Point per assist, each giving a start and an end.
 */
package com.galrifen.qtfootball.bean.match.team;

import com.galrifen.qtfootball.bean.match.matchdata.Event2Point;

import java.util.List;

/**
 * 助攻次数和每次助攻的起点、终点。num1是文字
 */
public class AssistInMatchEntity {
	private String num1;
	private List<Event2Point> data;

	public String getNum1() {
		return num1;
	}

	public List<Event2Point> getData() {
		return data;
	}
}
