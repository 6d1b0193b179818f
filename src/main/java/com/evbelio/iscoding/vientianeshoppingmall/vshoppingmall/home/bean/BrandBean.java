/*
 * Holds a brand tile's cover image and its view id, both read-only strings.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

public class BrandBean {
    private String view_id;
    private String coverimg;

    public String getView_id() {
        return view_id;
    }

    public String getCoverimg() {
        return coverimg;
    }
}
