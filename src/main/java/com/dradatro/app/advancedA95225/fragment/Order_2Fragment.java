package com.dradatro.app.advancedA95225.fragment;

/**
 * 预订 (MD008). Its content is not part of this app yet: it shows the module's title.
 */
public class Order_2Fragment extends MiddleFragment {

    public Order_2Fragment(int position) {
        super(position);
    }
}
