/*
 * Holds a response with one service centre's details under data: name, detail, user_name, tel,
 * level, sort, img_url and proxy. Every field is a read-only String except sort.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

public class ServiceCenterDetailsBean {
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
        private String name;
        private String detail;
        private String user_name;
        private String tel;
        private String level;
        /**
         * The only numeric field, so entries can be ordered by it directly without parsing. It
         * reads 0 when never filled.
         */
        private int sort;
        private String img_url;
        private String proxy;

        public String getName() {
            return name;
        }

        public String getDetail() {
            return detail;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getTel() {
            return tel;
        }

        public String getLevel() {
            return level;
        }

        public int getSort() {
            return sort;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getProxy() {
            return proxy;
        }
    }
}
