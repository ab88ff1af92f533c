// Stand-in for XHttp2's SimpleCallBack: receives a plain request's result on the main thread.
package com.xuexiang.xhttp2.callback;

import com.xuexiang.xhttp2.exception.ApiException;

public abstract class SimpleCallBack<T> extends CallBack<T> {

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T response) throws Throwable;
}
