// Stand-in for XHttp2's ApiException: a failed request, with the server's code or a negative one for transport errors.
package com.xuexiang.xhttp2.exception;

public class ApiException extends Exception {
    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDetailMessage() {
        return getMessage();
    }
}
