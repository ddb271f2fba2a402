package com.dradatro.app.advancedA95225.bean;

/**
 * 左边栏的一个栏目: its module code, the app it belongs to, and the name and icon the menus show.
 */
public class LeftAppInfoBean {
    private String menuId, appId, name, icon;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
