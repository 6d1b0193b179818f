/*
 * Holds a response whose data is a list of orders. Each order has its indent_no, a status held as
 * one int and two Strings, and a list of the goods it contains. All values are read through
 * getters only.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class SaleAfterApplyBean {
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

    /**
     * status, status_value and status_type are three independent fields, and nothing here ties
     * them together.
     */
    public static class DataBean {
        private String indent_no;
        private String status_value;
        private int status;
        private String status_type;
        private List<IndentAttributeBean> indentAttribute;

        public String getIndent_no() {
            return indent_no;
        }

        public String getStatus_value() {
            return status_value;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_type() {
            return status_type;
        }

        public List<IndentAttributeBean> getIndentAttribute() {
            return indentAttribute;
        }

        /**
         * One goods line of an order; quantity stays a String and images a single String.
         */
        public static class IndentAttributeBean {
            private String goods_name;
            private String quantity;
            private String images;

            public String getGoods_name() {
                return goods_name;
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
