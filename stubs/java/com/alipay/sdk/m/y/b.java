// Stand-in for the Alipay SDK's report worker: a plain Runnable that reports and stores the result.
package com.alipay.sdk.m.y;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

public class b implements Runnable {
    private final c client;
    private final DataReportRequest request;

    public b(c client, DataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        c.e(c.c(client).reportData(request));
    }
}
