/*
 * Models a response with an int msgCode, a message text and a DataBean of thirteen String fields
 * such as integral, user_name, do_sex, birth and address. Every field, numeric-looking ones
 * included, is a String, so callers parse values such as integral before computing with them.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

public class PersonInfoBean {
    private int msgCode;
    private String msgText;
    /**
     * data is null when the input omits it, so check it before calling any DataBean getter.
     */
    private DataBean data;

    public int getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String integral;
        private String dcc;
        private String snail;
        private String user_type;
        private String head_url;
        private String user_name;
        private String proxy;
        private String do_sex;
        /**
         * birth is kept as raw text; its date format is whatever the input sent, and nothing here
         * parses or checks it.
         */
        private String birth;
        private String online_name;
        private String service_name;
        private String base_name;
        private String address;

        public String getIntegral() {
            return integral;
        }

        public String getDcc() {
            return dcc;
        }

        public String getSnail() {
            return snail;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getProxy() {
            return proxy;
        }

        public String getDo_sex() {
            return do_sex;
        }

        public String getBirth() {
            return birth;
        }

        public String getOnline_name() {
            return online_name;
        }

        public String getService_name() {
            return service_name;
        }

        public String getBase_name() {
            return base_name;
        }

        public String getAddress() {
            return address;
        }
    }
}
