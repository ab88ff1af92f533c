// Stand-in for XAOP's XLogger: debug logging through android.util.Log.
package com.xuexiang.xaop.logger;

import android.util.Log;

public final class XLogger {
    private static final String TAG = "XLogger";

    private XLogger() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void dTag(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
