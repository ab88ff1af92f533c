// Stand-in for Alipay tscenter's bug-track RPC service: a plain interface.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String json);
}
