/*
 * Carries one box-and-goods record from JSON. It covers the box name and price, the goods' name,
 * image, quantity and prices, the totals, the linked address id, express data, string timestamps,
 * and int id, state and type codes. Every field has both a getter and a setter, so Gson can
 * deserialize an instance and code can also fill or change one. The class implements Serializable,
 * and every field type it uses (String, int, double, Double) is itself serializable.
 */
package com.zenretro.fuqi.core.http.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @description: 宝盒/商品详情
 */
public class BoxInfo implements Serializable {

    @SerializedName("boxName")
    private String boxName;
    /**
     * Prices use mixed types: boxSalePrice and goodsRecoverPrice are int, goodsSalePrice is a
     * boxed Double and totalAmount is a primitive double.
     */
    @SerializedName("boxSalePrice")
    private int boxSalePrice;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName("goodsImage")
    private String goodsImage;
    @SerializedName("goodsQuantity")
    private int goodsQuantity;
    /**
     * Because this field is boxed, it stays null when the JSON omits the key, and unboxing
     * getGoodsSalePrice() into a double then throws NullPointerException. The int fields fall back
     * to 0 instead.
     */
    @SerializedName("goodsSalePrice")
    private Double goodsSalePrice;
    @SerializedName("goodsRecoverPrice")
    private int goodsRecoverPrice;
    @SerializedName("totalAmount")
    private double totalAmount;
    @SerializedName("deliveryAmount")
    private int deliveryAmount;
    @SerializedName("addressId")
    private int addressId;
    /**
     * These three keys are snake_case while the rest are camelCase; the annotation text must match
     * the server key exactly, or the field stays null.
     */
    @SerializedName("express_code")
    private String expressCode;
    @SerializedName("express_company")
    private String expressCompany;
    @SerializedName("express_time")
    private String expressTime;
    @SerializedName("updateTime")
    private String updateTime;

    public int getAddressId() {
        return addressId;
    }

    public String getBoxName() {
        return boxName;
    }

    public int getBoxSalePrice() {
        return boxSalePrice;
    }

    public int getDeliveryAmount() {
        return deliveryAmount;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressTime() {
        return expressTime;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsQuantity() {
        return goodsQuantity;
    }

    public int getGoodsRecoverPrice() {
        return goodsRecoverPrice;
    }

    public Double getGoodsSalePrice() {
        return goodsSalePrice;
    }

    public int getId() {
        return id;
    }

    public String getRecoveryTime() {
        return recoveryTime;
    }

    public int getState() {
        return state;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * These fields are declared after the getters; field order has no effect on Gson mapping or on
     * Java access.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("state")
    private int state;
    @SerializedName("type")
    private int type;
    @SerializedName("recoveryTime")
    private String recoveryTime;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setBoxSalePrice(int boxSalePrice) {
        this.boxSalePrice = boxSalePrice;
    }

    public void setDeliveryAmount(int deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setExpressTime(String expressTime) {
        this.expressTime = expressTime;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsQuantity(int goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public void setGoodsRecoverPrice(int goodsRecoverPrice) {
        this.goodsRecoverPrice = goodsRecoverPrice;
    }

    public void setGoodsSalePrice(Double goodsSalePrice) {
        this.goodsSalePrice = goodsSalePrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRecoveryTime(String recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
