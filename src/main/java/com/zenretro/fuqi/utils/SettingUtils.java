/*
 * Reads and writes two app settings in MMKV: whether the user has agreed to the privacy policy,
 * and the address chosen on the address page, stored as Gson JSON.
 */
package com.zenretro.fuqi.utils;

import com.google.gson.Gson;
import com.zenretro.fuqi.core.http.entity.Address;

/**
 * 应用设置工具类
 */
public final class SettingUtils {

    private static final String IS_AGREE_PRIVACY_KEY = "is_agree_privacy";
    /**
     * 地址页选中的地址，登出时清空
     */
    private static final String SELECTED_ADDRESS_KEY = "selected_address_info";

    private SettingUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 是否已同意隐私政策
     */
    public static boolean isAgreePrivacy() {
        // Defaults to false, so a fresh install counts as not agreed.
        return MMKVUtils.getBoolean(IS_AGREE_PRIVACY_KEY, false);
    }

    public static void setIsAgreePrivacy(boolean isAgreePrivacy) {
        MMKVUtils.saveValue(IS_AGREE_PRIVACY_KEY, isAgreePrivacy);
    }

    /**
     * 读取选中的地址，未保存或已清空时返回null
     */
    public static Address getAddress() {
        // A missing or emptied value parses to null. TokenUtils.handleLogout empties this same
        // key.
        return new Gson().fromJson(MMKVUtils.getString(SELECTED_ADDRESS_KEY, ""), Address.class);
    }

    public static void setAddress(Address address) {
        MMKVUtils.saveValue(SELECTED_ADDRESS_KEY, new Gson().toJson(address));
    }
}
