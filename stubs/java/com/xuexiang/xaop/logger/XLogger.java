// Stand-in for XAOP's XLogger: debug logging through android.util.Log.
package com.xuexiang.xaop.logger;

import android.util.Log;

public final class XLogger {
    private static final String TAG = "XLogger";

    private XLogger() {
    }

    /** d(msg) */
    public static void n(String msg) {
        Log.d(TAG, msg);
    }

    /** dTag(tag, msg) */
    public static void o(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** i(msg) */
    public static void a(String msg) {
        Log.i(TAG, msg);
    }
}
