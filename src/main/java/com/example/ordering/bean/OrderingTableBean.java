/*
 * Holds one table's number, as text.
 */
package com.example.ordering.bean;

/**
 * 餐桌.
 */
public class OrderingTableBean {
    private String tableNumber;

    public String getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }
}
