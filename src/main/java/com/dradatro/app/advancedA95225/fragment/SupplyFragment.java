package com.dradatro.app.advancedA95225.fragment;

/**
 * 供求 (MD003). Its content is not part of this app yet: it shows the module's title.
 */
public class SupplyFragment extends MiddleFragment {

    public SupplyFragment(String classId, int type, int position) {
        super(position);
    }
}
