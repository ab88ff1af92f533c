// Stand-in for XUtil's ClickUtils: "press twice to exit".
package com.xuexiang.xutil.common;

import android.os.SystemClock;

public final class ClickUtils {
    private static OnClick2ExitListener lastListener;
    private static long lastTime;

    private ClickUtils() {
    }

    /** The first press asks to retry, a second one within intervalMillis exits. */
    public static void exitBy2Click(int intervalMillis, OnClick2ExitListener listener) {
        long now = SystemClock.uptimeMillis();
        if (listener == lastListener && now - lastTime < intervalMillis) {
            lastListener = null;
            listener.onExit();
        } else {
            lastListener = listener;
            lastTime = now;
            listener.onRetry();
        }
    }

    public interface OnClick2ExitListener {
        void onExit();

        void onRetry();
    }
}
