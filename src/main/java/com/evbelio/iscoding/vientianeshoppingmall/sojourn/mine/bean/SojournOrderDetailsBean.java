/*
 * Models an order detail reply: string msgCode and msgText fields, then one DataBean with the
 * order's ids, do_type, travel_date, price, num, name, card_no, mobile, status fields, order
 * number, created_at and totals. The person_info list holds further name, card_no and mobile
 * entries. Only that nested entry type implements Serializable.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.mine.bean;

import java.io.Serializable;
import java.util.List;

public class SojournOrderDetailsBean {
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
        private String id;
        private String meal_id;
        private String do_meal_id;
        private String do_type;
        private String travel_date;
        private String price;
        private String num;
        /**
         * Each person_info entry holds its own name, card_no and mobile, separate from the
         * same-named fields on DataBean, and nothing here ties the two together.
         */
        private List<PersonInfoBean> person_info;
        private String name;
        private String card_no;
        private String mobile;
        /**
         * do_status is a string while status is an int; the two are independent fields, and
         * neither is interpreted here.
         */
        private String do_status;
        private int status;
        private String order_no;
        private String created_at;
        private String do_pay_status;
        /**
         * total, integral and actual_total are strings like price. No relation among them is
         * computed here, so parse them before any arithmetic.
         */
        private String total;
        private String integral;
        private String actual_total;
        private String preview;

        public String getId() {
            return id;
        }

        public String getMeal_id() {
            return meal_id;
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

        public List<PersonInfoBean> getPerson_info() {
            return person_info;
        }

        public String getName() {
            return name;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDo_status() {
            return do_status;
        }

        public int getStatus() {
            return status;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDo_pay_status() {
            return do_pay_status;
        }

        public String getTotal() {
            return total;
        }

        public String getIntegral() {
            return integral;
        }

        public String getActual_total() {
            return actual_total;
        }

        public String getPreview() {
            return preview;
        }

        /**
         * This entry can go through Java serialization on its own because all three fields are
         * Strings; adding a field of a non-serializable type would break that.
         */
        public static class PersonInfoBean implements Serializable {
            private String name;
            private String card_no;
            private String mobile;

            public String getName() {
                return name;
            }

            public String getCard_no() {
                return card_no;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
