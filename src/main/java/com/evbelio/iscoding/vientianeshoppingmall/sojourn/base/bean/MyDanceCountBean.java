/*
 * Holds a reply with an integer message code and a data block holding my_dcc plus a list of rule
 * rows. Each row has an id, android_dcc and rmb as strings, plus a select flag.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

import java.util.List;

public class MyDanceCountBean {
    private int msgCode;
    private DataBean data;

    public int getMsgCode() {
        return msgCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String my_dcc;
        private List<RuleBean> rule;

        public String getMy_dcc() {
            return my_dcc;
        }

        public List<RuleBean> getRule() {
            return rule;
        }
    }

    public static class RuleBean {
        private String id;
        private String android_dcc;
        private String rmb;
        /**
         * Defaults to false. setSelect is its only writer here and changes the row object in
         * place, so a list showing the rows sees the new state.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getAndroid_dcc() {
            return android_dcc;
        }

        public String getRmb() {
            return rmb;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
