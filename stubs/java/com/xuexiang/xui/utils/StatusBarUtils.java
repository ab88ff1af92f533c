// Stand-in for XUI's StatusBarUtils: status bar colour, icon style and height.
package com.xuexiang.xui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Colours the status bar; isDark asks for dark icons on it. */
    public static void initStatusBarStyle(Activity activity, boolean isDark, int color) {
        // Only colours the bar and sets the icon flag here; XUI's version also makes the status
        // bar translucent so content is laid out beneath it.
        activity.getWindow().setStatusBarColor(color);
        setLightFlag(activity, isDark);
    }

    /** Dark icons on a light status bar. */
    public static boolean setStatusBarLightMode(Activity activity) {
        setLightFlag(activity, true);
        return true;
    }

    /** Light icons on a dark status bar. */
    public static boolean setStatusBarDarkMode(Activity activity) {
        setLightFlag(activity, false);
        return true;
    }

    /** The status bar height in px, 0 when unknown. */
    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    private static void setLightFlag(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
