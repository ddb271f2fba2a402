/*
 * Stand-in for Umeng's analytics SDK: the real one reports to its maker's analytics server, which
 * no machine here reaches. This one only logs the page visits the app reports.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent(stand-in)";

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getSimpleName());
    }
}
