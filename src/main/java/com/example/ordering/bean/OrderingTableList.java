/*
 * Carries one shop's tables for the dine-in table chooser.
 */
package com.example.ordering.bean;

import com.dradatro.app.advancedA95225.bean.BaseEntity;

import java.util.List;

/**
 * SHOP_CHOICETABLE 的结果: a shop's tables.
 */
public class OrderingTableList extends BaseEntity {
    /**
     * The chooser lists these in this order.
     */
    private List<OrderingTableBean> tableBeans;

    public List<OrderingTableBean> getTableBeans() {
        return tableBeans;
    }

    public void setTableBeans(List<OrderingTableBean> tableBeans) {
        this.tableBeans = tableBeans;
    }
}
