/*
 * Gson model of one drawn goods. Gson sets the private fields from the JSON keys named in
 * @SerializedName. There are no setters, so a key missing from the response leaves 0 or null, and
 * the values cannot change after parsing.
 */
package com.zenretro.fuqi.adapter.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one /bag/lucky result (one drawn goods).
 */
public class BagLuckyInfo {

    /**
     * 等级 1~4
     */
    @SerializedName("level")
    private int level;

    @SerializedName("image")
    private String image;

    @SerializedName("name")
    private String name;

    @SerializedName("title")
    private String title;
    /**
     * 回收时提交的订单商品id
     */
    @SerializedName("orderGoodsId")
    private int orderGoodsId;

    public int getLevel() {
        return level;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }
}
