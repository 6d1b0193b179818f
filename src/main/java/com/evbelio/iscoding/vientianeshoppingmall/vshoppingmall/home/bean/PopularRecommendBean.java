/*
 * Reply for a popular-recommendation list: an int status code, message text, and data that holds
 * an image URL and a list of products. Each product has a string id, title, price and images, plus
 * an int status.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

import java.util.List;

public class PopularRecommendBean {
    private int msgCode;
    private String msgText;
    private DataBeanX data;

    public int getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private String img_url;
        private List<DataBean> data;

        public String getImg_url() {
            return img_url;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Reached through getData().getData(), the same as in NewProductsBean.
         */
        public static class DataBean {
            private String id;
            private String title;
            private String price;
            private String images;
            /**
             * The one field this product type has beyond the NewProductsBean product; it reads 0
             * when nothing fills it.
             */
            private int status;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getImages() {
                return images;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
