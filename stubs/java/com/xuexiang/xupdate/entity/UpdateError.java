// Stand-in for XUpdate's UpdateError: a failed step of the update, with its code (see ERROR and XUpdate).
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {
    public static final class ERROR {
        /** 应用下载失败 */
        public static final int DOWNLOAD_FAILED = 4000;
    }

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
