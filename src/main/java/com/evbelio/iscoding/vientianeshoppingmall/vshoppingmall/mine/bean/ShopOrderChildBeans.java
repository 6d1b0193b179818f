/*
 * Holds a response listing orders, reached as getData().getData(), each order carrying its own
 * goods lines through getDetail(). Order and line price totals are Strings, while status and
 * is_discuss are ints. Only DetailBean is Serializable, so a goods line can be serialized on its
 * own but an order or the whole response cannot.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.io.Serializable;
import java.util.List;

public class ShopOrderChildBeans {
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
     * An extra data level between the response and the order list. Each level stays null until
     * filled, so callers check every step.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String indent_no;
            private int status;
            private String price_total;
            private String price_pay;
            private List<DetailBean> detail;

            public String getId() {
                return id;
            }

            public String getIndent_no() {
                return indent_no;
            }

            public int getStatus() {
                return status;
            }

            public String getPrice_total() {
                return price_total;
            }

            public String getPrice_pay() {
                return price_pay;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            /**
             * Serializable, unlike the order and response classes around it. All of its fields are
             * Strings or ints, which serialize as they are.
             */
            public static class DetailBean implements Serializable {
                private String id;
                private String goods_name;
                private String attribute_title;
                private String price_total;
                private String quantity;
                private String images;
                /**
                 * An int per goods line, so it reads 0 when never filled and 0 cannot be told
                 * apart from a missing value.
                 */
                private int is_discuss;

                public String getId() {
                    return id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getAttribute_title() {
                    return attribute_title;
                }

                public String getPrice_total() {
                    return price_total;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getImages() {
                    return images;
                }

                public int getIs_discuss() {
                    return is_discuss;
                }
            }
        }
    }
}
