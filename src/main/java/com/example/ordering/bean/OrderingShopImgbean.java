/*
 * Holds the URL of one picture shown above the shop list.
 */
package com.example.ordering.bean;

/**
 * 店铺列表上方的图片.
 */
public class OrderingShopImgbean {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
