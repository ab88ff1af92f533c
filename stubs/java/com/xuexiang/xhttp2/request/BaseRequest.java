// Stand-in for XHttp2's request base: the URL of a plain request and how failures become ApiException.
package com.xuexiang.xhttp2.request;

import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

abstract class BaseRequest {
    final String url;
    boolean useBaseUrl = true;

    BaseRequest(String url) {
        this.url = url;
    }

    /** The URL as given when absolute, else resolved against the base URL current now. */
    HttpUrl httpUrl() {
        return useBaseUrl ? HttpUrl.get(XHttpSDK.getBaseUrl()).resolve(url) : HttpUrl.get(url);
    }

    static ApiException toApiException(Throwable e) {
        return e instanceof ApiException ? (ApiException) e : new ApiException(e.getMessage(), -1);
    }

    static Response call(Request request) throws Exception {
        Response response = XHttpSDK.getOkHttpClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new ApiException("HTTP " + response.code(), -response.code());
        }
        return response;
    }

    /** Sends the request on an IO thread and hands the body text to the callback on the main thread. */
    @SuppressWarnings("unchecked")
    static <T> Disposable text(Request request, SimpleCallBack<T> callBack) {
        return Observable.fromCallable(() -> {
            try (Response response = call(request)) {
                return response.body().string();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(body -> {
            try {
                callBack.onSuccess((T) body);
            } catch (Throwable e) {
                callBack.onError(toApiException(e));
            }
        }, e -> callBack.onError(toApiException(e)));
    }
}
