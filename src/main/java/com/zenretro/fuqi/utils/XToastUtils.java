/*
 * Shows every message as a short Android toast on the application context, whether it reports
 * success or an error.
 */
package com.zenretro.fuqi.utils;

import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

/**
 * 消息提示工具类
 */
public final class XToastUtils {

    private XToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void toast(CharSequence message) {
        Toast.makeText(XUtil.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void success(CharSequence message) {
        toast(message);
    }

    public static void error(CharSequence message) {
        toast(message);
    }

    /**
     * 显示异常信息
     */
    public static void error(Throwable error) {
        // Only the exception's message text is shown, not its type or stack trace.
        error(error.getMessage());
    }
}
