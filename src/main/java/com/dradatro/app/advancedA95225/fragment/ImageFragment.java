package com.dradatro.app.advancedA95225.fragment;

/**
 * 图片 (MD006). Its content is not part of this app yet: it shows the module's title.
 */
public class ImageFragment extends MiddleFragment {

    public ImageFragment(String classId, int type, int position) {
        super(position);
    }
}
