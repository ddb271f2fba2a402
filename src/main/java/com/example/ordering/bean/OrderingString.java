package com.example.ordering.bean;

import com.dradatro.app.advancedA95225.bean.BaseEntity;

/**
 * SHOP_SUBMITCART 的结果: the server's reply text.
 */
public class OrderingString extends BaseEntity {
    private String string;

    public void setString(String string) {
        this.string = string;
    }
}
