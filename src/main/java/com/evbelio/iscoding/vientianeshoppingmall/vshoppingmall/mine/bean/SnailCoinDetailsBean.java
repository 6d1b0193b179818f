/*
 * Holds a response with a snail String and its log entries, reached as
 * getData().getLogs().getData(). Each entry has a remark, a created_at String, an int type and a
 * snail String.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class SnailCoinDetailsBean {
    private String msgCode;
    private String msgText;
    private DataBeanX data;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private String snail;
        private LogsBean logs;

        public String getSnail() {
            return snail;
        }

        public LogsBean getLogs() {
            return logs;
        }

        /**
         * The entries sit one data level deep, and each level stays null until filled.
         */
        public static class LogsBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String remark;
                private String created_at;
                /**
                 * An int, so an entry with no type reads 0; the snail value beside it is a String.
                 */
                private int type;
                private String snail;

                public String getRemark() {
                    return remark;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public int getType() {
                    return type;
                }

                public String getSnail() {
                    return snail;
                }
            }
        }
    }
}
