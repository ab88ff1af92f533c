// Stand-in for XUpdate's IUpdateHttpService: the HTTP calls the update flow makes through the app.
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

public interface IUpdateHttpService {

    /** asyncGet */
    void a(String url, Map<String, Object> params, Callback callBack);

    /** asyncPost */
    void b(String url, Map<String, Object> params, Callback callBack);

    /** download */
    void c(String url, String path, String fileName, DownloadCallback callback);

    /** cancelDownload */
    void d(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable error);
    }

    interface DownloadCallback {
        void onStart();

        /** onProgress */
        void a(float progress, long total);

        /** onSuccess */
        void b(File file);

        void onError(Throwable throwable);
    }
}
