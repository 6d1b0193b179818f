/*
 * Holds a response whose message code is an int rather than the String most beans here use. Its
 * data gives sum, cash, frozen_cash and subscribe_total as Strings, subscribe as an int, and lists
 * of son and profit entries. The nested entry classes are Serializable; DataBean and the response
 * itself are not.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.io.Serializable;
import java.util.List;

public class TjSubordinateBean {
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
        private String sum;
        private String cash;
        private String frozen_cash;
        private String subscribe_total;
        private int subscribe;
        /**
         * Declared as Object, so its shape depends on whatever fills it, and callers must check
         * its type before using it.
         */
        private Object parent;
        private List<SonBean> son;
        private List<ProfitBean> profit;

        public String getSum() {
            return sum;
        }

        public String getCash() {
            return cash;
        }

        public String getFrozen_cash() {
            return frozen_cash;
        }

        public String getSubscribe_total() {
            return subscribe_total;
        }

        public int getSubscribe() {
            return subscribe;
        }

        public Object getParent() {
            return parent;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public List<ProfitBean> getProfit() {
            return profit;
        }

        /**
         * Each son entry holds head_url, user_name and tatol as Strings and can be serialized on
         * its own.
         */
        public static class SonBean implements Serializable {
            private String head_url;
            private String user_name;
            private String tatol;

            public String getHead_url() {
                return head_url;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getTatol() {
                return tatol;
            }
        }

        /**
         * Each profit entry keeps remark, cash and created_at as Strings and can be serialized on
         * its own.
         */
        public static class ProfitBean implements Serializable {
            private String remark;
            private String cash;
            private String created_at;

            public String getRemark() {
                return remark;
            }

            public String getCash() {
                return cash;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
