/*
 * Carries the user's order lines from the order query to the screen that lists them.
 */
package com.example.ordering.bean;

import com.dradatro.app.advancedA95225.bean.BaseEntity;

import java.util.List;

/**
 * SHOP_QUERYORDER 的结果: the user's orders.
 */
public class OrderingListBean extends BaseEntity {
    /**
     * Stays null until the parser sets it.
     */
    private List<OrderingBean> orderingBeans;

    public List<OrderingBean> getOrderingBeans() {
        return orderingBeans;
    }

    public void setOrderingBeans(List<OrderingBean> orderingBeans) {
        this.orderingBeans = orderingBeans;
    }
}
