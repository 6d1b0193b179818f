/*
 * Holds a category entry's read-only title, image string and int second id. The id reads 0 when it
 * is never set.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

public class CategoryBean {
    private String title;
    private String images;
    private int second_id;

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public int getSecond_id() {
        return second_id;
    }
}
