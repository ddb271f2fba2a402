/*
 * Holds one line of an order as the order list gets it from the server. It carries the shop and
 * dish names, the price, the count, and where the order goes. It is a plain holder with no logic.
 */
package com.example.ordering.bean;

/**
 * 订单中的一项: Form "1" is dine-in at TableNumber, "2" takeaway to Address.
 */
public class OrderingBean {
    /**
     * The price is kept as the server's text. form is "1" or "2", and only the field that matches
     * it, table or address, means anything.
     */
    private String shopName, foodName, price, form, tableNumber, address;
    /**
     * The number of this dish ordered.
     */
    private int num;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
