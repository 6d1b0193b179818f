/*
 * Holds one banner's image URL string, with no setter.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

public class BannerBean {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
