/*
 * Extends XHttp2's ApiResult with a message field and overrides getMsg to return that field, so
 * whatever setMessage stores is what getMsg reports; setMessage returns this for chaining.
 */
package com.zenretro.fuqi.core.http.custom;

import com.xuexiang.xhttp2.model.ApiResult;

public class CustomApiResult<T> extends ApiResult<T> {
    private String message;

    public String getMessage() {
        return message;
    }

    public CustomApiResult<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public String getMsg() {
        return message;
    }

}
