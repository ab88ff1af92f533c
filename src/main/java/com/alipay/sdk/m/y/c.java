/*
 * Implements a over the mrpc client: the constructor gives an aa config serviceAddr, wraps the
 * context in h, and gets a BugTrackMessageService and a DataReportService from it. b keeps one
 * shared instance, which the first call creates, so the address passed on later calls is ignored.
 * The report method a turns a call on another thread into a blocking one by polling the static
 * result slot b. logCollect calls the bug-track service on the calling thread and reads the
 * "success" flag from its JSON reply.
 */
package com.alipay.sdk.m.y;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public class c implements a {
    /**
     * The shared instance; it is set once inside the synchronized factory b and never reset.
     */
    public static c a_4 = null;
    public w c = null;
    public BugTrackMessageService d = null;
    public DataReportService e = null;
    /**
     * A static result slot read through d() and written through e(); it is shared by every
     * instance and thread.
     */
    public static DataReportResult b;

    public c(Context context, String serviceAddr) {
        aa config = new aa();
        config.a(serviceAddr);
        c = new h(context);
        d = (BugTrackMessageService) c.a(BugTrackMessageService.class, config);
        e = (DataReportService) c.a(DataReportService.class, config);
    }

    public static synchronized c b(Context context, String serviceAddr) {
        if (a_4 == null) {
            a_4 = new c(context, serviceAddr);
        }
        return a_4;
    }

    public static DataReportService c(c client) {
        DataReportService result = client.e;
        return result;
    }

    public static DataReportResult d() {
        DataReportResult result = b;
        return result;
    }

    public static DataReportResult e(DataReportResult result) {
        b = result;
        return b;
    }

    @Override
    public DataReportResult a(DataReportRequest request) throws InterruptedException {
        if (request == null) {
            return null;
        }
        DataReportResult result;
        if (this.e != null) {
            e(null);
            new Thread(new b(this, request)).start();
            int remain = 300000;
            while (d() == null && remain >= 0) {
                Thread.sleep(50);
                remain -= 50;
            }
        }
        result = d();
        return result;
    }

    @Override
    public boolean logCollect(String json) throws JSONException {
        Boolean valueOf;
        if (com.alipay.sdk.m.u.a.c(json)) {
            return false;
        }
        boolean result = false;
        if (this.d != null) {
            String resString = null;
            try {
                // Any Throwable from the service is swallowed and leaves resString null, so the
                // method returns false.
                resString = this.d.logCollect(com.alipay.sdk.m.u.a.j(json));
            } catch (Throwable e) {
            }
            if (!com.alipay.sdk.m.u.a.c(resString)) {
                // A reply that is not JSON throws JSONException to the caller, and a "success"
                // value that is not a Boolean fails the cast.
                valueOf = (Boolean) new JSONObject(resString).get("success");
            } else {
                valueOf = Boolean.valueOf(result);
            }
            result = valueOf;
        }
        return result;
    }
}
