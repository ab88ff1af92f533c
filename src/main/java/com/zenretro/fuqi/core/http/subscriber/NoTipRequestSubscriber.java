/*
 * RxJava observer that forwards each emitted value to onSuccess and routes every failure through
 * onError(ApiException), which by default only logs; onComplete does nothing.
 */
package com.zenretro.fuqi.core.http.subscriber;

import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xutil.common.logger.Logger;

import io.reactivex.observers.DisposableObserver;

/**
 * 不带错误提示的请求订阅者：出错时只记录日志
 */
public abstract class NoTipRequestSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Any other Throwable is wrapped with its message and code -1, so subclasses only ever
        // handle one error type.
        onError(e instanceof ApiException ? (ApiException) e : new ApiException(e.getMessage(), -1));
    }

    @Override
    public void onComplete() {
    }

    /**
     * 请求出错，只记录日志，不提示用户
     */
    public void onError(ApiException e) {
        Logger.e(e);
    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(T t);
}
