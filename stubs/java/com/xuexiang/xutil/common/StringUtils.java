// Stand-in for XUtil's StringUtils.
package com.xuexiang.xutil.common;

public final class StringUtils {

    private StringUtils() {
    }

    /** isEmpty */
    public static boolean b(String s) {
        return s == null || s.isEmpty();
    }
}
