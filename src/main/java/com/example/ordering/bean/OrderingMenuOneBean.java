/*
 * Holds one dish, used both on a shop's menu and as a cart row. OrderingdbDao stores each field of
 * it as a column of the cart table.
 */
package com.example.ordering.bean;

/**
 * 菜品, on the menu and in the cart: num is its count in the cart.
 */
public class OrderingMenuOneBean {
    /**
     * A cart row is matched on id and shopId together, so the same id in two shops gives two rows.
     * The price is text, shown after "￥". A null image URL shows no picture.
     */
    private String id, name, price, image, shopId, shopName;
    /**
     * Starts at 1 when a dish first enters the cart and rises by 1 with each further add.
     */
    private int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
