/*
 * Holds one goods entry from JSON: id, name, main image string, double sale price, detail image
 * list and total sales volume, all exposed through getters only.
 */
package com.zenretro.fuqi.core.http.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsInfo {

    @SerializedName("goodsId")
    private int goodsId;
    @SerializedName("name")
    private String goodsName;
    @SerializedName("mainImage")
    private String mainImage;
    @SerializedName("salePrice")
    private double salePrice;
    @SerializedName("detailImageList")
    private List<String> detailImages;
    @SerializedName("totalSalesVolume")
    private int totalSalesVolume;

    /**
     * Returns the list itself, not a copy, so any change a caller makes to it shows up in this
     * object.
     */
    public List<String> getDetailImages() {
        return detailImages;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public int getTotalSalesVolume() {
        return totalSalesVolume;
    }
}
