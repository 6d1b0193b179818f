/*
 * Holds one response that carries both dance keyword lists. The hot entries feed
 * DanceSearchHotAdapter and the log entries feed DanceSearchAdapter; each entry is only a content
 * string.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean;

import java.util.List;

public class SearchDanceBean {
    /**
     * Unlike in DanceSearchResultBean, msgCode here is a String.
     */
    private String msgCode;
    private String msgText;
    private DataBean data;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DanceHotBean> hot;
        /**
         * The history list is read through getLog and holds DanceHistoryBean items.
         */
        private List<DanceHistoryBean> log;

        public List<DanceHotBean> getHot() {
            return hot;
        }

        public List<DanceHistoryBean> getLog() {
            return log;
        }
    }

    public static class DanceHotBean {
        private String content;

        public String getContent() {
            return content;
        }
    }

    public static class DanceHistoryBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
