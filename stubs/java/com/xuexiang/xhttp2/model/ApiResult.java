// Stand-in for XHttp2's ApiResult: the response envelope {code, msg, data} as parsed by Gson.
package com.xuexiang.xhttp2.model;

public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
