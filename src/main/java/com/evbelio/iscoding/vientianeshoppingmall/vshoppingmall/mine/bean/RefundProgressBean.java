/*
 * Holds a refund progress response: a message code and text, and one DataBean with status fields,
 * price fields, express fields, an address and the goods involved. All values are read through
 * getters only. Status is an int, while prices, quantity, integral and created_at stay Strings, so
 * any arithmetic or comparison needs parsing first. The goods sit in a nested list of IndentBean
 * entries.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class RefundProgressBean {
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
         * An int code that sits beside the String status_type; they are separate fields, and
         * nothing in this class keeps them in step.
         */
        private int status;
        private String status_type;
        private String reason_value;
        private String price_total;
        private String price_refund;
        private String price_pay;
        /**
         * A String both here and in each IndentBean, so totalling across items means parsing each
         * value.
         */
        private String quantity;
        private String integral;
        private String created_at;
        private String indent_no;
        private String refund_id;
        private String remark_customer;
        private String express_company;
        private String express_code;
        private String address;
        /**
         * Null until filled, so callers must check it before iterating the goods.
         */
        private List<IndentBean> indent;

        public int getStatus() {
            return status;
        }

        public String getStatus_type() {
            return status_type;
        }

        public String getReason_value() {
            return reason_value;
        }

        public String getPrice_total() {
            return price_total;
        }

        public String getPrice_refund() {
            return price_refund;
        }

        public String getPrice_pay() {
            return price_pay;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getIntegral() {
            return integral;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getIndent_no() {
            return indent_no;
        }

        public String getRefund_id() {
            return refund_id;
        }

        public String getRemark_customer() {
            return remark_customer;
        }

        public String getExpress_company() {
            return express_company;
        }

        public String getExpress_code() {
            return express_code;
        }

        public String getAddress() {
            return address;
        }

        public List<IndentBean> getIndent() {
            return indent;
        }

        /**
         * One item of the refund: goods_name, title_attribute, quantity and images, all Strings.
         * images is a single String, not a list.
         */
        public static class IndentBean {
            private String goods_name;
            private String title_attribute;
            private String quantity;
            private String images;

            public String getGoods_name() {
                return goods_name;
            }

            public String getTitle_attribute() {
                return title_attribute;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getImages() {
                return images;
            }
        }
    }
}
