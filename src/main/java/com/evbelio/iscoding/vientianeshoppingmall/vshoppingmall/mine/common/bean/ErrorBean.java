/*
 * Carries only a reply's msgCode, read back through getMsgCode.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.common.bean;

public class ErrorBean {
    private String msgCode;

    public String getMsgCode() {
        return msgCode;
    }
}
