/*
 * Models a response whose data gives a subscribe_no, a total and start and end times, plus log
 * entries nested as getData().getLog().getData(). Each entry is a remark, a total and a creation
 * time, all strings.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class MyEarningDetailsBean {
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
        private String subscribe_no;
        private String total;
        private String start_time;
        private String end_time;
        private LogBean log;

        public String getSubscribe_no() {
            return subscribe_no;
        }

        public String getTotal() {
            return total;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public LogBean getLog() {
            return log;
        }

        /**
         * LogBean only wraps the list to match the input's nesting; both log and its data can be
         * null, so each level needs a check.
         */
        public static class LogBean {
            private List<Data> data;

            public List<Data> getData() {
                return data;
            }
        }

        /**
         * Data is declared beside LogBean inside DataBean, not inside LogBean, so its full name is
         * MyEarningDetailsBean.DataBean.Data.
         */
        public static class Data {
            private String remark;
            private String total;
            private String created_at;

            public String getRemark() {
                return remark;
            }

            public String getTotal() {
                return total;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
