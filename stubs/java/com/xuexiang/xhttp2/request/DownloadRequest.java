// Stand-in for XHttp2's DownloadRequest: saves a GET body to savePath/saveName, reporting progress on the main thread.
package com.xuexiang.xhttp2.request;

import com.xuexiang.xhttp2.callback.DownloadProgressCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest extends BaseRequest {
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public DownloadRequest isUseBaseUrl(boolean useBaseUrl) {
        this.useBaseUrl = useBaseUrl;
        return this;
    }

    public <T> Disposable execute(DownloadProgressCallBack<T> callBack) {
        // Used as given: a null saveName throws and a null savePath gives a relative path, while
        // XHttp2 falls back to a default folder and a generated name.
        File file = new File(savePath, saveName);
        callBack.onStart();
        return Observable.<long[]>create(emitter -> {
            file.getParentFile().mkdirs();
            try (Response response = call(new Request.Builder().url(httpUrl()).build());
                 InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                for (int n; !emitter.isDisposed() && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    emitter.onNext(new long[]{done, total});
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                progress -> callBack.update(progress[0], progress[1], progress[0] == progress[1]),
                e -> callBack.onError(toApiException(e)),
                () -> callBack.onComplete(file.getPath()));
    }
}
