/*
 * Reply for a product's detail page: a string status code, message text and an untyped data value.
 * The nested DataBean describes the detail content. Its goods part holds images, ids, title,
 * description, price, market, sale_month, an attribute image, mobile content and a label code. It
 * also has a discuss part with untyped data and a total, a list of specification pairs, and an
 * is_collect int with a setter so it can change after parsing.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

import java.util.List;

public class GoodsDetailsBean {
    private String msgCode;
    private String msgText;
    /**
     * Typed Object, so it holds whatever the parser builds for this key; a caller that wants
     * DataBean's fields has to convert it to that type itself.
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

    public static class DataBean {
        private GoodsBean goods;
        private DiscussBean discuss;
        /**
         * SpecificationBean is nested inside DiscussBean, so this list is declared with the
         * DiscussBean prefix even though it sits beside discuss, not within it.
         */
        private List<DiscussBean.SpecificationBean> specification;
        private int is_collect;

        public GoodsBean getGoods() {
            return goods;
        }

        public DiscussBean getDiscuss() {
            return discuss;
        }

        public List<DiscussBean.SpecificationBean> getSpecification() {
            return specification;
        }

        public int getIs_collect() {
            return is_collect;
        }

        /**
         * The only setter in the class, so is_collect can be updated in place after the reply is
         * parsed.
         */
        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public static class GoodsBean {
            private int status;
            private List<String> images;
            private String c_id;
            private String category_id;
            private String brand_id;
            private String title;
            private String description;
            /**
             * price, market and sale_month are strings, so they need parsing before any
             * arithmetic.
             */
            private String price;
            private String market;
            private String sale_month;
            private String images_attribute;
            private List<String> mobile_content;
            private String label_code;

            public int getStatus() {
                return status;
            }

            public List<String> getImages() {
                return images;
            }

            public String getC_id() {
                return c_id;
            }

            public String getCategory_id() {
                return category_id;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getPrice() {
                return price;
            }

            public String getMarket() {
                return market;
            }

            public String getSale_month() {
                return sale_month;
            }

            public String getImages_attribute() {
                return images_attribute;
            }

            public List<String> getMobile_content() {
                return mobile_content;
            }

            public String getLabel_code() {
                return label_code;
            }
        }

        public static class DiscussBean {
            /**
             * Also an untyped Object; the total beside it is a string rather than a number.
             */
            private Object data;
            private String total;

            public Object getData() {
                return data;
            }

            public String getTotal() {
                return total;
            }

            public static class SpecificationBean {
                private String specified;
                private String value;

                public String getSpecified() {
                    return specified;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
