/*
 * Gson model pairing a goods id with a price; both are boxed Integers, so keys missing from the
 * JSON read back as null rather than 0.
 */
package com.zenretro.fuqi.adapter.entity;

import com.google.gson.annotations.SerializedName;

public class PayGoods {

    @SerializedName("gid")
    private Integer gid;
    @SerializedName("price")
    private Integer price;

    public Integer getGid() {
        return gid;
    }

    public Integer getPrice() {
        return price;
    }
}
