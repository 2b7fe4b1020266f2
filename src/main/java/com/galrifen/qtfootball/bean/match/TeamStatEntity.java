/*
 * One team statistic mapped from type_id and type_name_zh. Its value is a float so that rates and
 * counts share one type, and there are no setters.
 */
package com.galrifen.qtfootball.bean.match;

import com.google.gson.annotations.SerializedName;

/**
 * 比赛中球队的一项数据
 */
public class TeamStatEntity {
    @SerializedName("type_id")
    private int typeId;
    @SerializedName("type_name_zh")
    private String typeNameZh;
    /**
     * The JSON key total fills value.
     */
    @SerializedName("total")
    private float value;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeNameZh() {
        return typeNameZh;
    }

    public float getValue() {
        return value;
    }
}
