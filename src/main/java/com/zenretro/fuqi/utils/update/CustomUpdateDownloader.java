/*
 * Wraps the update library's default downloader. Both overridden calls go straight to the parent,
 * and startDownload also records that a download has begun.
 */
package com.zenretro.fuqi.utils.update;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateDownloader;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

/**
 * 自定义更新下载器
 *
 */
public class CustomUpdateDownloader extends DefaultUpdateDownloader {

    private boolean isDownloading = false;

    @Override
    public void backgroundDownload() {
        super.backgroundDownload();
    }

    @Override
    public void startDownload(@NonNull UpdateEntity updateEntity, @Nullable OnFileDownloadListener onFileDownloadListener) {
        super.startDownload(updateEntity, onFileDownloadListener);
        // Set only after the parent call returns, so it stays false if starting the download
        // throws.
        isDownloading = true;
    }
}
