// Stand-in for Alipay tscenter's report result: a plain class with a success flag.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
    public boolean success;
}
