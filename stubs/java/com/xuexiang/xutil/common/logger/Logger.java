// Stand-in for XUtil's Logger: logging through android.util.Log.
package com.xuexiang.xutil.common.logger;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void d(String msg, Throwable t) {
        Log.d(TAG, msg, t);
    }

    public static void e(Throwable t) {
        Log.e(TAG, "", t);
    }
}
