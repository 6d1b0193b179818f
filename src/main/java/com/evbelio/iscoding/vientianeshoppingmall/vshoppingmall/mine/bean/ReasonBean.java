/*
 * Holds a response whose data is a plain list of strings beside its message code and text; the
 * list is null until filled.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class ReasonBean {
    private String msgCode;
    private String msgText;
    private List<String> data;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public List<String> getData() {
        return data;
    }
}
