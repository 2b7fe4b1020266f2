/*
 * An id and a name set once in the constructor; only the name is readable, and the pager adapters
 * use it as each page title.
 */
package com.galrifen.qtfootball.bean;

/**
 * 分类对象（id + 名称），用作pager各页的标题
 */
public class BaseEntity {

    private String id;
    private String name;

    public BaseEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
