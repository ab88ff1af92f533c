/*
 * Holds a user's nickname, avatar string and int virtualCurrency read from JSON. virtualCurrency
 * is the only field with a setter, so it is the only one code can change after deserialization.
 */
package com.zenretro.fuqi.core.http.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @description:用户信息
 */
public class UserProfile {

    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("virtualCurrency")
    private int virtualCurrency;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getVirtualCurrency() {
        return virtualCurrency;
    }

    public void setVirtualCurrency(int virtualCurrency) {
        this.virtualCurrency = virtualCurrency;
    }
}
