/*
 * Holds an after-sale response: a string msgCode and msgText and a list of DataBean entries, each
 * with indent_no, an int status, type_value, refund_id and its own list of item lines. The class
 * has only getters.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.bean;

import java.util.List;

public class SaleAfterOrderBean {
    private String msgCode;
    private String msgText;
    /**
     * data is a list rather than one object, unlike the other responses here, and reads null until
     * filled.
     */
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
        private String indent_no;
        /**
         * status is an int, while the other values are strings.
         */
        private int status;
        private String type_value;
        private String refund_id;
        private List<IndentAttributeBean> indentAttribute;

        public String getIndent_no() {
            return indent_no;
        }

        public int getStatus() {
            return status;
        }

        public String getType_value() {
            return type_value;
        }

        public String getRefund_id() {
            return refund_id;
        }

        public List<IndentAttributeBean> getIndentAttribute() {
            return indentAttribute;
        }

        public static class IndentAttributeBean {
            private String quantity;
            private String goods_name;
            private String images;

            public String getQuantity() {
                return quantity;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getImages() {
                return images;
            }
        }
    }
}
