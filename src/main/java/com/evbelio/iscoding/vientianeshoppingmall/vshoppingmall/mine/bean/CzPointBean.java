/*
 * The outer class holds no state; only the nested Detail type carries data, a point value and a
 * price, both as strings.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

public class CzPointBean {
    public static class Detail {
        private String point;
        private String price;

        public String getPoint() {
            return point;
        }

        public String getPrice() {
            return price;
        }
    }
}
