/*
 * Handles update failures. It can show the error as a toast, and when the download itself failed
 * it also opens a dialog offering another download source.
 */
package com.zenretro.fuqi.utils.update;

import com.zenretro.fuqi.utils.XToastUtils;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

/**
 * 更新异常的监听
 *
 */
public class CustomUpdateFailureListener implements OnUpdateFailureListener {
    // 是否显示更新失败的异常提示，默认显示
    private boolean showErrorToast;

    /**
     * The no-argument form shows the toast.
     */
    public CustomUpdateFailureListener() {
        this(true);
    }

    /**
     * @param showErrorToast 是否需要显示异常提示
     */
    public CustomUpdateFailureListener(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void onFailure(UpdateError error) {
        if (showErrorToast) {
            XToastUtils.error(error);
        }
        // This check runs whether or not the toast is enabled, so a download failure always opens
        // the dialog.
        if (error.getCode()==UpdateError.ERROR.DOWNLOAD_FAILED){
            // 下载失败
            UpdateTipDialog.show("应用下载失败，是否考虑切换蒲公英下载？");
        }
    }
}
