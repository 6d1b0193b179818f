/*
 * Holds a reply with an integer message code and a data block of an id and a total.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

public class GetMoreDanceCoinBean {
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
        /**
         * total is text, so parse it before doing arithmetic.
         */
        private String total;

        public String getId() {
            return id;
        }

        public String getTotal() {
            return total;
        }
    }
}
