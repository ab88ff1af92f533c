/*
 * Reads a configuration object that holds a course string and a nested wxConfig block. WxConfigDTO
 * maps appId, cropId and the capitalised key CustomerService, whose string list becomes
 * customerServices.
 */
package com.zenretro.fuqi.core.http.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Configure {

    @SerializedName("wxConfig")
    private WxConfigDTO wxConfig;
    @SerializedName("course")
    private String course;

    public String getCourse() {
        return course;
    }

    public WxConfigDTO getWxConfig() {
        return wxConfig;
    }

    public static class WxConfigDTO {
        @SerializedName("appId")
        private String appId;
        @SerializedName("cropId")
        private String cropId;
        /**
         * Key case matters: a lower-case customerService in the JSON would leave this list null.
         */
        @SerializedName("CustomerService")
        private List<String> customerServices;

        public String getAppId() {
            return appId;
        }

        public String getCropId() {
            return cropId;
        }

        public List<String> getCustomerServices() {
            return customerServices;
        }
    }
}
