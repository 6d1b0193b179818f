/*
 * Holds the parsed reply for one refund order's details: a message code and text, plus a DataBean
 * that describes the order and its refund state. Only getters exist, and nothing in the class sets
 * the fields.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.bean;

public class SojournRefundOrderDetailBean {
    /**
     * Stays 0 if the reply never sets it.
     */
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

    /**
     * Every field is a String, including price, num, amount, total and the dates. Callers must
     * parse them before any arithmetic or comparison. A field the reply never sets stays null.
     */
    public static class DataBean {
        private String do_status;
        private String updated_at;
        private String pay_date;
        private String amount;
        private String do_meal_id;
        private String do_type;
        private String travel_date;
        private String price;
        private String num;
        private String order_no;
        private String approval_remark;
        private String total;

        public String getDo_status() {
            return do_status;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getPay_date() {
            return pay_date;
        }

        public String getAmount() {
            return amount;
        }

        public String getDo_meal_id() {
            return do_meal_id;
        }

        public String getDo_type() {
            return do_type;
        }

        public String getTravel_date() {
            return travel_date;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getApproval_remark() {
            return approval_remark;
        }

        public String getTotal() {
            return total;
        }
    }
}
