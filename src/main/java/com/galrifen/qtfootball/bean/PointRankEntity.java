/*
 * Holds one team's row in a points table: a name plus win, loss and draw counts, points, rank and
 * other counters, each read and written through a plain getter and setter pair. Nothing here
 * computes or checks a value, so points and rank agree with the win, loss and draw counts only if
 * whoever fills the object keeps them in step.
 */
package com.galrifen.qtfootball.bean;

//2 所在积分排行对象
public class PointRankEntity {

    //2.1 球队名称
    private String  name;
    //2.2排行编号
    private int  number;
    //2.3胜利数
    private int  winnumber;
    //2.4落败数
    private int  losenumber;
    //2.5平局数
    private int  tiednumber;
    //2.6得分编号
    private int  scorenumber;
    //2.7排名编号
    private int  rank;
    //2.8 goaldifferenceumber
    private int  goaldifferenceumber;
    //2.9 fumblenumber
    private int  fumblenumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * number and rank are separate fields with no link between them; setting one never changes the
     * other.
     */
    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getWinnumber() {
        return winnumber;
    }

    public void setWinnumber(int winnumber) {
        this.winnumber = winnumber;
    }

    public int getLosenumber() {
        return losenumber;
    }

    public void setLosenumber(int losenumber) {
        this.losenumber = losenumber;
    }

    public int getTiednumber() {
        return tiednumber;
    }

    public void setTiednumber(int tiednumber) {
        this.tiednumber = tiednumber;
    }

    public int getScorenumber() {
        return scorenumber;
    }

    public void setScorenumber(int scorenumber) {
        this.scorenumber = scorenumber;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getGoaldifferenceumber() {
        return goaldifferenceumber;
    }

    public void setGoaldifferenceumber(int goaldifferenceumber) {
        this.goaldifferenceumber = goaldifferenceumber;
    }

    /**
     * Like every counter here, this stays 0 until its setter runs, so a row that was never filled
     * reads as all zeros.
     */
    public int getFumblenumber() {
        return fumblenumber;
    }

    public void setFumblenumber(int fumblenumber) {
        this.fumblenumber = fumblenumber;
    }
}
