/*
 * Models one order from JSON. Top-level fields hold the number, type, state, quantity, amount,
 * delivery amount and creation time, plus a nested address, a list of ordered goods, a list of
 * image strings and a display name. The order keys are snake_case (order_no, create_at), while
 * orderAddress and orderGoods are camelCase; each SerializedName must match the server key
 * exactly. Every member is a getter, so values come only from deserialization. A list field stays
 * null when its key is missing, so check it before iterating.
 */
package com.zenretro.fuqi.core.http.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderInfo {

    @SerializedName("order_no")
    private String orderNo;
    /**
     * Type and state arrive as plain ints, and this class maps them to no named values.
     */
    @SerializedName("order_type")
    private int orderType;
    @SerializedName("order_state")
    private int orderState;
    @SerializedName("order_quantity")
    private int orderQuantity;
    /**
     * Amounts are int here, unlike the double totalAmount in BoxInfo and StorePay.
     */
    @SerializedName("order_amount")
    private int orderAmount;
    @SerializedName("deliver_amount")
    private int deliverAmount;
    @SerializedName("create_at")
    private String createAt;
    @SerializedName("orderAddress")
    private OrderAddressDTO orderAddress;
    @SerializedName("orderGoods")
    private List<OrderGoodsDTO> orderGoods;
    /**
     * The JSON key is the singular image, but it holds a list of strings.
     */
    @SerializedName("image")
    private List<String> images;
    @SerializedName("name")
    private String orderName;

    public String getCreateAt() {
        return createAt;
    }

    public int getDeliverAmount() {
        return deliverAmount;
    }

    public List<String> getImages() {
        return images;
    }

    public String getOrderName() {
        return orderName;
    }

    public OrderAddressDTO getOrderAddress() {
        return orderAddress;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public List<OrderGoodsDTO> getOrderGoods() {
        return orderGoods;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public int getOrderState() {
        return orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * The address as attached to the order: names only, without the province, city and area codes
     * that Address carries.
     */
    public static class OrderAddressDTO {

        @SerializedName("name")
        private String recipientName;
        @SerializedName("phone")
        private String recipientPhone;
        @SerializedName("provinceName")
        private String provinceName;
        @SerializedName("cityName")
        private String cityName;
        @SerializedName("areaName")
        private String areaName;
        @SerializedName("detailAddress")
        private String detailAddress;

        public String getAreaName() {
            return areaName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getRecipientName() {
            return recipientName;
        }

        public String getRecipientPhone() {
            return recipientPhone;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }

    /**
     * One goods line within the order, with int prices, int state and type codes, and the express
     * company and code under snake_case keys.
     */
    public static class OrderGoodsDTO {
        @SerializedName("boxPrice")
        private int boxPrice;
        @SerializedName("goodsImage")
        private String goodsImage;
        @SerializedName("goodsName")
        private String goodsName;
        @SerializedName("goodsSalePrice")
        private int goodsSalePrice;
        @SerializedName("state")
        private int state;
        @SerializedName("type")
        private int type;
        @SerializedName("express_company")
        private String expressCompany;
        @SerializedName("express_code")
        private String expressCode;

        public int getBoxPrice() {
            return boxPrice;
        }

        public String getExpressCode() {
            return expressCode;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsSalePrice() {
            return goodsSalePrice;
        }

        public int getState() {
            return state;
        }

        public int getType() {
            return type;
        }
    }
}
