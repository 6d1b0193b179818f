/*
 * Holds an order-confirmation response: msgCode and msgText, then a DataBean with commodity and
 * address lists, one delivery choice, and price and integral strings. Every field is read-only
 * except DeliveryBean.check, which setCheck can change.
 */
package com.evbelio.iscoding.vientianeshoppingmall.order.bean;

import java.util.List;

public class ConfirmOrderBean {
    /**
     * msgCode is a string here, while some other responses in this package use an int, so here it
     * must be compared as text.
     */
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
        /**
         * These lists, like delivery, read null until filled, so check them before iterating or
         * taking an address.
         */
        private List<CommodityBean> commodity;
        private List<AddressBean> address;
        private DeliveryBean delivery;
        /**
         * Prices and integral values are strings; arithmetic needs them parsed first, e.g. into
         * doubles for GetInt.sub or GetInt.mul.
         */
        private String price_goods;
        private String price_total;
        private String integral_user;
        private String integral_use;

        public List<CommodityBean> getCommodity() {
            return commodity;
        }

        public List<AddressBean> getAddress() {
            return address;
        }

        public DeliveryBean getDelivery() {
            return delivery;
        }

        public String getPrice_goods() {
            return price_goods;
        }

        public String getPrice_total() {
            return price_total;
        }

        public String getIntegral_user() {
            return integral_user;
        }

        public String getIntegral_use() {
            return integral_use;
        }

        /**
         * One item line; quantity and both prices are strings as well.
         */
        public static class CommodityBean {
            private String id;
            private String ca_id;
            private String images;
            private String title;
            private String title_attribute;
            private String price;
            private String market;
            private String quantity;

            public String getId() {
                return id;
            }

            public String getCa_id() {
                return ca_id;
            }

            public String getImages() {
                return images;
            }

            public String getTitle() {
                return title;
            }

            public String getTitle_attribute() {
                return title_attribute;
            }

            public String getPrice() {
                return price;
            }

            public String getMarket() {
                return market;
            }

            public String getQuantity() {
                return quantity;
            }
        }

        /**
         * province_value, city_value and area_value are separate strings next to address, so a
         * display must join them itself.
         */
        public static class AddressBean {
            private String id;
            private String name;
            private String mobile;
            private String province_value;
            private String city_value;
            private String area_value;
            private String address;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince_value() {
                return province_value;
            }

            public String getCity_value() {
                return city_value;
            }

            public String getArea_value() {
                return area_value;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * This is the only bean here with a setter, so check is the one value that can change
         * after the response is read; it defaults to false.
         */
        public static class DeliveryBean {
            private String id;
            private String delivery;
            private String price;
            private boolean check;

            public String getId() {
                return id;
            }

            public String getDelivery() {
                return delivery;
            }

            public String getPrice() {
                return price;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
