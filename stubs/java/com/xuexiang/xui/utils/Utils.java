// Stand-in for XUI's Utils: screen metrics.
package com.xuexiang.xui.utils;

import android.content.Context;

public final class Utils {
    private Utils() {
    }

    /** The screen height in px. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
