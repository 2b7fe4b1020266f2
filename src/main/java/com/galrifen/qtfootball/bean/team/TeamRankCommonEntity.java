/*
 * Ranking row that adds possession, success rate, total and games played to what it inherits from
 * TeamRankBaseEntity, mapped from JSON by Gson annotations.
 */
package com.galrifen.qtfootball.bean.team;

import com.google.gson.annotations.SerializedName;

public class TeamRankCommonEntity extends TeamRankBaseEntity{

    /**
     * Unannotated, so it is matched by its own field name.
     */
    private String para1;
    /**
     * "possession_percentage" is stored as the float sent; no scaling happens here.
     */
    @SerializedName("possession_percentage")
    private float possession;

    /**
     * JSON "successRate" fills the field spelled sucessRate; the accessors keep that spelling.
     */
    @SerializedName("successRate")
    private float sucessRate;
    @SerializedName("total")
    private int total;

    @SerializedName("total_times")
    private int gamePlayed;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public float getSucessRate() {
        return sucessRate;
    }

    public void setSucessRate(float sucessRate) {
        this.sucessRate = sucessRate;
    }

    public String getPara1() {
        return para1;
    }

    public void setPara1(String para1) {
        this.para1 = para1;
    }

    public float getPossession() {
        return possession;
    }

    public void setPossession(float possession) {
        this.possession = possession;
    }
}
