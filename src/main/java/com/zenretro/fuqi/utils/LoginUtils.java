/*
 * Helpers that open LoginActivity, either unconditionally or only when TokenUtils reports no
 * token.
 */
package com.zenretro.fuqi.utils;

import com.zenretro.fuqi.activity.LoginActivity;
import com.xuexiang.xutil.app.ActivityUtils;

public class LoginUtils {

    /**
     * 未登录时跳转到登录页
     */
    public static void ensureLoggedIn() {
        // Users who are already logged in stay on the current screen.
        if (!TokenUtils.hasToken()) {
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

    /**
     * 跳转到登录页（不论当前是否已登录）
     */
    public static void startLogin() {
        ActivityUtils.startActivity(LoginActivity.class);
    }
}
