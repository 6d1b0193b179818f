/*
 * Models a reply with string msgCode and msgText fields and a list of entries that each carry one
 * content string. SojournHotBean has the same shape.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean;

import java.util.List;

public class SojournHistoryBean {
    private String msgCode;
    private String msgText;
    private List<DataBean> data;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
