/*
 * Models a scenic reply with a string msgCode and a payload that is declared as Object. The nested
 * DataBean describes two lists, bases and spots, each made of read-only string fields. DataBean is
 * not the declared type of data, and nothing in this class links the two.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean;

import java.util.List;

public class PopTravelScenicBean {
    private String msgCode;
    /**
     * Because data is declared as Object, getData gives no typed access, and a caller that wants a
     * DataBean must convert or cast the value itself.
     */
    private Object data;

    public String getMsgCode() {
        return msgCode;
    }

    public Object getData() {
        return data;
    }

    public static class DataBean {
        private List<BasesBean> bases;
        private List<SpotsBean> spots;

        public List<BasesBean> getBases() {
            return bases;
        }

        public List<SpotsBean> getSpots() {
            return spots;
        }

        public static class BasesBean {
            private String id;
            private String name;
            private String province;
            /**
             * price, grade and num are strings, so parse them before any numeric use.
             */
            private String price;
            private String grade;
            private String num;
            private String img;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getProvince() {
                return province;
            }

            public String getPrice() {
                return price;
            }

            public String getGrade() {
                return grade;
            }

            public String getNum() {
                return num;
            }

            public String getImg() {
                return img;
            }
        }

        public static class SpotsBean {
            private String id;
            private String name;
            private String introduce;
            private String img;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
