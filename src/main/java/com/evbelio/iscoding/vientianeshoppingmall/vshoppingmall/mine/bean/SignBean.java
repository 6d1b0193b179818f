/*
 * Holds a response whose data carries a single String, snail, beside the message code and text.
 * Every value is read-only and null until filled.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

public class SignBean {
    private String msgCode;
    private String msgText;
    private DataBean data;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String snail;

        public String getSnail() {
            return snail;
        }
    }
}
