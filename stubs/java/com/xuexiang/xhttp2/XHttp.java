// Stand-in for XHttp2's XHttp: factory of the Retrofit-backed and the plain-URL requests.
package com.xuexiang.xhttp2;

import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xhttp2.request.DownloadRequest;
import com.xuexiang.xhttp2.request.GetRequest;
import com.xuexiang.xhttp2.request.PostRequest;

public final class XHttp {

    private XHttp() {
    }

    public static CustomRequest custom() {
        return new CustomRequest();
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }
}
