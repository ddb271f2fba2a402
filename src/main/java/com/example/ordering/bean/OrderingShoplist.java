/*
 * Carries the home-page answer: the shops to list and the pictures shown above them.
 */
package com.example.ordering.bean;

import com.dradatro.app.advancedA95225.bean.BaseEntity;

import java.util.List;

/**
 * SHOP_HOMEPAGE 的结果: the app's shops and its pictures ("Img").
 */
public class OrderingShoplist extends BaseEntity {
    /**
     * One entry per shop, in the server's order.
     */
    private List<OrderingShopBean> shopBeans;
    /**
     * The picture URLs, kept apart from the shops.
     */
    private List<OrderingShopImgbean> imgbeans;

    public List<OrderingShopBean> getShopBeans() {
        return shopBeans;
    }

    public void setShopBeans(List<OrderingShopBean> shopBeans) {
        this.shopBeans = shopBeans;
    }

    public List<OrderingShopImgbean> getImgbeans() {
        return imgbeans;
    }

    public void setImgbeans(List<OrderingShopImgbean> imgbeans) {
        this.imgbeans = imgbeans;
    }
}
