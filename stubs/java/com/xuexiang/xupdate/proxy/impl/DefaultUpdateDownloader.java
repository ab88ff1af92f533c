// Stand-in for XUpdate's DefaultUpdateDownloader: downloads the new version into the app's cache dir.
package com.xuexiang.xupdate.proxy.impl;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

public class DefaultUpdateDownloader {

    /** The download already runs in the background. */
    public void backgroundDownload() {
    }

    public void startDownload(UpdateEntity updateEntity, OnFileDownloadListener listener) {
        XUpdate.get().getIUpdateHttpService().download(updateEntity.getDownloadUrl(),
                XUpdate.get().getContext().getCacheDir().getPath(),
                "update_" + updateEntity.getVersionName() + ".apk",
                new IUpdateHttpService.DownloadCallback() {
                    // This stub drops the start and progress events, while XUpdate's downloader
                    // shows them in a progress dialog or notification.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (listener != null) {
                            listener.onCompleted(file);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        XUpdate.onUpdateError(UpdateError.ERROR.DOWNLOAD_FAILED, "应用下载失败：" + throwable.getMessage());
                    }
                });
    }
}
