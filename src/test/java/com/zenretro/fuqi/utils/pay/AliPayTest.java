/*
 * Checks AliPay's two entry points. startAliPay hands the raw pay result map to the static
 * listener. startAliPayAndQuery also asks the backend about the charge and shows a result dialog,
 * and closing it reaches the listener only when the backend confirmed the payment.
 */
package com.zenretro.fuqi.utils.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.zenretro.fuqi.BackendTest;
import com.zenretro.fuqi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class AliPayTest extends BackendTest {

    @Test
    public void startAliPayHandsThePayResultToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener sets the map into this reference, which the wait polls.
        AtomicReference<Map<String, String>> result = new AtomicReference<>();
        AliPay.setPayResultListener(result::set);
        // The stand-in answers unpaid unless a test switches it to paid.
        AliPay.startAliPay(activity, "app_id=1&biz_content=%7B%22out_trade_no%22%3A%221%22%7D");
        waitFor(() -> result.get() != null);
        // "6001" is the status this test expects when the payment is not marked paid.
        assertEquals("6001", result.get().get("resultStatus"));
    }

    /** A paid charge the backend confirms, then one it can't be asked about: closing that failure is no success. */
    @Test
    public void closingAnUnconfirmedPaymentIsNoSuccess() throws IOException {
        login("pay1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Map<String, String>> result = new AtomicReference<>();
        AliPay.setPayResultListener(result::set);
        PayTask.setPaid(true);
        AliPay.startAliPayAndQuery(activity, activity, charge());
        close("支付成功");
        // getAndSet clears the reference so the second run's check sees only its own result.
        assertNotNull(result.getAndSet(null));

        // With the network down the backend cannot confirm the charge, so the dialog reads failure
        // and closing it leaves the listener untouched.
        networkDown(true);
        AliPay.startAliPayAndQuery(activity, activity, charge());
        close("支付失败");
        assertNull(result.get());
    }

    private String charge() throws IOException {
        // charge asks the backend for an order string for good 1; the call needs the login made at
        // the start of the test.
        return call("POST", "pay/orderCharge", "{\"gid\":1}").getAsJsonObject().get("orderInfo").getAsString();
    }

    /** Waits for the result dialog showing this text, then closes it. */
    private static void close(String shown) {
        // Matching the text makes sure the dialog for this run is closed, not an earlier one still
        // recorded as latest.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shown.equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content)));
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
    }
}
