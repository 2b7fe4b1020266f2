/*
 * A selectable comparison item. Its id and name are fixed at construction, while the choice flag
 * starts false and changes only through setChoice.
 */
package com.galrifen.qtfootball.bean;

/**
 * 对比项（数据类型id + 名称），choice标记用户是否选中
 */
public class StatItemEntity {

    private String id;
    private String name;
    private boolean choice;

    public StatItemEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
