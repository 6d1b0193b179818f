/*
 * Read-only record of one service centre entry with id, name, detail and img_url, all Strings,
 * each null until filled.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

public class ServiceCenterBean {
    private String id;
    private String name;
    private String detail;
    private String img_url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public String getImg_url() {
        return img_url;
    }
}
