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
        XHttp.g(url)
                .u(params)
                .s(true)
                .j(new SimpleCallBack<String>() {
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
        XHttp.D(url)
                .C(JsonUtil.toJson(params))
                .s(true)
                .j(new SimpleCallBack<String>() {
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
        XHttpSDK.b(url, XHttp.f(url)
                .C(path)
                .B(fileName)
                .A(false)
                .j(new DownloadProgressCallBack<String>() {

            @Override
            public void f() {
                callback.onStart();
            }

            @Override
            public void i(long current, long total, boolean isProgress) {
                callback.onProgress(current * 1.0f / total, total);
            }

            @Override
            public void e(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void h(String path) {
                callback.onSuccess(FileUtils.getFileByPath(path));
            }
        }));
    }

    @Override
    public void cancelDownload(@NonNull String url) {
        XToastUtils.toast("已取消更新");
        XHttpSDK.c(url);
    }

}
