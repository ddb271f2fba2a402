package com.dradatro.app.advancedA95225.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框: NetTool shows it while a request runs; the callers close it.
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context, String text) {
        super(context);
        setMessage(text);
    }

    public void closeProgressDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
