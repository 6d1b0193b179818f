/*
 * Models a reply that pairs a list of category tabs with a page of news items. The single
 * DataBeanX holds cate, where each entry has an int id and a title, and news, whose data list
 * holds the items. Only the innermost news item implements Serializable, so it can go through Java
 * serialization on its own while its wrappers cannot.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean;

import java.io.Serializable;
import java.util.List;

public class JournalismTitleBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<CateBean> cate;
        private NewsBean news;

        public List<CateBean> getCate() {
            return cate;
        }

        public NewsBean getNews() {
            return news;
        }

        public static class CateBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class NewsBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * Serialization works for the whole item because every field is a String; adding a
             * field of a non-serializable type would break it.
             */
            public static class DataBean implements Serializable {
                private String id;
                private String title;
                private String introduction;
                private String created_at;
                private String coverimg;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public String getCoverimg() {
                    return coverimg;
                }
            }
        }
    }
}
