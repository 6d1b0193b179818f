/*
 * Models a response with an int msgCode, a message text and data holding one poundage value.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

public class PoundageBean {
    private int msgCode;
    private String msgText;
    private DataBean data;

    public int getMsgCode() {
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
         * poundage is a double, unlike the string amounts in the other beans, and reads 0.0 when
         * absent.
         */
        private double poundage;

        public double getPoundage() {
            return poundage;
        }
    }
}
