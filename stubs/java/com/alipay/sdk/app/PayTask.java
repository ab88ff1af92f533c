// Stand-in for the Alipay SDK's PayTask: a plain stand-in that pays only when a test switches it to paid.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** Test-only switch: when true, payV2 pays every order instead of answering "cancelled". */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Runs on the caller's worker thread; when paid, notifies the merchant server as Alipay would. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (!paid) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            result.put("result", "");
            return result;
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        try {
            String no = new JSONObject(params.get("biz_content")).getString("out_trade_no");
            HttpURLConnection conn = (HttpURLConnection) new URL(params.get("notify_url")
                    + "?out_trade_no=" + URLEncoder.encode(no, StandardCharsets.UTF_8)).openConnection();
            conn.getResponseCode();
            conn.disconnect();
            JSONObject response = new JSONObject().put("out_trade_no", no);
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", new JSONObject().put("alipay_trade_app_pay_response", response).toString());
            return result;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
