// Stand-in for Alipay tscenter's report request: a plain class.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
