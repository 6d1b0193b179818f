/*
 * Holds one coupon as strings: id, minus_money, start and end times, title, info and use. Because
 * minus_money is a string, callers must parse it before any arithmetic.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

public class DiscountCouponBean {
    private String id;
    private String minus_money;
    private String start_time;
    private String end_time;
    private String title;
    private String info;
    private String use;

    public String getId() {
        return id;
    }

    public String getMinus_money() {
        return minus_money;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getUse() {
        return use;
    }
}
