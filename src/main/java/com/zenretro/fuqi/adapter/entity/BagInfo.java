/*
 * Gson model of a bag as the JSON supplies it, read only through getters, with nested lists of
 * groups (one rate each) and goods. No setter exists, so values come only from deserialization. A
 * missing key leaves an int field at 0 and an object, list or Double field at null.
 */
package com.zenretro.fuqi.adapter.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BagInfo {

    /**
     * id
     */
    @SerializedName("id")
    private int bagId;
    @SerializedName("name")
    private String name;

    @SerializedName("mainImage")
    private String mainImage;
    /**
     * 售价
     */
    @SerializedName("salePrice")
    private int salePrice;
    /**
     * 连抽售价
     */
    @SerializedName("multipleSalePrice")
    private int multipleSalePrice;
    /**
     * 总销量
     */
    @SerializedName("totalSalesVolume")
    private int totalSalesVolume;

    @SerializedName("description")
    private String description;

    @SerializedName("minPrice")
    private int minPrice;

    @SerializedName("maxPrice")
    private int maxPrice;

    /**
     * Filled from the JSON key "group", not "groups"; it stays null when that key is absent, so
     * code iterating it must check first.
     */
    @SerializedName("group")
    private List<GroupDTO> groups;

    @SerializedName("goods")
    private List<GoodsDTO> goods;

    public String getDescription() {
        return description;
    }

    public List<GoodsDTO> getGoods() {
        return goods;
    }

    public List<GroupDTO> getGroups() {
        return groups;
    }

    public int getBagId() {
        return bagId;
    }

    public String getMainImage() {
        return mainImage;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getMultipleSalePrice() {
        return multipleSalePrice;
    }

    public String getName() {
        return name;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public int getTotalSalesVolume() {
        return totalSalesVolume;
    }

    /**
     * One group entry; rate is a boxed Double, so a missing value reads back as null rather than
     * 0.0.
     */
    public static class GroupDTO {
        @SerializedName("rate")
        private Double rate;

        public Double getRate() {
            return rate;
        }
    }

    /**
     * One prize item. WidgetItemAdapter uses type to pick a level badge for values 1 to 4 and
     * shows salePrice after "价值￥".
     */
    public static class GoodsDTO {
        @SerializedName("goodsName")
        private String goodsName;

        @SerializedName("mainImage")
        private String mainImage;

        /**
         * Boxed Double, so it prints with a decimal part when concatenated, e.g. 99 in JSON is
         * shown as 99.0.
         */
        @SerializedName("salePrice")
        private Double salePrice;

        @SerializedName("type")
        private int type;

        @SerializedName("detailImageList")
        private List<String> detailImageList;

        public List<String> getDetailImageList() {
            return detailImageList;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getMainImage() {
            return mainImage;
        }

        public Double getSalePrice() {
            return salePrice;
        }

        public int getType() {
            return type;
        }
    }
}
