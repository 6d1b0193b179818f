/*
 * Holds two price strings, price and mprice, with no id or title.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

public class MiaoShaBean {
    private String price;
    private String mprice;

    public String getPrice() {
        return price;
    }

    public String getMprice() {
        return mprice;
    }
}
