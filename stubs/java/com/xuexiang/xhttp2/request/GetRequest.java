// Stand-in for XHttp2's GetRequest: a GET with query parameters whose body text reaches the callback.
package com.xuexiang.xhttp2.request;

import com.xuexiang.xhttp2.callback.SimpleCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public GetRequest(String url) {
        super(url);
    }

    /** params */
    public GetRequest u(Map<String, Object> params) {
        this.params.putAll(params);
        return this;
    }

    /** keepJson: the body is always delivered as its text */
    public GetRequest s(boolean keepJson) {
        return this;
    }

    /** execute */
    public <T> Disposable j(SimpleCallBack<T> callBack) {
        HttpUrl.Builder builder = httpUrl().newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return text(new Request.Builder().url(builder.build()).build(), callBack);
    }
}
