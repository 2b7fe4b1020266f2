/*
 * Extends LeaguesRankBaseEntity with one int pass count and three float figures, passAverage,
 * passSucess and passLength; each setter just stores its argument, so no value is checked for
 * range or derived from another, and a field never set reads as 0.
 */
package com.galrifen.qtfootball.bean.leagues;

public class LeaguesPassRankEntity extends LeaguesRankBaseEntity {
    private int pass;
    private float passAverage;
    private float passSucess;
    private float passLength;

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public float getPassAverage() {
        return passAverage;
    }

    public void setPassAverage(float passAverage) {
        this.passAverage = passAverage;
    }

    public float getPassSucess() {
        return passSucess;
    }

    public void setPassSucess(float passSucess) {
        this.passSucess = passSucess;
    }

    public float getPassLength() {
        return passLength;
    }

    public void setPassLength(float passLength) {
        this.passLength = passLength;
    }
}
