/*
 * Reply for a product's review page, reached through data. It holds a list of labels with id and
 * title, a score, and a discuss part whose data list holds the reviews. Each review carries ints
 * anonymous and rank, a nickname, avatar, comment, creation time, attribute title, an answer
 * string and image strings. No status code or message field is declared here.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

import java.util.List;

public class EvaluateBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<LabelBean> label;
        private DiscussBean discuss;
        /**
         * The score is kept as text, so a caller must parse it before comparing or computing with
         * it.
         */
        private String score;

        public List<LabelBean> getLabel() {
            return label;
        }

        public DiscussBean getDiscuss() {
            return discuss;
        }

        public String getScore() {
            return score;
        }

        public static class LabelBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class DiscussBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * Shares its simple name with the package-level DataBean but is a different type that
             * adds answer. Inside DiscussBean the name DataBean resolves to this nested class.
             */
            public static class DataBean {
                private int anonymous;
                private String nickname;
                private String nickimg;
                private int rank;
                private String comment;
                private String created_at;
                private String attribute_title;
                private String answer;
                private List<String> images;

                public int getAnonymous() {
                    return anonymous;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getNickimg() {
                    return nickimg;
                }

                public int getRank() {
                    return rank;
                }

                public String getComment() {
                    return comment;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public String getAttribute_title() {
                    return attribute_title;
                }

                public String getAnswer() {
                    return answer;
                }

                public List<String> getImages() {
                    return images;
                }
            }
        }
    }
}
