/*
 * Holds a response with a string msgCode and msgText and a DataBean of three strings: payPara,
 * price_total and integral_total. There are only getters, so each field reads null until filled
 * from outside.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.bean;

public class ShoppingBean {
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
        private String payPara;
        private String price_total;
        private String integral_total;

        public String getPayPara() {
            return payPara;
        }

        public String getPrice_total() {
            return price_total;
        }

        public String getIntegral_total() {
            return integral_total;
        }
    }
}
