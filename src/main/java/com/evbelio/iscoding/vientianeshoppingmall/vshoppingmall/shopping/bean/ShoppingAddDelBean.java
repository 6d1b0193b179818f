/*
 * Holds the reply to a cart change: a String code, a message and a data object with a single int
 * quantity.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.shopping.bean;

public class ShoppingAddDelBean {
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
        private int quantity;

        /**
         * Read-only here; no setter exists for quantity.
         */
        public int getQuantity() {
            return quantity;
        }
    }
}
