/*
 * Models a response whose data bundles one goods record, an address and a top-level snail string.
 * GoodBean carries the goods' text, an int type, stock and price as strings, plus image URL and
 * content lists, while AddressBean carries recipient and region values. Callers reach them through
 * getData().getGood() and getData().getAddress(), each null when its key was missing.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.io.Serializable;
import java.util.List;

public class ExchangeDetailsBean {
    private String msgCode;
    private DataBean data;

    public String getMsgCode() {
        return msgCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GoodBean good;
        /**
         * snail appears both here and inside GoodBean; the two are separate fields read from
         * different levels of the input.
         */
        private String snail;
        private AddressBean address;

        public GoodBean getGood() {
            return good;
        }

        public String getSnail() {
            return snail;
        }

        public AddressBean getAddress() {
            return address;
        }

        public static class GoodBean {
            private String id;
            private String name;
            private String description;
            private int type;
            private String stock;
            private String price;
            private String snail;
            /**
             * img_url and content are lists of strings; each is null, not empty, when its key is
             * absent, so iterate only after a null check.
             */
            private List<String> img_url;
            private List<String> content;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public int getType() {
                return type;
            }

            public String getStock() {
                return stock;
            }

            public String getPrice() {
                return price;
            }

            public String getSnail() {
                return snail;
            }

            public List<String> getImg_url() {
                return img_url;
            }

            public List<String> getContent() {
                return content;
            }
        }

        /**
         * Only this nested type implements Serializable, so an AddressBean can go through Java
         * serialization on its own; with no serialVersionUID the default computed one applies, and
         * changing its fields changes that value.
         */
        public static class AddressBean implements Serializable {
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
    }
}
