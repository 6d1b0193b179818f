/*
 * Holds a pay-order reply for one course under an integer message code. It carries an id, a title,
 * teacher text, an image and three string values: dcc, integral and available.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

public class DancePayOrderBean {
    private int msgCode;
    private DataBean data;

    public int getMsgCode() {
        return msgCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String info_teacher;
        private String dcc;
        private String integral;
        /**
         * available is a string here, while WriteOrderBean keeps its available as an int, so a
         * caller moving values between them must convert.
         */
        private String available;
        private String info_img;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo_teacher() {
            return info_teacher;
        }

        public String getDcc() {
            return dcc;
        }

        public String getIntegral() {
            return integral;
        }

        public String getAvailable() {
            return available;
        }

        public String getInfo_img() {
            return info_img;
        }
    }
}
