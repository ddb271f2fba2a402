package com.dradatro.app.advancedA95225.fragment;

/**
 * 产品 (MD004). Its content is not part of this app yet: it shows the module's title.
 */
public class ProductFragment extends MiddleFragment {

    public ProductFragment(String classId, int type, int position) {
        super(position);
    }
}
