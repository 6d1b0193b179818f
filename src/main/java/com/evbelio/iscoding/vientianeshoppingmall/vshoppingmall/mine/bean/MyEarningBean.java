/*
 * Models a response whose data holds four summary strings and a list of DetailsBean entries, each
 * with a subscribe_user_id, a subscribe_no and a total. All counts and totals are strings, so
 * callers parse them before doing arithmetic.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class MyEarningBean {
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
        private String user_total;
        private String total;
        private String num;
        private String total_day;
        /**
         * This field reads the input key list; it is null, not empty, when the key is absent, so
         * check it before iterating.
         */
        private List<DetailsBean> list;

        public String getUser_total() {
            return user_total;
        }

        public String getTotal() {
            return total;
        }

        public String getNum() {
            return num;
        }

        public String getTotal_day() {
            return total_day;
        }

        public List<DetailsBean> getList() {
            return list;
        }

        public static class DetailsBean {
            private String subscribe_user_id;
            private String subscribe_no;
            private String total;

            public String getSubscribe_user_id() {
                return subscribe_user_id;
            }

            public String getSubscribe_no() {
                return subscribe_no;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
