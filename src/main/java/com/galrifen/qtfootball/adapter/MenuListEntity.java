/*
 * Holds one menu row's icon resource id and display name; getResId and setResId read and write the
 * icon id.
 */
package com.galrifen.qtfootball.adapter;

public class MenuListEntity {
    private int iconResId;
    private String menuName;

    public int getResId() {
        return iconResId;
    }

    public void setResId(int resId) {
        this.iconResId = resId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public MenuListEntity(int resId, String menuName) {
        this.iconResId = resId;
        this.menuName = menuName;
    }
}
