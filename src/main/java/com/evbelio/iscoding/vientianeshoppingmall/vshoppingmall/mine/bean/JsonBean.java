/*
 * Generic reply with string msgCode and msgText whose data is typed Object, so any shape parses
 * and callers must cast or convert it.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

public class JsonBean {
    private String msgCode;
    private String msgText;
    private Object data;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public Object getData() {
        return data;
    }
}
