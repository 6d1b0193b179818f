/*
 * Reply holder with an int status code and message text, and no data part.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

public class CouponTakeBean {
    private int msgCode;
    private String msgText;

    public int getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }
}
