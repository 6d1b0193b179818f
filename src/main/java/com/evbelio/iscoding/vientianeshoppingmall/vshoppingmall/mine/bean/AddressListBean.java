/*
 * Holds one address record with contact, region and street fields, readable only through getters.
 * Nothing in the class writes the fields, so they stay null or 0 unless Gson fills them by
 * reflection when building the object from JSON.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressListBean implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String province_value;
    private String city_value;
    private String area_value;
    private String address;
    /**
     * The key "default" is a Java keyword and cannot name a field, so the annotation maps it onto
     * defaultX, which reads 0 when the key is missing.
     */
    @SerializedName("default")
    private int defaultX;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getProvince_value() {
        return province_value;
    }

    public String getCity_value() {
        return city_value;
    }

    public String getArea_value() {
        return area_value;
    }

    public String getAddress() {
        return address;
    }

    public int getDefaultX() {
        return defaultX;
    }
}
