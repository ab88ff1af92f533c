// Stand-in for XHttp2's ProgressLoadingCallBack: without a loading view it has nothing to close on failure.
package com.xuexiang.xhttp2.callback;

import com.xuexiang.xhttp2.exception.ApiException;

public abstract class ProgressLoadingCallBack<T> extends CallBack<T> {

    public void onError(ApiException e) {
    }
}
