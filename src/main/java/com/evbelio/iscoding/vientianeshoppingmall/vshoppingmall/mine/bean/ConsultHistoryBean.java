/*
 * Models a response with a string msgCode, a message text and a list of records, each carrying a
 * name, a time, a remark, an images string and a list of key-value log pairs.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class ConsultHistoryBean {
    private String msgCode;
    private String msgText;
    private List<DataBean> data;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String created_at;
        private String remark;
        private String images;
        private List<LogValueBean> logValue;

        public String getName() {
            return name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getRemark() {
            return remark;
        }

        public String getImages() {
            return images;
        }

        public List<LogValueBean> getLogValue() {
            return logValue;
        }

        /**
         * Each LogValueBean is a plain key and value pair; the list keeps the input order, and
         * both strings are null when missing.
         */
        public static class LogValueBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
