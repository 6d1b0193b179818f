/*
 * Holds a sojourn search response. Its DataBeanX.DataBean entries give the id, name, img and price
 * that SojournBaseSearchAdapter shows for both base and theme results.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.search.bean;

import java.util.List;

public class SojournBaseSearchBean {
    private String msgCode;
    private String msgText;
    /**
     * The payload is typed Object, so callers must convert it to DataBeanX before the grid can use
     * it.
     */
    private Object data;

    public String getMsgCode() {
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
            /**
             * This id is passed on later as either base_id or meal_id, depending on the adapter's
             * theme flag.
             */
            private String id;
            private String name;
            private String img;
            private String price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
