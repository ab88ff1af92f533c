/*
 * Base for XHttp2 SimpleCallBack subclasses: onError shows the error as a toast through
 * XToastUtils and then logs it, as a debug entry with the url when url is non-empty and otherwise
 * as an error entry.
 */
package com.zenretro.fuqi.core.http.callback;

import com.zenretro.fuqi.utils.XToastUtils;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

public abstract class TipCallBack<T> extends SimpleCallBack<T> {
    private String url;

    @Override
    public void onError(ApiException e) {
        XToastUtils.error(e);

        if (!StringUtils.isEmpty(url)) {
            Logger.d("网络请求的url:" + url, e);
        } else {
            Logger.e(e);
        }
    }

}
