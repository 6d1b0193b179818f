/*
 * Holds a response whose message code is an int, so it is compared as a number, unlike the String
 * codes of most beans here. Its data gives account_name, proportion, account, account_open and
 * mobile as read-only Strings. A code that is never filled reads 0 rather than null.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

public class WithdrawBean {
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
        private String account_name;
        private String proportion;
        private String account;
        private String account_open;
        private String mobile;

        public String getAccount_name() {
            return account_name;
        }

        public String getProportion() {
            return proportion;
        }

        public String getAccount() {
            return account;
        }

        public String getAccount_open() {
            return account_open;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
