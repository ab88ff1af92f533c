// Stand-in for the Alipay SDK's report client interface: a plain interface.
package com.alipay.sdk.m.y;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface a {
    DataReportResult a(DataReportRequest request) throws InterruptedException;

    boolean logCollect(String json) throws JSONException;
}
