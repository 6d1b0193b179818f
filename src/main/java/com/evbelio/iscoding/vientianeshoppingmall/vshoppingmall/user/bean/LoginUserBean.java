/*
 * Holds the login reply: an int msgCode, a message and a DataBean describing the signed-in
 * account. DataBean has only getters, so a profile cannot be changed once built. id is its only
 * int field; every other value, including coordinates, cash and timestamps, is a String that
 * callers must parse before doing arithmetic or comparisons.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.user.bean;

public class LoginUserBean {
    /**
     * An int here, unlike the String msgCode in most beans in this document, so comparisons use
     * numbers rather than text.
     */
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
         * The only numeric field in DataBean; the search beans, by contrast, keep their ids as
         * Strings.
         */
        private int id;
        private String name;
        private String user_name;
        private String mobile;
        private String card_no;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * integral and cash are kept as text, so parse them before any arithmetic.
         */
        private String integral;
        private String status;
        private String remark;
        /**
         * parent_user_id is a String even though id is an int, so matching the two needs a
         * conversion.
         */
        private String parent_user_id;
        private String card_x_attach_id;
        private String card_y_attach_id;
        private String hand_card_x_attach_id;
        /**
         * is_service, service_status and password_level are also strings, so checks on them
         * compare text, not numbers.
         */
        private String is_service;
        private String service_status;
        private String cash;
        private String service_fail_reason;
        private String parent_sort;
        private String service_name;
        private String service_tel;
        private String bank_name;
        /**
         * The three card URL strings and head_url are stored as given; nothing in this class
         * checks them.
         */
        private String card_x_url;
        private String card_y_url;
        private String card_hand_url;
        private String bank_no;
        private String location;
        /**
         * lng and lat are strings too; convert them to numbers before any map or distance use.
         */
        private String lng;
        private String lat;
        private String password_level;
        private String email;
        private String user_type;
        private String store_name;
        private String parent_service;
        private String head_url;
        private String proxy;
        private String openid;
        /**
         * created_at, updated_at and deleted_at are plain strings; this class does no date
         * parsing.
         */
        private String created_at;
        private String updated_at;
        private String deleted_at;

        /**
         * Returns the int id directly; no getter in this class converts its value.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getIntegral() {
            return integral;
        }

        public String getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }

        public String getParent_user_id() {
            return parent_user_id;
        }

        public String getCard_x_attach_id() {
            return card_x_attach_id;
        }

        public String getCard_y_attach_id() {
            return card_y_attach_id;
        }

        public String getHand_card_x_attach_id() {
            return hand_card_x_attach_id;
        }

        public String getIs_service() {
            return is_service;
        }

        public String getService_status() {
            return service_status;
        }

        public String getCash() {
            return cash;
        }

        public String getService_fail_reason() {
            return service_fail_reason;
        }

        public String getParent_sort() {
            return parent_sort;
        }

        public String getService_name() {
            return service_name;
        }

        public String getService_tel() {
            return service_tel;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCard_x_url() {
            return card_x_url;
        }

        public String getCard_y_url() {
            return card_y_url;
        }

        public String getCard_hand_url() {
            return card_hand_url;
        }

        public String getBank_no() {
            return bank_no;
        }

        public String getLocation() {
            return location;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public String getPassword_level() {
            return password_level;
        }

        public String getEmail() {
            return email;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getParent_service() {
            return parent_service;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getProxy() {
            return proxy;
        }

        public String getOpenid() {
            return openid;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        /**
         * A null deleted_at is returned as null, with no default put in its place.
         */
        public String getDeleted_at() {
            return deleted_at;
        }
    }
}
