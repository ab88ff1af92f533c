// Stand-in for XHttp2's PostRequest: a POST of a JSON body whose response text reaches the callback.
package com.xuexiang.xhttp2.request;

import com.xuexiang.xhttp2.callback.SimpleCallBack;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest {
    private String json = "{}";

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    /** The body is always delivered as its text. */
    public PostRequest keepJson(boolean keepJson) {
        // Ignored here; XHttp2's default keepJson(false) unwraps the ApiResult envelope to its
        // data.
        return this;
    }

    public <T> Disposable execute(SimpleCallBack<T> callBack) {
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
        return text(new Request.Builder().url(httpUrl()).post(body).build(), callBack);
    }
}
