/*
 * Holds one item of the home page's news list, with the same string fields as HotBean: id, title,
 * price and image.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

public class NewBean {
    private String id;
    private String title;
    private String price;
    private String img;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImg() {
        return img;
    }
}
