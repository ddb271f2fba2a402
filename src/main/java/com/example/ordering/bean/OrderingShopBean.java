/*
 * Holds one shop: its id, its name and the URL of its picture.
 */
package com.example.ordering.bean;

/**
 * 店铺.
 */
public class OrderingShopBean {
    /**
     * The id is the value the menu screen sends to load this shop's menu.
     */
    private String id, shopName, image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
