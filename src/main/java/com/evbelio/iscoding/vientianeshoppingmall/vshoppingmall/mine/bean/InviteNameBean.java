/*
 * Models a response with an int msgCode, a message text and a data object holding an id and a
 * user_name; data is null when the input omits it.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

public class InviteNameBean {
    private int msgCode;
    private String msgText;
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
        private String id;
        private String user_name;

        public String getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
