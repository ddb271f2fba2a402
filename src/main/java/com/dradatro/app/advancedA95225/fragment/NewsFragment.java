package com.dradatro.app.advancedA95225.fragment;

/**
 * 新闻 (MD001). Its content is not part of this app yet: it shows the module's title.
 */
public class NewsFragment extends MiddleFragment {

    public NewsFragment(String classId, int type, int position) {
        super(position);
    }
}
