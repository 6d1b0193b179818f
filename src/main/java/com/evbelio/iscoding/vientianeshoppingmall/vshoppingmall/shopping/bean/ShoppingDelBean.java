/*
 * Holds only a String code and a message from a delete reply, with no data payload.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.bean;

public class ShoppingDelBean {
    private String msgCode;
    private String msgText;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }
}
