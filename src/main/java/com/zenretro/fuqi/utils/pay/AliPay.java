/*
 * Runs an Alipay payment from order creation to its result. getPayOrder posts the box id and
 * quantity to the server, reads orderInfo from the reply and hands it to startAliPay.
 * startAliPayAndQuery instead pays, then asks the server to verify the trade and shows a result
 * dialog. Both pay methods block inside the SDK on a new thread and report through one static
 * listener, which must be set with setPayResultListener before paying. All requests share one
 * static CustomRequest.
 */
package com.zenretro.fuqi.utils.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.dialog.PayResultDialog;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPay {
    private static CustomRequest request = XHttp.custom();
    /**
     * Only one listener is kept, and a later setPayResultListener replaces it for payments still
     * in flight. startAliPay calls it from its worker thread, not the main thread.
     */
    private static PayResultListener resultListener;

    @SuppressLint("CheckResult")
    public static void getPayOrder(final Activity activity, String openNum, String boxId) {

        JsonObject core = new JsonObject();
        core.addProperty("quantity", openNum);
        core.addProperty("boxId", boxId);
        XLogger.dTag("getPayOrder", "openNum: " + openNum);
        XLogger.dTag("getPayOrder", "boxId: " + boxId);

        request.apiCall(request.create(ApiService.IPay.class).payOrder(
                core
        )).subscribeWith(new NoTipRequestSubscriber<Object>() {
            @Override
            public void onError(ApiException throwable) {
                XLogger.dTag("getPayOrder", "" + throwable.getDetailMessage());
                super.onError(throwable);
            }

            @Override
            public void onSuccess(Object orderInfo) {
                XLogger.dTag("getPayOrder", "" + orderInfo);
                JSONObject jsonObject = null;
                try {
                    // The reply arrives as a generic Object, so it is serialized back to JSON with
                    // Gson and reparsed to read the orderInfo field. If that field is missing, the
                    // JSONException is only printed and no payment starts.
                    jsonObject = new JSONObject(new Gson().toJson(orderInfo));
                    XLogger.dTag("getPayOrder", "" + jsonObject.getString("orderInfo"));
                    startAliPay(activity, jsonObject.getString("orderInfo"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void setPayResultListener(PayResultListener resultListener) {
        AliPay.resultListener = resultListener;
    }

    @SuppressLint("CheckResult")
    private static void queryPayResult(String outTradeId, Context context) {
        request.apiCall(request.create(ApiService.IPay.class).verifyPay(
                outTradeId
        )).subscribeWith(new NoTipRequestSubscriber<Object>() {
            @Override
            public void onError(ApiException throwable) {
                PayResultDialog.showPayResult(context, false, outTradeId);
                // Closing the failure only closes it, not with the close step of an earlier success.
                PayResultDialog.setCloseListener(v -> { });
            }

            @Override
            public void onSuccess(Object verifyInfo) {
                PayResultDialog.showPayResult(context, true, outTradeId);
                PayResultDialog.setCloseListener(new PayResultDialog.CloseListener() {
                    @Override
                    public void onClose(View v) {
                        // The reported map holds just out_trade_no, not the full SDK result that
                        // startAliPay passes on, so a listener shared by both paths receives
                        // either shape.
                        Map<String, String> closePayResult = new HashMap<>();
                        closePayResult.put("out_trade_no", outTradeId);
                        resultListener.onResult(closePayResult);
                    }
                });
            }
        });
    }

    /**
     * Returns at once. The outcome arrives only through resultListener.
     */
    public static void startAliPay(Activity activity, String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                XLogger.dTag("AlipayActivity_result", " orderInfo " + orderInfo);
                XLogger.dTag("AlipayActivity_result", " run");

                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the payment screen finishes, which is why this runs on a new
                // thread. Its map goes straight to resultListener, so that listener must already
                // be set or the call throws on this thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                XLogger.dTag("AlipayActivity_result", " " + result);
                resultListener.onResult(result);
            }
        };

        new Thread(payRunnable).start();
    }

    public static void startAliPayAndQuery(Activity activity, Context context, String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                XLogger.dTag("AlipayActivity_result", " orderInfo " + orderInfo);
                XLogger.dTag("AlipayActivity_result", " run");

                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                XLogger.dTag("AlipayActivity_result", " " + result);

                JSONObject jsonObject = null;
                try {
                    // The SDK's "result" entry is parsed as a JSON string, and its
                    // alipay_trade_app_pay_response object supplies out_trade_no for server
                    // verification. Any JSONException here is printed, and then no dialog is shown
                    // and nothing is reported.
                    jsonObject = new JSONObject(result.get("result"));
                    String outTradeNo = jsonObject.getJSONObject("alipay_trade_app_pay_response").getString("out_trade_no");
                    queryPayResult(outTradeNo, context);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };

        new Thread(payRunnable).start();
    }

    public interface PayResultListener {
        void onResult(Map<String, String> result);
    }
}
