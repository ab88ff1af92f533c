/*
 * Holds one record entry from JSON: an avatar URL string and a content string, each read under a
 * key of the same name.
 */
package com.zenretro.fuqi.core.http.entity;

import com.google.gson.annotations.SerializedName;

public class BagRecord {

    @SerializedName("avatarUrl")
    private String avatarUrl;
    @SerializedName("content")
    private String content;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getContent() {
        return content;
    }
}
