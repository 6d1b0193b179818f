/*
 * Holds a coupon response that splits coupons into a usable list and an unusabel list. Usable
 * entries carry an id and an int type_range besides the money and info strings, while unusabel
 * entries have only the money and info strings, so they cannot be picked out by id.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.bean;

import java.util.List;

public class CouponOrderBean {
    private int msgCode;
    private DataBean data;

    public int getMsgCode() {
        return msgCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either list reads null when not filled, so check it before iterating.
         */
        private List<Usable> usable;
        private List<UnusabelBean> unusabel;

        public List<Usable> getUsable() {
            return usable;
        }

        public List<UnusabelBean> getUnusabel() {
            return unusabel;
        }

        public static class Usable {
            private String id;
            private String rated_money;
            private String minus_money;
            private String info;
            /**
             * The only int field in the coupon beans; every other value is a string.
             */
            private int type_range;

            public String getId() {
                return id;
            }

            public String getRated_money() {
                return rated_money;
            }

            public String getMinus_money() {
                return minus_money;
            }

            public String getInfo() {
                return info;
            }

            public int getType_range() {
                return type_range;
            }
        }

        public static class UnusabelBean {
            private String rated_money;
            private String minus_money;
            private String info;

            public String getRated_money() {
                return rated_money;
            }

            public String getMinus_money() {
                return minus_money;
            }

            public String getInfo() {
                return info;
            }
        }
    }
}
