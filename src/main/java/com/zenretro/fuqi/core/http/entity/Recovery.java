/*
 * Holds the int virtualCurrency read from JSON and returned by its only getter.
 */
package com.zenretro.fuqi.core.http.entity;

import com.google.gson.annotations.SerializedName;

public class Recovery {

    @SerializedName("virtualCurrency")
    private int virtualCurrency;

    public int getVirtualCurrency() {
        return virtualCurrency;
    }
}
