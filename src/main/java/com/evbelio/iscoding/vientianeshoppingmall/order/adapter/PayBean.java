/*
 * Holds a pay response: a numeric msgCode, a message, and a DataBean with an int id and the
 * price_pay, payPara, price and integral strings. The class never assigns its fields, so each
 * getter returns null or 0 until they are filled from outside.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

public class PayBean {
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
        private int id;
        private String price_pay;
        private String payPara;
        private String price;
        private String integral;

        public int getId() {
            return id;
        }

        public String getPrice_pay() {
            return price_pay;
        }

        public String getPayPara() {
            return payPara;
        }

        public String getPrice() {
            return price;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
