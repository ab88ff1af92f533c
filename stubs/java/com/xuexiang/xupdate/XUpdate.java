// Stand-in for XUpdate: check (GET), parse, prompt and download through the app's own service, parser and downloader.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.impl.AbstractUpdateParser;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateDownloader;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.HashMap;
import java.util.Map;

public final class XUpdate {
    /** 查询版本失败 */
    public static final int CHECK_FAILED = 2000;
    /** 版本信息解析失败 */
    public static final int PARSE_FAILED = 2001;
    /** 已是最新版本 */
    public static final int NO_NEW_VERSION = 2002;

    private static final XUpdate INSTANCE = new XUpdate();

    private Application context;
    private IUpdateHttpService httpService;
    private AbstractUpdateParser parser;
    private DefaultUpdateDownloader downloader;
    private OnUpdateFailureListener failureListener;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    public XUpdate setIUpdateParser(AbstractUpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public XUpdate setIUpdateDownloader(DefaultUpdateDownloader downloader) {
        this.downloader = downloader;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener failureListener) {
        this.failureListener = failureListener;
        return this;
    }

    public void init(Application application) {
        context = application;
    }

    public Context getContext() {
        return context;
    }

    public IUpdateHttpService getIUpdateHttpService() {
        return httpService;
    }

    public static void onUpdateError(int code, String message) {
        // In this stub this throws if no failure listener was set, while XUpdate falls back to its
        // default listener.
        INSTANCE.failureListener.onFailure(new UpdateError(code, message));
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private String updateUrl;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** GETs updateUrl?versionName=.., then prompts when the parser finds a newer version. */
        public void update() {
            Map<String, Object> params = new HashMap<>();
            params.put("versionName", UpdateUtils.getVersionName(context));
            INSTANCE.httpService.asyncGet(updateUrl, params, new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    UpdateEntity entity;
                    try {
                        entity = INSTANCE.parser.parseJson(result);
                    } catch (Exception e) {
                        onUpdateError(PARSE_FAILED, "版本信息解析失败：" + e.getMessage());
                        return;
                    }
                    if (entity.isHasUpdate()) {
                        prompt(entity);
                    } else {
                        onUpdateError(NO_NEW_VERSION, "已是最新版本");
                    }
                }

                @Override
                public void onError(Throwable error) {
                    onUpdateError(CHECK_FAILED, "查询版本失败：" + error.getMessage());
                }
            });
        }

        private void prompt(UpdateEntity entity) {
            // After the download this stub only shows a toast, while XUpdate goes on to install
            // the APK.
            AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                    .setTitle("发现新版本")
                    .setMessage("v" + entity.getVersionName())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("更新", (d, which) -> INSTANCE.downloader.startDownload(entity, file ->
                            Toast.makeText(INSTANCE.context, "新版本已下载", Toast.LENGTH_SHORT).show()));
            if (!entity.isForce()) {
                dialog.setNegativeButton("取消", null);
            }
            dialog.show();
        }
    }
}
