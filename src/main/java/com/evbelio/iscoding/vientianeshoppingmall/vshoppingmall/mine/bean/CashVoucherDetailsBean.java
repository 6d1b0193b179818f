/*
 * Models a response whose data carries voucher amounts and start and end times plus a nested item
 * list. The items are reached as getData().getArr().getData(), and each step may be null when its
 * key is missing from the input, so callers must check every level.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class CashVoucherDetailsBean {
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
        private ArrBean arr;
        private String rated_money;
        private String minus_money;
        private String start_time;
        private String end_time;
        /**
         * type_range defaults to 0 when absent, which callers cannot tell apart from an explicit
         * 0.
         */
        private int type_range;

        public ArrBean getArr() {
            return arr;
        }

        public String getRated_money() {
            return rated_money;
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

        public int getType_range() {
            return type_range;
        }

        public static class ArrBean {
            private List<LastData> data;

            public List<LastData> getData() {
                return data;
            }
        }
    }

    /**
     * LastData is declared on the outer class rather than inside ArrBean, so it is named
     * CashVoucherDetailsBean.LastData even though ArrBean's list is the one place that uses it.
     */
    public static class LastData {
        private String id;
        private String name;
        private String price;
        private String img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getImg() {
            return img;
        }
    }
}
