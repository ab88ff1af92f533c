/*
 * Tests PayResultDialog.showPayResult(activity, success, orderNo) on a bare Activity, with no
 * backend. On success the dialog hides the order-number row, and close dismisses it and passes the
 * closed view to the static listener that setCloseListener set. On failure it shows the extra line
 * and the labelled order number, and the copy button puts the bare number on the clipboard.
 * BackendTest.text reads a TextView's text by id.
 */
package com.zenretro.fuqi.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayResultDialogTest {

    @Test
    public void successClosesAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<View> closed = new ArrayList<>();
        // The listener is static, so it stays set for later dialogs. closed::add records every
        // view it is given.
        PayResultDialog.setCloseListener(closed::add);
        PayResultDialog.showPayResult(activity, true, "NO1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("支付成功", BackendTest.text(dialog.getWindow().getDecorView(), R.id.content));
        // On success the order-id row is hidden (GONE).
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_id).getVisibility());

        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        // Exactly one close callback for one tap.
        assertEquals(1, closed.size());
    }

    @Test
    public void failureShowsAndCopiesTheOrderNumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayResultDialog.showPayResult(activity, false, "NO2");
        View view = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("支付失败", BackendTest.text(view, R.id.content));
        assertEquals(View.VISIBLE, view.findViewById(R.id.content1).getVisibility());
        // On failure both the extra line and the order-id row are visible, and the id text carries
        // its label prefix.
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_id).getVisibility());
        assertEquals("订单号：NO2", BackendTest.text(view, R.id.order_id));

        view.findViewById(R.id.copy_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the order number only, without the label shown in the dialog.
        assertEquals("NO2", clipboard.getText().toString());
        assertEquals("订单号已复制到剪切板，去联系客服确认", ShadowToast.getTextOfLatestToast());
    }
}
