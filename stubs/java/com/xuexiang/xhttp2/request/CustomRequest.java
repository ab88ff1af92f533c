// Stand-in for XHttp2's CustomRequest: Retrofit services on the current base URL, and the envelope unwrapped to its data.
package com.xuexiang.xhttp2.request;

import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.ApiResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CustomRequest {

    /** Builds the service with the base URL and client current at this call. */
    public <T> T create(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(XHttpSDK.getBaseUrl())
                .client(XHttpSDK.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /** Success code 0 gives the data; any other code, no data or a failed call gives an ApiException. */
    public <T> Observable<T> apiCall(Observable<? extends ApiResult<T>> observable) {
        return observable.map(result -> {
            if (result.getCode() != 0) {
                throw new ApiException(result.getMsg(), result.getCode());
            }
            if (result.getData() == null) {
                throw new ApiException("data is null", -1);
            }
            return result.getData();
        }).onErrorResumeNext((Throwable e) -> Observable.error(BaseRequest.toApiException(e)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
