// Stand-in for Alipay mRPC's RPC factory: plain proxies that answer locally, without network.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.lang.reflect.Proxy;

public class h extends w {

    public h(Context context) {
    }

    @Override
    public <T> T a(Class<T> service, aa config) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "logCollect":
                            String json = (String) args[0];
                            return "{\"success\":" + (json != null && !json.trim().isEmpty()) + "}";
                        case "reportData":
                            DataReportResult result = new DataReportResult();
                            result.success = true;
                            return result;
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                }));
    }
}
