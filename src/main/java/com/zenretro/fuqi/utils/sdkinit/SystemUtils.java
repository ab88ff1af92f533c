/*
 * Small system helpers: the device model, a coarse network-type string, and copying text to the
 * clipboard. Each looks up its system service from the given context.
 */
package com.zenretro.fuqi.utils.sdkinit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * 系统信息工具类
 */
public final class SystemUtils {

    private SystemUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 网络类型：WIFI / MOBILE / NONE
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Both "no active network" and "network not yet connected" report NONE.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Every connected type that is not Wi-Fi, Ethernet and VPN included, is reported as
        // MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /**
     * 复制文本到剪贴板
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is the clip's label. The copy replaces whatever was on the clipboard before.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
