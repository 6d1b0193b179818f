/*
 * Parsed reply for one category's detail page: a list of second-level categories, plus a commodity
 * list whose rows are the package-level product DataBean. Only getters exist.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean;

import java.io.Serializable;
import java.util.List;

public class ClassifyDetailsBean {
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
        private List<SecondCategoryBean> second_category;
        private CommodityListBean commodity_list;

        public List<SecondCategoryBean> getSecond_category() {
            return second_category;
        }

        public CommodityListBean getCommodity_list() {
            return commodity_list;
        }

        /**
         * Being Serializable lets these entries be placed in an Intent or Bundle extra.
         */
        public static class SecondCategoryBean implements Serializable {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class CommodityListBean {
            /**
             * Written fully qualified to mean the package-level DataBean, not the enclosing nested
             * class of the same simple name.
             */
            private List<com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean.DataBean> data;

            public List<com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean.DataBean> getData() {
                return data;
            }
        }
    }
}
