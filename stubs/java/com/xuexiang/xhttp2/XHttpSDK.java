// Stand-in for XHttp2's XHttpSDK: the base URL, the OkHttp client with its interceptors, and requests kept by tag.
package com.xuexiang.xhttp2;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class XHttpSDK {
    private static String baseUrl;
    private static OkHttpClient client = new OkHttpClient();
    private static final Map<Object, Disposable> requests = new HashMap<>();

    private XHttpSDK() {
    }

    /** Starts from a client without interceptors (a new Application adds its own). */
    public static void init(Application application) {
        client = new OkHttpClient();
    }

    /** Read whenever a request is built; relative paths are resolved against it, so it ends with '/'. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void addInterceptor(Interceptor interceptor) {
        client = client.newBuilder().addInterceptor(interceptor).build();
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Keeps a running request under a tag so that cancelRequest(tag) can cancel it. */
    public static void addRequest(Object tag, Disposable disposable) {
        requests.put(tag, disposable);
    }

    public static void cancelRequest(Object tag) {
        Disposable disposable = requests.remove(tag);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
