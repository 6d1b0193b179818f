/*
 * Models a reply whose payload is nested twice: the outer object holds a numeric msgCode and a
 * DataBeanX, and the DataBeanX wraps the list of voucher entries as DataBean items. Each item
 * carries its money amounts as strings and three integer type codes. The use field is the only one
 * that can be changed after the object is built.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean;

import java.util.List;

public class CashVoucherCentreBean {
    /**
     * Unlike the other classes here that have a msgCode, this one is an int, so it reads as 0
     * rather than null when it is never filled.
     */
    private int msgCode;
    private DataBeanX data;

    public int getMsgCode() {
        return msgCode;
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
            /**
             * Money values are strings, so callers must parse them before doing any arithmetic.
             */
            private String minus_money;
            private String rated_money;
            private String use;
            private int type_coupon;
            private int type_range;
            private int type_module;
            private List<String> img;

            public String getId() {
                return id;
            }

            public String getMinus_money() {
                return minus_money;
            }

            public String getRated_money() {
                return rated_money;
            }

            public String getUse() {
                return use;
            }

            public void setUse(String use) {
                this.use = use;
            }

            public int getType_coupon() {
                return type_coupon;
            }

            public int getType_range() {
                return type_range;
            }

            public int getType_module() {
                return type_module;
            }

            public List<String> getImg() {
                return img;
            }
        }
    }
}
