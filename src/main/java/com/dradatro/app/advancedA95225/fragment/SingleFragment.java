package com.dradatro.app.advancedA95225.fragment;

/**
 * 单页 (MD005). Its content is not part of this app yet: it shows the module's title.
 */
public class SingleFragment extends MiddleFragment {

    public SingleFragment(int position) {
        super(position);
    }
}
