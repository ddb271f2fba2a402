package com.dradatro.app.advancedA95225.fragment;

/**
 * 首页 (MD000). Its content is not part of this app yet: it shows the module's title.
 */
public class MainFragment extends MiddleFragment {

    public MainFragment(int position) {
        super(position);
    }
}
