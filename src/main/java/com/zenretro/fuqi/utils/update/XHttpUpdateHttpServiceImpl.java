/*
 * Adapts the XHttp client to the update library's IUpdateHttpService, so version checks and APK
 * downloads use the app's XHttp setup. GET sends the params as query parameters and POST sends
 * them as a JSON body. Both pass the raw response string to the library's callback, which hands it
 * on to the update parser. Each download is registered with XHttpSDK under its url, and
 * cancelDownload stops it by that same key.
 */
package com.zenretro.fuqi.utils.update;

import androidx.annotation.NonNull;

import com.zenretro.fuqi.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xhttp2.callback.DownloadProgressCallBack;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xutil.file.FileUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.Map;

/**
 * 最新版本更新提供者
 *
 */
public class XHttpUpdateHttpServiceImpl implements IUpdateHttpService {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack) {
        // keepJson(true) returns the raw JSON string without unwrapping it, so the parser sees the
        // whole envelope, including its data field.
        XHttp.get(url)
                .params(params)
                .keepJson(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onSuccess(String response) throws Throwable {
                        callBack.onSuccess(response);
                    }
                });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack) {
        // The params are serialized as a JSON body here, not sent as query or form fields.
        XHttp.post(url)
                .upJson(JsonUtil.toJson(params))
                .keepJson(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onSuccess(String response) throws Throwable {
                        callBack.onSuccess(response);

                    }
                });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull DownloadCallback callback) {
        // The request is registered under its url so that cancelDownload can find it.
        // isUseBaseUrl(false) makes XHttp use the url exactly as given, not joined to the
        // configured base url.
        XHttpSDK.addRequest(url, XHttp.downLoad(url)
                .savePath(path)
                .saveName(fileName)
                .isUseBaseUrl(false)
                .execute(new DownloadProgressCallBack<String>() {

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void update(long current, long total, boolean isProgress) {
                // Progress is a fraction from 0 to 1: 512 of 2048 bytes gives 0.25. Multiplying by
                // 1.0f makes this float division rather than integer division.
                callback.onProgress(current * 1.0f / total, total);
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onComplete(String path) {
                // The saved file's path is turned into a File for the library.
                callback.onSuccess(FileUtils.getFileByPath(path));
            }
        }));
    }

    @Override
    public void cancelDownload(@NonNull String url) {
        // The toast appears first, then the request registered under this url in download is
        // cancelled.
        XToastUtils.toast("已取消更新");
        XHttpSDK.cancelRequest(url);
    }

}
