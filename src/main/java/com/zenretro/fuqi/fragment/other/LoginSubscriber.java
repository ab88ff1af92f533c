/*
 * Receives the result of the WeChat login request, logs it under the fragment's tag, and hands the
 * token back to LoginFragment.
 */
package com.zenretro.fuqi.fragment.other;

import com.google.gson.Gson;
import com.zenretro.fuqi.core.http.entity.LoginResult;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.exception.ApiException;

class LoginSubscriber extends NoTipRequestSubscriber<Object> {

    /**
     * Must be set before either callback runs, because both read fragment.tag.
     */
    LoginFragment fragment;

    @Override
    public void onError(ApiException e) {
        XLogger.dTag(fragment.tag, "postUserLogin onError " + e.getCode() + " " + e.getMessage());
        super.onError(e);
    }

    @Override
    public void onSuccess(Object o) {
        XLogger.dTag(fragment.tag, "postUserLogin data " + new Gson().toJson(o));
        // The untyped response is turned back into JSON and parsed as LoginResult to read its
        // token.
        LoginResult loginResult = new Gson().fromJson(new Gson().toJson(o), LoginResult.class);
        fragment.onLoginSuccess(loginResult.getToken());
    }
}
