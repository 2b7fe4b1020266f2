/*
 * Holds one followed team or player as a type code, an English and a Chinese name and an icon URL;
 * the code here only sets these fields and offers no getters.
 */
package com.galrifen.qtfootball.bean;

/**
 * 关注的球队或球员
 */
public class AttentionEntity {

    private int type;
    private String name;
    private String name_zh;
    private String iconUrl;

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
