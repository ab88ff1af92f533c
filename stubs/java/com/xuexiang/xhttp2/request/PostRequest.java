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

    /** upJson */
    public PostRequest C(String json) {
        this.json = json;
        return this;
    }

    /** keepJson: the body is always delivered as its text */
    public PostRequest s(boolean keepJson) {
        return this;
    }

    /** execute */
    public <T> Disposable j(SimpleCallBack<T> callBack) {
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
        return text(new Request.Builder().url(httpUrl()).post(body).build(), callBack);
    }
}
