/*
 * Write-only holder for one player comparison between the two teams, keyed by typeId. Its values
 * are ints, unlike the float values in CompareDataEntity, so only whole counts fit.
 */
package com.galrifen.qtfootball.bean;

/**
 * 两队球员的一项对比数据：name1/value1为主队球员，name2/value2为客队球员
 */
public class PlayerCompareDataInTeamEntity {

    private int typeId;
    private String name1;
    private int value1;
    private String name2;
    private int value2;

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setValue1(int value1) {
        this.value1 = value1;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setValue2(int value2) {
        this.value2 = value2;
    }
}
