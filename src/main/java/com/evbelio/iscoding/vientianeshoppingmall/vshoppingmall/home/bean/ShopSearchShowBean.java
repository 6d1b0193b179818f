/*
 * Reply for the shop search screen: a string status code, message text, and data with two lists,
 * log and hot, where each entry holds one content string. ShopSearchHotAdapter shows the hot
 * entries and searches by their content.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

import java.util.List;

public class ShopSearchShowBean {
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
        private List<LogBean> log;
        private List<HotBean> hot;

        public List<LogBean> getLog() {
            return log;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        /**
         * LogBean and HotBean share their single field but are separate types, so neither can
         * stand in for the other.
         */
        public static class LogBean {
            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class HotBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
