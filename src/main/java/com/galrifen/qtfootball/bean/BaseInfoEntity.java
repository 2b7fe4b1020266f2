/*
 * Plain mutable holder for the basic identity of a team or player: id, English and Chinese names,
 * logo, rank and a type code, each with a getter and setter and no checks.
 */
package com.galrifen.qtfootball.bean;

/**
 * 球队或球员的基本信息。type为对比类型（1球队，2球员，3门将）
 */
public class BaseInfoEntity {

    private String id;
    private String name;
    private String name_zh;
    private String logo;
    private int rank;
    /**
     * Left unset, it stays 0, which matches none of the documented types.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_zh() {
        return name_zh;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
