/*
 * Holds a bare status reply, an int msgCode and a message text, with no data payload.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

public class DelAddressBean {
    private int msgCode;
    private String msgText;

    public int getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }
}
