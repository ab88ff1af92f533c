// Stand-in for XHttp2's DownloadProgressCallBack: start, progress, failure and the saved file's path.
package com.xuexiang.xhttp2.callback;

import com.xuexiang.xhttp2.exception.ApiException;

public abstract class DownloadProgressCallBack<T> extends CallBack<T> {

    /** 开始下载 */
    public abstract void onStart();

    /** 下载进度 */
    public abstract void update(long bytesRead, long contentLength, boolean done);

    /** 下载失败 */
    public abstract void onError(ApiException e);

    /** 下载完成，参数为文件路径 */
    public abstract void onComplete(String path);
}
