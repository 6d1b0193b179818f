/*
 * Holds a sign-in response under data: h5_url, sign_rule, snail, continuity_day and status, a
 * nested list of items and a list of rules. Items are reached as getData().getList().getData(),
 * one level deeper than the rules. All values are read through getters only.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class SignInBean {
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
        private String h5_url;
        private String sign_rule;
        private String snail;
        /**
         * Both are ints, so they read 0 when never filled, and that 0 cannot be told apart from a
         * missing value.
         */
        private int continuity_day;
        private int status;
        private ListBean list;
        private List<RuleBean> rule;

        public String getH5_url() {
            return h5_url;
        }

        public String getSign_rule() {
            return sign_rule;
        }

        public String getSnail() {
            return snail;
        }

        public int getContinuity_day() {
            return continuity_day;
        }

        public int getStatus() {
            return status;
        }

        public ListBean getList() {
            return list;
        }

        public List<RuleBean> getRule() {
            return rule;
        }

        /**
         * Wraps the items in its own data list, which stays null until filled.
         */
        public static class ListBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * One item: stock and type are ints, while price and snail stay Strings that need
             * parsing for any arithmetic.
             */
            public static class DataBean {
                private String id;
                private String name;
                private String snail;
                private String price;
                private int stock;
                private int type;
                private String img_url;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getSnail() {
                    return snail;
                }

                public String getPrice() {
                    return price;
                }

                public int getStock() {
                    return stock;
                }

                public int getType() {
                    return type;
                }

                public String getImg_url() {
                    return img_url;
                }
            }
        }

        /**
         * Each rule holds only a snail String.
         */
        public static class RuleBean {
            private String snail;

            public String getSnail() {
                return snail;
            }
        }
    }
}
