/*
 * Maps JSON id and name onto categoryId and categoryName, with the same layout as BoxCategory and
 * getters only.
 */
package com.zenretro.fuqi.core.http.entity;

import com.google.gson.annotations.SerializedName;

public class GoodsCategory {

    @SerializedName("id")
    private int categoryId;
    @SerializedName("name")
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

}
