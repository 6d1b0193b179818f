/*
 * Holds one item of the home page's likes list: a string id, title, price and image, plus an int
 * status, the one field HotBean lacks.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

public class LikesBean {
    private String id;
    private int status;
    private String title;
    private String price;
    private String img;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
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
