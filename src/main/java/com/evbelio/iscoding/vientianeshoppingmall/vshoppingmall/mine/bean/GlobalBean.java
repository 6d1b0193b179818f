/*
 * Models a response whose data holds two code strings and a list of traces, each an accept time
 * and an accept station, both as strings.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class GlobalBean {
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
        /**
         * These fields keep capitalized names; with name-based mapping the names are the keys
         * matched in the input letter for letter, so renaming a field changes which key fills it.
         */
        private String ShipperCode;
        private String LogisticCode;
        private List<TracesBean> Traces;

        public String getShipperCode() {
            return ShipperCode;
        }

        public String getLogisticCode() {
            return LogisticCode;
        }

        public List<TracesBean> getTraces() {
            return Traces;
        }

        public static class TracesBean {
            private String AcceptTime;
            private String AcceptStation;

            public String getAcceptTime() {
                return AcceptTime;
            }

            public String getAcceptStation() {
                return AcceptStation;
            }
        }
    }
}
