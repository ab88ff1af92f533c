package com.zenretro.fuqi.core.http.callback;

import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

/**
 * Handles request errors by logging only; the user sees nothing.
 */
public abstract class NoTipCallBack<T> extends SimpleCallBack<T> {
    private String url;

    @Override
    public void onError(ApiException e) {
        // The result of StringUtils.isEmpty(url) picks between a debug log that includes the url and an
        // error log of the exception alone.
        if (!StringUtils.isEmpty(url)) {
            Logger.d("网络请求的url:" + url, e);
        } else {
            Logger.e(e);
        }
    }
}
