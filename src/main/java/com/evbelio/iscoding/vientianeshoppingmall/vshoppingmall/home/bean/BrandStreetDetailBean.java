/*
 * Reply for one brand's detail page: an int status code, message text, and data that holds the
 * brand's title, info and banner plus a list of goods typed by the classification package's
 * DataBean.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

import java.util.List;

public class BrandStreetDetailBean {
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
         * The field name starts with '$', so a mapper that matches keys to field names fills it
         * only from a key spelled the same way.
         */
        private CommodityListBean $commodity_list;
        private BrandInfoBean brand_info;

        public CommodityListBean get$commodity_list() {
            return $commodity_list;
        }

        public BrandInfoBean getBrand_info() {
            return brand_info;
        }

        public static class CommodityListBean {
            /**
             * Fully qualified because this package has its own DataBean with different fields.
             */
            private List<com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean.DataBean> data;

            public List<com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.bean.DataBean> getData() {
                return data;
            }
        }

        public static class BrandInfoBean {
            private String title;
            private String info;
            private String banner;

            public String getTitle() {
                return title;
            }

            public String getInfo() {
                return info;
            }

            public String getBanner() {
                return banner;
            }
        }
    }
}
