/*
 * Initialises XUtil, MMKV and XHttp in that order, then adds an interceptor that puts the saved
 * login token on each request. MMKV must be ready before any request is made, because the
 * interceptor reads the token from it every time.
 */
package com.zenretro.fuqi.utils.sdkinit;

import android.app.Application;

import com.zenretro.fuqi.SccuApp;
import com.zenretro.fuqi.utils.MMKVUtils;
import com.zenretro.fuqi.utils.TokenUtils;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xutil.XUtil;

import okhttp3.Request;

/**
 * X系列基础库初始化
 */
public final class XBasicLibInit {

    private XBasicLibInit() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Application application) {
        // 工具类
        XUtil.init(application);
        // 本地存储
        MMKVUtils.init(application);
        // 网络请求框架
        XHttpSDK.init(application);
        // A trailing slash is added so that relative paths such as "update/check" join onto the
        // base URL correctly.
        XHttpSDK.setBaseUrl(SccuApp.baseUrl + "/");
        // 已登录时每个请求都带上请求头 token
        XHttpSDK.addInterceptor(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            // The token is read on each request, so login and logout take effect without
            // reinitialising. With no token, the header is left off.
            if (TokenUtils.hasToken()) {
                builder.header("token", TokenUtils.getToken());
            }
            return chain.proceed(builder.build());
        });
    }
}
