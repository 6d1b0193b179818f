/*
 * Reply that lists coupons for a product: an int status code, message text, and data whose own
 * data list holds DataCash entries. Each entry has an id, the ints reveive and type_coupon, the
 * minus_money amount, and start and end times.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

import java.util.List;

public class GoodsCommodityBean {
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
        private List<DataCash> data;

        public List<DataCash> getData() {
            return data;
        }
    }

    /**
     * Its int fields read 0 when nothing fills them, so 0 can't be told apart from a missing
     * value.
     */
    public static class DataCash {
        private String id;
        private int reveive;
        private int type_coupon;
        private String minus_money;
        private String start_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public int getReveive() {
            return reveive;
        }

        public int getType_coupon() {
            return type_coupon;
        }

        public String getMinus_money() {
            return minus_money;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
