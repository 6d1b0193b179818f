/*
 * Holds a ranking response: a message code and text, the current user's own entry, and a list of
 * ranked entries. Every value is read through a getter. The one exception is each list entry's
 * rank, which callers may overwrite.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class RankingListsBean {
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
        private UserBean user;
        private RankingListBean rankingList;

        public UserBean getUser() {
            return user;
        }

        public RankingListBean getRankingList() {
            return rankingList;
        }

        /**
         * The current user's entry. Its ranking is a String, while list entries carry rank as an
         * int, so the two need converting before they can be compared.
         */
        public static class UserBean {
            private String user_name;
            private String head_url;
            private String snail;
            private String ranking;

            public String getUser_name() {
                return user_name;
            }

            public String getHead_url() {
                return head_url;
            }

            public String getSnail() {
                return snail;
            }

            public String getRanking() {
                return ranking;
            }
        }

        /**
         * Adds a further data level, so the entries are reached as
         * getData().getRankingList().getData(). Each level stays null until it is filled.
         */
        public static class RankingListBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String user_name;
                /**
                 * Starts as an empty string rather than null, so an entry whose mobile is never
                 * filled reads as empty.
                 */
                private String mobile = "";
                private String head_url;
                private String snail;
                private int rank;

                public String getUser_name() {
                    return user_name;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getHead_url() {
                    return head_url;
                }

                public String getSnail() {
                    return snail;
                }

                public int getRank() {
                    return rank;
                }

                /**
                 * The only setter in this response, so callers can assign or renumber positions
                 * after the list arrives.
                 */
                public void setRank(int rank) {
                    this.rank = rank;
                }
            }
        }
    }
}
