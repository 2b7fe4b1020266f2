/*
 * Holds one match's goal data as a mutable bean: a count in num1 next to a list of Event2Point
 * entries and a list of GoalInfoEntity entries, each read and set on its own.
 */
package com.galrifen.qtfootball.bean.match.team;

import com.galrifen.qtfootball.bean.match.GoalInfoEntity;
import com.galrifen.qtfootball.bean.match.matchdata.Event2Point;

import java.util.List;

public class GoalInMatchEntity {
	private int num1;

	public int getNum1() {
		return num1;
	}

	public void setNum1(int num1) {
		this.num1 = num1;
	}

	/**
	 * Both lists stay null until set, and the getters return the stored reference itself, so
	 * changes made through it show here.
	 */
	private List<Event2Point> data;
	private List<GoalInfoEntity> list;

	public List<Event2Point> getData() {
		return data;
	}

	public void setData(List<Event2Point> data) {
		this.data = data;
	}

	public List<GoalInfoEntity> getList() {
		return list;
	}

	public void setList(List<GoalInfoEntity> list) {
		this.list = list;
	}

}
