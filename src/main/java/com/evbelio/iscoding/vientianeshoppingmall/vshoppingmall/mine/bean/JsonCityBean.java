/*
 * Models a top region entry with a city list whose areas reuse the CityBean type; @SerializedName
 * maps the input keys citylist and arealist onto the differently named fields.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class JsonCityBean {
    private String name;
    private String code;
    @SerializedName("citylist")
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private String code;
        @SerializedName("arealist")
        private List<CityBean> area;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<CityBean> getAreaList() {
            return area;
        }

        /**
         * Builds a new list of names on each call by walking area in order; an empty area gives an
         * empty list, but a missing arealist leaves area null and the loop throws
         * NullPointerException.
         */
        public List<String> getArea() {
            List<String> names = new ArrayList<>();
            for (CityBean a : area) {
                names.add(a.getName());
            }
            return names;
        }
    }
}
