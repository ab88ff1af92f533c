// Stand-in for Alipay mRPC's RPC config: a plain holder of the gateway url.
package com.alipay.android.phone.mrpc.core;

public class aa {
    private String gatewayUrl;

    public void a(String gatewayUrl) {
        this.gatewayUrl = gatewayUrl;
    }
}
