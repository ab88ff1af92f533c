/*
 * Holds a payment response: an int fee, a double totalAmount read from the snake_case key
 * total_amount, and an orderInfo string, all exposed only through getters.
 */
package com.zenretro.fuqi.core.http.entity;

import com.google.gson.annotations.SerializedName;

public class StorePay {

    @SerializedName("fee")
    private int fee;
    @SerializedName("total_amount")
    private double totalAmount;
    @SerializedName("orderInfo")
    private String orderInfo;

    public int getFee() {
        return fee;
    }


    public String getOrderInfo() {
        return orderInfo;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

}
