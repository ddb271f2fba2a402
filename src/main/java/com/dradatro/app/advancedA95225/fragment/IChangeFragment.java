package com.dradatro.app.advancedA95225.fragment;

/**
 * 主界面: opens the module at a menu position (100 for "More") in the centre frame.
 */
public interface IChangeFragment {
    void changeFragment(int position);
}
