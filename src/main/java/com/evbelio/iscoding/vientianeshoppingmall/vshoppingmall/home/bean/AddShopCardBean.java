/*
 * Read-only reply holder with just a status code and message text, both strings.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

public class AddShopCardBean {
    private String msgCode;
    private String msgText;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }
}
