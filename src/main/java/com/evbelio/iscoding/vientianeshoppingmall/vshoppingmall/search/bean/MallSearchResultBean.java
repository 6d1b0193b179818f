/*
 * Holds a mall search response. Its DataBeanX.DataBean entries carry the id, title, price and
 * images that MallSearchResultAdapter shows and opens.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean;

import java.util.List;

public class MallSearchResultBean {
    private int msgCode;
    private String msgText;
    /**
     * Typed as Object, like the other search results, so the nested DataBeanX list must be
     * produced by the caller.
     */
    private Object data;

    public int getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public Object getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String title;
            /**
             * The price stays a String and is shown as-is after a currency sign.
             */
            private String price;
            private String images;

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
        }
    }
}
