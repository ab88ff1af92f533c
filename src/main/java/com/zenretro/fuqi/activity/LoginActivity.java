/*
 * Hosts LoginFragment as the whole page, with a white status bar and swipe-back turned off.
 */
package com.zenretro.fuqi.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.zenretro.fuqi.core.SupportActivity;
import com.zenretro.fuqi.fragment.other.LoginFragment;
import com.xuexiang.xui.utils.StatusBarUtils;

/**
 * 登录wrapper
 *
 */
public class LoginActivity extends SupportActivity {
    @Override
    protected void initStatusBar() {
        StatusBarUtils.initStatusBarStyle(this, false, Color.WHITE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the launching intent's extras to the fragment as they are, or null when there are
        // none.
        openPage(LoginFragment.class, getIntent().getExtras());
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }
}
