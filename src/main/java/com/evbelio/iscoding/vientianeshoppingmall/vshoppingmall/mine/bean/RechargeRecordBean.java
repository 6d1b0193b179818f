/*
 * The outer class holds no state and only namespaces Detail, a record of one entry with title,
 * time, price and point, all Strings.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

public class RechargeRecordBean {
    /**
     * Unlike the response beans, every field here has a setter, so callers build a Detail and fill
     * it field by field.
     */
    public static class Detail {
        private String title;
        private String time;
        private String price;
        private String point;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }
    }
}
