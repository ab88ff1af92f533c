/*
 * Holds the token string read from the token key of a response.
 */
package com.zenretro.fuqi.core.http.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @description: 登录信息记录
 */
public class LoginResult {
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
