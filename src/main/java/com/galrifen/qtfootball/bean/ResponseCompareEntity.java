/*
 * Pairs two lists of the same element type, one of totals and one of per-match averages, for
 * side-by-side comparison; either list stays null until its setter runs.
 */
package com.galrifen.qtfootball.bean;

import java.util.List;

//1 对比数据对象
public class ResponseCompareEntity<T> {

    //1.1 对比总数对象集
    private List<T> total;
    //1.2 比赛平均数对象集
    private List<T> average;

    public List<T> getTotal() {
        return total;
    }

    public void setTotal(List<T> total) {
        this.total = total;
    }

    public List<T> getAverage() {
        return average;
    }

    public void setAverage(List<T> average) {
        this.average = average;
    }
}
