package com.dradatro.app.advancedA95225;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 右边栏: the same menu as the left drawer; a tap goes to the screen handed in as context.
 */
public class RightFragment extends LeftFragment {
    public static View right;
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return right = menuView();
    }

    @Override
    protected Context host() {
        return context;
    }
}
