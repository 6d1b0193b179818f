/*
 * Holds a response with a single int, authentication, under data. Being an int, it reads 0 when
 * never filled, which differs from the verified value.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

public class SafetyInfoBean {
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
        /**
         * 1 = real name verified
         */
        private int authentication;

        public int getAuthentication() {
            return authentication;
        }
    }
}
