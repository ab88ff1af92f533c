/*
 * Holds an int fee, an int freeQuantity and an orderInfo string, read from JSON under the same
 * keys and exposed through getters only.
 */
package com.zenretro.fuqi.core.http.entity;

import com.google.gson.annotations.SerializedName;

public class GoodsExpress {

    @SerializedName("fee")
    private int fee;
    @SerializedName("freeQuantity")
    private int freeQuantity;
    @SerializedName("orderInfo")
    private String orderInfo;

    public int getFee() {
        return fee;
    }

    public int getFreeQuantity() {
        return freeQuantity;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
