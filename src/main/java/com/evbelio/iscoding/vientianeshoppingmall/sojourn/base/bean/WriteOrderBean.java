/*
 * Holds an order-writing reply. Its info block carries a name, a date, prices and a night count,
 * alongside available, integral, total, total_difference and notes.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

public class WriteOrderBean {
    private String msgCode;
    private DataBean data;

    public String getMsgCode() {
        return msgCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;
        /**
         * available is an int that reads 0 when absent, while integral and total are strings, so
         * mixing them needs conversion.
         */
        private int available;
        private String integral;
        private String total;
        private String total_difference;
        private String notes;

        public InfoBean getInfo() {
            return info;
        }

        public int getAvailable() {
            return available;
        }

        public String getIntegral() {
            return integral;
        }

        public String getTotal() {
            return total;
        }

        public String getTotal_difference() {
            return total_difference;
        }

        public String getNotes() {
            return notes;
        }

        public static class InfoBean {
            private String name;
            private String date;
            private String price;
            /**
             * price_difference sits beside price as text, matching total_difference one level up.
             */
            private String price_difference;
            /**
             * night_num is the only int in the info block and reads 0 when absent.
             */
            private int night_num;

            public String getName() {
                return name;
            }

            public String getDate() {
                return date;
            }

            public String getPrice() {
                return price;
            }

            public String getPrice_difference() {
                return price_difference;
            }

            public int getNight_num() {
                return night_num;
            }
        }
    }
}
