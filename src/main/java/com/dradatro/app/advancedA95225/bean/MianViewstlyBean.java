/*
 * One entry of the bar reply, filled by fastjson in Main_view_Parser: an image URL, the URL of its
 * pressed image, and the code of the module the entry opens.
 */
package com.dradatro.app.advancedA95225.bean;

/**
 * 首页/底部导航的一项: its image, its pressed image and the module it opens.
 */
public class MianViewstlyBean {
    private String imageUrl, imageUrlOn, menuId;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrlOn() {
        return imageUrlOn;
    }

    public void setImageUrlOn(String imageUrlOn) {
        this.imageUrlOn = imageUrlOn;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }
}
