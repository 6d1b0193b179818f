/*
 * Holds one liked item with id, name, price and image URL as read-only strings; LHomeBean.DataBean
 * keeps a list of these.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean;

public class LikeBean {
    private String id;
    private String name;
    private String price;
    private String img_url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImg_url() {
        return img_url;
    }
}
