/*
 * Shows a one-button alert with the given text over whichever activity XUtil reports as current.
 */
package com.zenretro.fuqi.utils.update;

import androidx.appcompat.app.AlertDialog;

import com.xuexiang.xutil.XUtil;

/**
 * 版本更新提示弹窗（显示在当前页面上）
 */
public final class UpdateTipDialog {

    private UpdateTipDialog() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void show(String content) {
        // The dialog is tied to the activity that is current at the moment show is called.
        new AlertDialog.Builder(XUtil.getActivityLifecycleHelper().getCurrentActivity())
                .setTitle("提示")
                .setMessage(content)
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
