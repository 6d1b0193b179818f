/*
 * Reply with a string status code and message text, and data that holds what to share: a URL,
 * title, content text and an image, all read-only strings.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

public class ShareBean {
    private String msgCode;
    private String msgText;
    /**
     * Stays null if nothing fills it, so check it before reading the share fields.
     */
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
        private String share_url;
        private String share_title;
        private String share_content;
        private String share_img;

        public String getShare_url() {
            return share_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_img() {
            return share_img;
        }
    }
}
