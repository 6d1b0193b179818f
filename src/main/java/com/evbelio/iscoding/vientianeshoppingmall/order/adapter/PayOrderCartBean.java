/*
 * Holds a response with a numeric msgCode and a single id, kept as a string; both read 0 or null
 * until filled.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

public class PayOrderCartBean {
    private int msgCode;
    private DataBean data;

    public int getMsgCode() {
        return msgCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
