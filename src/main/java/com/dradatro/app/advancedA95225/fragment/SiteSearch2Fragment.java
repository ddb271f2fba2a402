package com.dradatro.app.advancedA95225.fragment;

/**
 * 站内搜索 (AppSearch). Its content is not part of this app yet: it shows the module's title.
 */
public class SiteSearch2Fragment extends MiddleFragment {

    public SiteSearch2Fragment(int position) {
        super(position);
    }
}
