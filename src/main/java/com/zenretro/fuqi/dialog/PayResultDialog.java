/*
 * Shows a modal dialog reporting a payment result. On failure it adds the order id and a copy
 * button. Its close button dismisses the dialog and then notifies a single static listener.
 */
package com.zenretro.fuqi.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenretro.fuqi.R;
import com.zenretro.fuqi.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class PayResultDialog {

    /**
     * Static, so one listener serves every dialog shown. It should be set before the close button
     * is tapped, because the close handler calls it directly.
     */
    private static CloseListener closeListener;

    public static void setCloseListener(CloseListener closeListener) {
        PayResultDialog.closeListener = closeListener;
    }

    public static void showPayResult(Context context, boolean isSuccess, String orderId) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_result, null);

        TextView textViewResult = dialogView.findViewById(R.id.content);
        TextView textViewDesc = dialogView.findViewById(R.id.content1);
        TextView textViewOrder = dialogView.findViewById(R.id.order_id);
        SuperButton superButton = dialogView.findViewById(R.id.copy_id);
        ConstraintLayout constraintLayout = dialogView.findViewById(R.id.layout_id);

        // On success the inflated layout is shown exactly as defined. Only failure rewrites the
        // title, reveals the order row and description, and wires the copy button.
        if (!isSuccess) {
            textViewResult.setText("支付失败");
            constraintLayout.setVisibility(View.VISIBLE);
            textViewDesc.setVisibility(View.VISIBLE);
            textViewOrder.setText("订单号："+orderId);
            superButton.setOnClickListener(v -> {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(orderId);
                XToastUtils.toast("订单号已复制到剪切板，去联系客服确认");
            });
        }

        // Because the dialog is neither cancelable nor closed by outside taps, the close button is
        // the user's way out and the path that reaches closeListener.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(dialogView,true)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();

        dialogView.findViewById(R.id.close).setOnClickListener(v -> {
            dialog.dismiss();
            closeListener.onClose(v);
        });
    }

    public interface CloseListener{
        void onClose(View v);
    }
}
