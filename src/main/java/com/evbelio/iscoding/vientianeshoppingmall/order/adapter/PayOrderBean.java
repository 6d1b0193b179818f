/*
 * Holds a response whose data carries a price_pay string and a KeyBean of seven strings. There are
 * only getters, so each field reads null or 0 until it is set from outside the class.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.adapter;

public class PayOrderBean {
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
         * Stays null unless filled, so callers should check it before reading the key values.
         */
        private KeyBean key;
        private String price_pay;

        public KeyBean getKey() {
            return key;
        }

        public String getPrice_pay() {
            return price_pay;
        }

        /**
         * Each value is returned unchanged, with no check or conversion; timestamp is also a
         * string rather than a number.
         */
        public static class KeyBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            private String pkg;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getPkg() {
                return pkg;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
