/*
 * One product row with id, title, price and image, all kept as strings, so id and price need
 * parsing before any arithmetic.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean;

public class DataBean {
    private String id;
    private String title;
    private String price;
    private String images;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImages() {
        return images;
    }
}
