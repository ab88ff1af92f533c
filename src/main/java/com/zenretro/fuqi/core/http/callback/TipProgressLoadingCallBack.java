/*
 * Base for XHttp2 ProgressLoadingCallBack subclasses: onError first runs the parent's error
 * handling, then shows the error as a toast, then logs it with the url when url is non-empty and
 * without it otherwise.
 */
package com.zenretro.fuqi.core.http.callback;

import com.zenretro.fuqi.utils.XToastUtils;
import com.xuexiang.xhttp2.callback.ProgressLoadingCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

public abstract class TipProgressLoadingCallBack<T> extends ProgressLoadingCallBack<T> {
    private String url;

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        XToastUtils.error(e);
        if (!StringUtils.isEmpty(url)) {
            Logger.d("网络请求的url:" + url, e);
        } else {
            Logger.e(e);
        }
    }
}
