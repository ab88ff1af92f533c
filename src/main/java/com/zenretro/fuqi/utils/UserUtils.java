/*
 * Reads the current user's profile from the JSON saved in MMKV under "user_profile", the same key
 * RefreshCoinUtils writes.
 */
package com.zenretro.fuqi.utils;

import com.google.gson.Gson;
import com.zenretro.fuqi.core.http.entity.UserProfile;

/**
 * 当前登录用户信息工具类
 */
public final class UserUtils {

    private UserUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 读取本地保存的用户信息（MMKV "user_profile"），未保存或已清空时返回null
     */
    public static UserProfile getCurrentUser() {
        // An empty value, as left by logout, parses to null, so callers must handle a null result.
        return new Gson().fromJson(MMKVUtils.getString("user_profile", ""), UserProfile.class);
    }
}
