/*
 * Models a response whose order entries sit two levels deep: the outer data is a DataBeanX wrapper
 * and its own data field holds the list, so callers read getData().getData(). Each entry carries
 * an id, order number and date, an int status, an image URL, a name, and price, num and total as
 * strings.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class ExchangeOrderListBean {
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

    /**
     * The wrapper matches the nesting of the input; if its list key is missing, getData() here
     * returns null.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String order_no;
            private String order_date;
            private int status;
            private String img_url;
            private String name;
            private String price;
            private String num;
            private String total;

            public String getId() {
                return id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getOrder_date() {
                return order_date;
            }

            public int getStatus() {
                return status;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
