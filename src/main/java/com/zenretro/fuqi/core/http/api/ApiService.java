/*
 * Declares the app's Retrofit endpoints as nested interfaces. The enclosing class has no members
 * of its own. Each method returns an RxJava Observable of CustomApiResult<Object>, so the request
 * runs when the Observable is subscribed, and the payload is still an untyped Object at this
 * layer. GET methods send their int or String arguments as query parameters, and POST methods send
 * a Gson JsonObject as the request body. Every path starts with a slash, so Retrofit resolves it
 * against the host of the base URL and drops any path the base URL carries.
 */
package com.zenretro.fuqi.core.http.api;

import com.google.gson.JsonObject;
import com.zenretro.fuqi.core.http.custom.CustomApiResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @description: API接口管理
 */
public class ApiService {
    public interface ISys {
        @POST("/sys/initialization")
        Observable<CustomApiResult<Object>> initialize(@Body JsonObject body);

        @GET("/sys/configure")
        Observable<CustomApiResult<Object>> getConfigure();
    }

    public interface IBags {
        @GET("/bag/record")
        Observable<CustomApiResult<Object>> getBagRecord();

        @GET("/bag/category")
        Observable<CustomApiResult<Object>> getBagCategory();

        /**
         * page and tab become query parameters, so page 2 and tab 1 request
         * /bag/recommend?page=2&tab=1.
         */
        @GET("/bag/recommend")
        Observable<CustomApiResult<Object>> getBagRecommend(@Query("page") int page, @Query("tab") int tab);

        @POST("/bag/lucky")
        Observable<CustomApiResult<Object>> drawLuckyBag(@Body JsonObject body);
    }

    public interface IOrder {
        @GET("/order/info")
        Observable<CustomApiResult<Object>> getOrderInfo(@Query("page") int page, @Query("tab") int tab);

        @GET("/box/info")
        Observable<CustomApiResult<Object>> getBoxInfo(@Query("page") int page, @Query("type") int type);

        /**
         * Sends a JSON body and an event query parameter together; for example, event 3 posts the
         * body to /goods/recovery?event=3.
         */
        @POST("/goods/recovery")
        Observable<CustomApiResult<Object>> recoverGoods(@Body JsonObject body, @Query("event") int event);

        @POST("/goods/deliver")
        Observable<CustomApiResult<Object>> deliverGoods(@Body JsonObject body);

        @POST("/goods/express")
        Observable<CustomApiResult<Object>> expressGoods(@Body JsonObject body);
    }

    public interface IUsers {
        @POST("/user/login")
        Observable<CustomApiResult<Object>> login(@Body JsonObject body);

        @GET("/user/profile")
        Observable<CustomApiResult<Object>> getUserProfile();

        @GET("/user/address")
        Observable<CustomApiResult<Object>> getAddress();

        @POST("/user/address")
        Observable<CustomApiResult<Object>> saveAddress(@Body JsonObject body);
    }

    /**
     * Declares no endpoints.
     */
    public interface IGetService {
    }

    public interface IGoods {
        @GET("/goods/info")
        Observable<CustomApiResult<Object>> getGoodsInfo(@Query("page") int page, @Query("cid") int cid);
        @GET("/goods/category")
        Observable<CustomApiResult<Object>> getGoodsCategories();
    }

    public interface IPay {

        /**
         * The Java argument orderNo is sent under the query key out_trade_no.
         */
        @GET("/pay/verify")
        Observable<CustomApiResult<Object>> verifyPay(@Query("out_trade_no") String orderNo);

        @GET("/pay/goods")
        Observable<CustomApiResult<Object>> getPayGoods();

        @POST("/pay/order")
        Observable<CustomApiResult<Object>> payOrder(
                @Body JsonObject body);

        @POST("/pay/orderCharge")
        Observable<CustomApiResult<Object>> payOrderCharge(@Body JsonObject body);

        @POST("/pay/orderGoods")
        Observable<CustomApiResult<Object>> payOrderGoods(@Body JsonObject body);

    }

}
