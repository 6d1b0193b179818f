/*
 * Parsed reply for the category tree. Each top-level DataBean has an int id, a title, an image and
 * a list of SubsetBean entries. SubsetBean entries are the second-level categories, and their id
 * is a String. Only getters exist.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean;

import java.util.List;

public class ClassificationListViewBean {
    private int msgCode;
    private List<DataBean> data;

    public int getMsgCode() {
        return msgCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String images;
        /**
         * Stays null if the reply has no subset. The grid adapter shows a null list as empty.
         */
        private List<SubsetBean> subset;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public List<SubsetBean> getSubset() {
            return subset;
        }

        public static class SubsetBean {
            private String id;
            private String title;
            private String images;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImages() {
                return images;
            }
        }
    }
}
