/*
 * Mutable holder for one compared statistic: a type id and a display name, plus one value for each
 * side, so two teams or players can be shown next to each other.
 */
package com.galrifen.qtfootball.bean;

/**
 * 一项对比数据：typeId类型的数据，value1为第一方，value2为第二方
 */
public class CompareDataEntity {

    private int typeId;
    private String typeName;
    /**
     * Floats, so rates and averages fit as well as whole counts.
     */
    private float value1;
    private float value2;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public float getValue1() {
        return value1;
    }

    public void setValue1(float value1) {
        this.value1 = value1;
    }

    public float getValue2() {
        return value2;
    }

    public void setValue2(float value2) {
        this.value2 = value2;
    }
}
