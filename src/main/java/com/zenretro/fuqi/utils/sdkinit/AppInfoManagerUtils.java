/*
 * Writes app and device facts to MMKV at startup: package name, version name, a user-agent string
 * and a device UUID. The first three are overwritten on every run, while the UUID is created once
 * and then kept.
 */
package com.zenretro.fuqi.utils.sdkinit;

import android.content.Context;
import android.os.Build;

import com.zenretro.fuqi.utils.MMKVUtils;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.UUID;

/**
 * 应用信息初始化：包名、版本、UA、设备唯一标识写入MMKV
 */
public final class AppInfoManagerUtils {

    private AppInfoManagerUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        MMKVUtils.saveValue("android_pk", context.getPackageName());
        MMKVUtils.saveValue("android_version", UpdateUtils.getVersionName(context));
        String userAgent = System.getProperty("http.agent");
        // The http.agent property can be unset. The fallback is built from the OS release and the
        // model, for example "Android 13; " followed by the model name.
        if (userAgent == null) {
            userAgent = "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;
        }
        MMKVUtils.saveValue("user_agent", userAgent);
        // 设备唯一标识只生成一次
        if (!MMKVUtils.containsKey("android_uuid")) {
            MMKVUtils.saveValue("android_uuid", UUID.randomUUID().toString());
        }
    }
}
