// Stand-in for XUtil's ClickUtils: "press twice to exit".
package com.xuexiang.xutil.common;

import android.os.SystemClock;

public final class ClickUtils {
    private static OnClick2ExitListener lastListener;
    private static long lastTime;

    private ClickUtils() {
    }

    /** exitBy2Click: the first press asks to retry, a second one within intervalMillis exits. */
    public static void b(int intervalMillis, OnClick2ExitListener listener) {
        long now = SystemClock.uptimeMillis();
        if (listener == lastListener && now - lastTime < intervalMillis) {
            lastListener = null;
            listener.d();
        } else {
            lastListener = listener;
            lastTime = now;
            listener.g();
        }
    }

    public interface OnClick2ExitListener {
        /** onExit */
        void d();

        /** onRetry */
        void g();
    }
}
