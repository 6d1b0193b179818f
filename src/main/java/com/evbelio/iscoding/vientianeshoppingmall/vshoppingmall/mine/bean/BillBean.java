/*
 * Models a response holding a numeric msgCode and a list of bill entries, each with a do_status
 * text, a creation time, an amount kept as a string and an int status.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class BillBean {
    private int msgCode;
    private List<DataBean> data;

    public int getMsgCode() {
        return msgCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * amount is a String, so callers must parse it before doing arithmetic, and status reads 0
     * when absent.
     */
    public static class DataBean {
        private String do_status;
        private String created_at;
        private String amount;
        private int status;

        public String getDo_status() {
            return do_status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getAmount() {
            return amount;
        }

        public int getStatus() {
            return status;
        }
    }
}
