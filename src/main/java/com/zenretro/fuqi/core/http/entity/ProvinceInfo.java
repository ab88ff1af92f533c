/*
 * Models a three-level region tree read from JSON. Each province has a name, an Integer code and a
 * list under the key city; each city has a list under the key area; each area has a name and a
 * code. Only ProvinceInfo implements IPickerViewItem, so only the province level supplies its own
 * label to an XUI wheel picker.
 */
package com.zenretro.fuqi.core.http.entity;

import com.google.gson.annotations.SerializedName;
import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;

import java.util.List;

public class ProvinceInfo implements IPickerViewItem {

    @SerializedName("name")
    private String provinceName;
    /**
     * Codes are boxed Integer, so a missing code is null rather than 0.
     */
    @SerializedName("code")
    private Integer provinceCode;
    @SerializedName("city")
    private List<CityDTO> cities;

    /**
     * Returns provinceName as the picker label, so a null name gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return provinceName;
    }

    public List<CityDTO> getCities() {
        return cities;
    }

    public Integer getProvinceCode() {
        return provinceCode;
    }

    public static class GeoDTO {
    }

    public static class CityDTO {

        @SerializedName("name")
        private String cityName;
        @SerializedName("code")
        private Integer cityCode;
        @SerializedName("area")
        private List<AreaDTO> areas;

        public List<AreaDTO> getAreas() {
            return areas;
        }

        public Integer getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public static class GeoDTO {
        }

        public static class AreaDTO {
            @SerializedName("name")
            private String areaName;
            @SerializedName("code")
            private Integer areaCode;

            public Integer getAreaCode() {
                return areaCode;
            }

            public String getAreaName() {
                return areaName;
            }

            public static class GeoDTO {
            }
        }
    }
}
