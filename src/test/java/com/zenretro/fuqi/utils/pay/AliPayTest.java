package com.zenretro.fuqi.utils.pay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zenretro.fuqi.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AliPayTest {

    @Test
    public void startAliPayHandsThePayResultToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Map<String, String>> result = new AtomicReference<>();
        AliPay.setPayResultListener(result::set);
        // The stand-in answers unpaid unless a test switches it to paid.
        AliPay.startAliPay(activity, "app_id=1&biz_content=%7B%22out_trade_no%22%3A%221%22%7D");
        BackendTest.waitFor(() -> result.get() != null);
        assertEquals("6001", result.get().get("resultStatus"));
    }
}
