/*
 * Carries one menu answer, which is a shop's whole menu or a single category's dishes.
 */
package com.example.ordering.bean;

import com.dradatro.app.advancedA95225.bean.BaseEntity;

import java.util.List;

/**
 * SHOP_INSIDE 的结果: a shop's categories ("dishlist") and the dishes shown ("dishnames").
 */
public class OrderingMenuListBean extends BaseEntity {
    /**
     * OrderingMenuFragment reads a null value here as an answer that has no categories, and keeps
     * the categories it already shows.
     */
    private List<OrderingMenuBean> menuBeans;
    /**
     * These replace the dishes shown. The menu screen's tap positions index into this list.
     */
    private List<OrderingMenuOneBean> menuOneBeans;

    public List<OrderingMenuBean> getMenuBeans() {
        return menuBeans;
    }

    public void setMenuBeans(List<OrderingMenuBean> menuBeans) {
        this.menuBeans = menuBeans;
    }

    public List<OrderingMenuOneBean> getMenuOneBeans() {
        return menuOneBeans;
    }

    public void setMenuOneBeans(List<OrderingMenuOneBean> menuOneBeans) {
        this.menuOneBeans = menuOneBeans;
    }
}
