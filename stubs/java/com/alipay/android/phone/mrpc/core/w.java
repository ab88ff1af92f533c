// Stand-in for Alipay mRPC's RPC factory: a plain abstract factory of service proxies.
package com.alipay.android.phone.mrpc.core;

public abstract class w {
    public abstract <T> T a(Class<T> service, aa config);
}
