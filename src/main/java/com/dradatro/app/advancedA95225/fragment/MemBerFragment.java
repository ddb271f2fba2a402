package com.dradatro.app.advancedA95225.fragment;

/**
 * 会员 (MD002). Its content is not part of this app yet: it shows the module's title.
 */
public class MemBerFragment extends MiddleFragment {

    public MemBerFragment(String classId, int type, int position) {
        super(position);
    }
}
