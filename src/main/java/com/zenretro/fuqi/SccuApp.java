package com.zenretro.fuqi;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.zenretro.fuqi.utils.SettingUtils;
import com.zenretro.fuqi.utils.sdkinit.ANRWatchDogInit;
import com.zenretro.fuqi.utils.sdkinit.AppInfoManagerUtils;
import com.zenretro.fuqi.utils.sdkinit.UMengInit;
import com.zenretro.fuqi.utils.sdkinit.XBasicLibInit;
import com.zenretro.fuqi.utils.sdkinit.XUpdateInit;
import com.xuexiang.xhttp2.XHttpSDK;

/**
 * SccuApp应用入口
 *
 */

public class SccuApp extends Application {
    /**
     * The default host, without a trailing slash. The HTTP layer starts on it; pointing the HTTP
     * layer's base URL elsewhere moves the web pages too, as getBaseUrl returns that setting.
     */
    public static String baseUrl = "https://api.example";

    public static String getBaseUrl() {
        return XHttpSDK.getBaseUrl();
    }

    public static boolean isDebug() {
        return false;
    }

    public static boolean isRelease() {
        return true;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so that classes from secondary dex files can be loaded
        // during SDK initialisation.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化sdk组件
        initSdks();
    }

    private void initSdks() {
        // 页面框架初始化
        XBasicLibInit.init(this);
        // 版本更新管理
        XUpdateInit.init(this);
        // 友盟SDK初始化
        UMengInit.init(this);
        // The consent-gated step below is repeated in SplashActivity's onYesClick once the user
        // agrees, so it runs in the same session.
        ANRWatchDogInit.init();
        // 只有用户同意隐私声明才可初始化以下SDK
        if (SettingUtils.isAgreePrivacy()) {
            // 应用信息初始化
            AppInfoManagerUtils.init(this);
        }
    }
}
