/*
 * Stand-in for Baidu's push SDK, which no registry serves: its real work is done by its maker's
 * server commanding the device. This one only logs what the app asks of it.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class PushManager {
    private static final String TAG = "PushManager(stand-in)";

    public static void startWork(Context context, int loginType, String apiKey) {
        Log.d(TAG, "startWork " + loginType + " " + apiKey);
    }

    public static void setTags(Context context, List<String> tags) {
        Log.d(TAG, "setTags " + tags);
    }

    public static void stopWork(Context context) {
        Log.d(TAG, "stopWork");
    }
}
