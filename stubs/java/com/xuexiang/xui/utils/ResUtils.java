// Stand-in for XUI's ResUtils: reads resources of the application.
package com.xuexiang.xui.utils;

import androidx.annotation.ArrayRes;

import com.xuexiang.xutil.XUtil;

public final class ResUtils {
    private ResUtils() {
    }

    /** The string array with this id. */
    public static String[] getStringArray(@ArrayRes int id) {
        return XUtil.getContext().getResources().getStringArray(id);
    }
}
