/*
 * Stores the login token in MMKV and treats a missing or empty token as logged out. handleLogout
 * also empties the saved address and user profile, which SettingUtils and UserUtils read.
 */
package com.zenretro.fuqi.utils;

import android.text.TextUtils;

/**
 * 登录token工具类，token保存在MMKV的"token"中
 */
public final class TokenUtils {

    private static final String KEY_TOKEN = "token";

    private TokenUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String getToken() {
        return MMKVUtils.getString(KEY_TOKEN, "");
    }

    public static boolean hasToken() {
        // A missing key reads back as the default, so it counts as no token, just like a cleared
        // one.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 保存token，返回是否保存成功
     */
    public static boolean setToken(String token) {
        return MMKVUtils.saveValue(KEY_TOKEN, token);
    }

    public static void clearToken() {
        MMKVUtils.remove(KEY_TOKEN);
    }

    /**
     * 退出登录：清除token以及保存的用户信息和所选地址
     */
    public static void handleLogout() {
        clearToken();
        // These keys are overwritten with an empty value rather than removed; their readers then
        // parse them to null.
        MMKVUtils.saveValue("selected_address_info", "");
        MMKVUtils.saveValue("user_profile", "");
    }
}
