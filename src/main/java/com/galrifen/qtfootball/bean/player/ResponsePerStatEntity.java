/*
 * Generic wrapper holding a single statistics payload of type T in statData.
 */
package com.galrifen.qtfootball.bean.player;

public class ResponsePerStatEntity<T> {

	private T statData;

	public T getStatData() {
		return statData;
	}

	public void setStatData(T statData) {
		this.statData = statData;
	}

}
