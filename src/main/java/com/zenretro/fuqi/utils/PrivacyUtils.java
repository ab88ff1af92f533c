/*
 * Opens a web page by starting AgentWebActivity with the address passed in the
 * XPageWebViewFragment.KEY_URL extra.
 */
package com.zenretro.fuqi.utils;

import android.content.Context;
import android.content.Intent;

import com.zenretro.fuqi.core.webview.AgentWebActivity;
import com.zenretro.fuqi.core.webview.XPageWebViewFragment;

/**
 * 网页打开工具类
 */
public final class PrivacyUtils {

    private PrivacyUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 在AgentWebActivity中打开网页
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, AgentWebActivity.class);
        // The extra key is the one the web page fragment reads its URL from, as the login tests
        // check through its arguments.
        intent.putExtra(XPageWebViewFragment.KEY_URL, url);
        context.startActivity(intent);
    }
}
