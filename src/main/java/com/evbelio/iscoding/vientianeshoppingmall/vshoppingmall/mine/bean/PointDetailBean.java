/*
 * Models a response whose data carries an overall integral string and a list of entries, each with
 * a remark, a creation time, a do_type and its own integral, reached as getData().getData().
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class PointDetailBean {
    private String msgCode;
    private String msgText;
    private DataBeanX data;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * This integral is the top-level value; each DataBean entry has a separate integral field,
         * and nothing here checks that the entries sum to it.
         */
        private String integral;
        private List<DataBean> data;

        public String getIntegral() {
            return integral;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String remark;
            private String created_at;
            private String do_type;
            private String integral;

            public String getRemark() {
                return remark;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getDo_type() {
                return do_type;
            }

            public String getIntegral() {
                return integral;
            }
        }
    }
}
