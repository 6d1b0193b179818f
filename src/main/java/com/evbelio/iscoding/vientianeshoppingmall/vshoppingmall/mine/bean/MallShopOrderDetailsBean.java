/*
 * Models an order detail response: data holds the order's id, int status, number, creation time,
 * payment mode and price fields, one AddressBean and a list of DetailBean lines. Every amount,
 * including integral_total and the per-line price_total, is a String, so sums or comparisons need
 * parsing first. Callers reach lines as getData().getDetail(), which is null, not empty, when the
 * key is missing.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class MallShopOrderDetailsBean {
    private String msgCode;
    private String msgText;
    private DataBean data;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * status is an int and reads 0 when absent, so a 0 cannot be told apart from a missing
         * value.
         */
        private int status;
        private String indent_no;
        private String created_at;
        private String do_payment_mode;
        /**
         * price_total, integral_total, price_coupon and price_pay arrive as separate strings;
         * nothing here checks that they add up, so callers get exactly what the input sent.
         */
        private String price_total;
        private String integral_total;
        private String price_coupon;
        private String price_pay;
        private String preview;
        private AddressBean address;
        private List<DetailBean> detail;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getIndent_no() {
            return indent_no;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDo_payment_mode() {
            return do_payment_mode;
        }

        public String getPrice_total() {
            return price_total;
        }

        public String getIntegral_total() {
            return integral_total;
        }

        public String getPrice_coupon() {
            return price_coupon;
        }

        public String getPrice_pay() {
            return price_pay;
        }

        public String getPreview() {
            return preview;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        /**
         * This address uses do_province, do_city and do_area keys, unlike the province_value style
         * of the other address beans in the package, so the types are not interchangeable.
         */
        public static class AddressBean {
            private String name;
            private String mobile;
            private String do_province;
            private String do_city;
            private String do_area;
            private String address;

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getDo_province() {
                return do_province;
            }

            public String getDo_city() {
                return do_city;
            }

            public String getDo_area() {
                return do_area;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * Each line has its own price_total, distinct from the order-level one in DataBean, and
         * quantity is a string too.
         */
        public static class DetailBean {
            private String ca_id;
            private String goods_name;
            private String attribute_title;
            private String price_total;
            private String quantity;
            private String images;

            public String getCa_id() {
                return ca_id;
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
        }
    }
}
