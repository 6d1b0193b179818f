/*
 * Holds a reply with an integer message code and a list of rule rows. Each row is a creation time,
 * a do_type and a dcc value, all as strings.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.base.bean;

import java.util.List;

public class DanceCoinDetailsBean {
    /**
     * This code is an int here, unlike the string message code of some sibling replies, and an
     * absent code reads as 0.
     */
    private int msgCode;
    private DataBean data;

    public int getMsgCode() {
        return msgCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RuleBean> rule;

        public List<RuleBean> getRule() {
            return rule;
        }
    }

    public static class RuleBean {
        private String created_at;
        private String do_type;
        private String dcc;

        public String getCreated_at() {
            return created_at;
        }

        public String getDo_type() {
            return do_type;
        }

        public String getDcc() {
            return dcc;
        }
    }
}
