/*
 * Generic wrapper holding one statData value of type T, unchecked and null until set.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

public class ResponseMatchDataStatEntity<T> {

    private T statData;

    public T getStatData() {
        return statData;
    }

    public void setStatData(T statData) {
        this.statData = statData;
    }

}
