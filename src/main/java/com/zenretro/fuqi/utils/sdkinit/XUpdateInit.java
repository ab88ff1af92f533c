/*
 * Sets up XUpdate with the app's own HTTP service, parser and downloader, then checks the server's
 * update endpoint when asked. The parser is given the current version name to compare against.
 * Each check first replaces the failure listener with one that decides whether errors are shown.
 */
package com.zenretro.fuqi.utils.sdkinit;

import android.app.Application;
import android.content.Context;

import com.zenretro.fuqi.utils.update.CustomUpdateDownloader;
import com.zenretro.fuqi.utils.update.CustomUpdateFailureListener;
import com.zenretro.fuqi.utils.update.CustomUpdateParser;
import com.zenretro.fuqi.utils.update.XHttpUpdateHttpServiceImpl;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.utils.UpdateUtils;

/**
 * XUpdate 版本更新初始化
 */
public final class XUpdateInit {

    /**
     * 版本检查接口，相对于 base url
     */
    private static final String UPDATE_CHECK_PATH = "update/check";

    private XUpdateInit() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Application application) {
        XUpdate.get()
                .setIUpdateHttpService(new XHttpUpdateHttpServiceImpl())
                .setIUpdateParser(new CustomUpdateParser(UpdateUtils.getVersionName(application)))
                .setIUpdateDownloader(new CustomUpdateDownloader())
                .init(application);
    }

    /**
     * 版本更新检查
     *
     * @param needErrorTip 是否提示错误（手动检查时提示，包括“已是最新版本”）
     */
    public static void checkUpdate(Context context, boolean needErrorTip) {
        // The failure listener is global on XUpdate, so it is set again before every check; the
        // most recent call's needErrorTip applies.
        XUpdate.get().setOnUpdateFailureListener(new CustomUpdateFailureListener(needErrorTip));
        // init must have run first. The URL is read from XHttp's current base URL plus the
        // relative path, so it follows any later change to the base URL.
        XUpdate.newBuild(context).updateUrl(XHttpSDK.getBaseUrl() + UPDATE_CHECK_PATH).update();
    }
}
