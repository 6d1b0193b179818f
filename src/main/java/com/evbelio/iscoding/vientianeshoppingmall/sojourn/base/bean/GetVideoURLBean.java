/*
 * Holds a reply with a message code, a message text and a data block that holds one URL string.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

public class GetVideoURLBean {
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
         * This is null when the data block had no url, and getData itself is null when data was
         * absent.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
