/*
 * Holds a reply made of a message code, a message text and a wrapper around a list of order rows.
 * Each row is a set of string fields read through getters. Nothing in this class sets the private
 * fields, so any field left unfilled reads back as null.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.bean;

import java.util.List;

public class SojournOrderChildBean {
    private String msgCode;
    private String msgText;
    /**
     * This is a wrapper whose own data field carries the row list, so rows are reached as
     * getData().getData().
     */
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
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String order_no;
            private String do_meal_id;
            private String do_pro_id;
            private String created_at;
            /**
             * Price and total are kept as text, so any arithmetic on them needs parsing by the
             * caller first.
             */
            private String price;
            private String total;
            private String do_meal_img;
            /**
             * do_status and status are separate string fields, and nothing here relates one to the
             * other.
             */
            private String do_status;
            private String status;

            public String getId() {
                return id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getDo_meal_id() {
                return do_meal_id;
            }

            public String getDo_pro_id() {
                return do_pro_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getPrice() {
                return price;
            }

            public String getTotal() {
                return total;
            }

            public String getDo_meal_img() {
                return do_meal_img;
            }

            public String getDo_status() {
                return do_status;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
