package com.dradatro.app.advancedA95225.fragment;

/**
 * 订阅 (Rss). Its content is not part of this app yet: it shows the module's title.
 */
public class RssFragment extends MiddleFragment {

    public RssFragment() {
        super(positionOf("Rss"));
    }
}
