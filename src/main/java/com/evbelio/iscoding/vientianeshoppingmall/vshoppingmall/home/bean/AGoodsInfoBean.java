/*
 * Read-only reply holder with a status code, message text and a data part that carries only an id.
 * It has no setters, so its fields stay null unless filled reflectively.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

public class AGoodsInfoBean {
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
        private String id;

        public String getId() {
            return id;
        }
    }
}
