/*
 * Holds one address record read from JSON through Gson; the SerializedName keys map id, isDefault,
 * name and phone onto fields with different Java names. Province, city and area each arrive as an
 * int code paired with a name. The class has getters only, with no setters or constructor
 * arguments, so its fields are set by deserialization rather than through its own API.
 */
package com.zenretro.fuqi.core.http.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @description:地址
 */
public class Address {

    @SerializedName("id")
    private int addressId;
    /**
     * isDefault arrives as an int, not a boolean, and a missing key leaves it at 0.
     */
    @SerializedName("isDefault")
    private int defaultFlag;
    @SerializedName("name")
    private String recipientName;
    @SerializedName("phone")
    private String recipientPhone;
    @SerializedName("provinceCode")
    private int provinceCode;
    @SerializedName("provinceName")
    private String provinceName;
    @SerializedName("cityCode")
    private int cityCode;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("areaCode")
    private int areaCode;
    @SerializedName("areaName")
    private String areaName;
    @SerializedName("detailAddress")
    private String detailAddress;

    public int getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public int getAddressId() {
        return addressId;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
