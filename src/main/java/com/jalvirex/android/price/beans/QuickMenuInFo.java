package com.jalvirex.android.price.beans;

/**
 * 快捷菜单项: 菜单名和是否选中。
 */
public class QuickMenuInFo {

    private Integer id;
    private String menuName;
    private String ischeck;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getIscheck() {
        return ischeck;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

}
