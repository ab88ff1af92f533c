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

    public GetRequest params(Map<String, Object> params) {
        this.params.putAll(params);
        return this;
    }

    /** The body is always delivered as its text. */
    public GetRequest keepJson(boolean keepJson) {
        // Ignored here; XHttp2's default keepJson(false) parses the ApiResult envelope and passes
        // on only its data.
        return this;
    }

    public <T> Disposable execute(SimpleCallBack<T> callBack) {
        HttpUrl.Builder builder = httpUrl().newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return text(new Request.Builder().url(builder.build()).build(), callBack);
    }
}
