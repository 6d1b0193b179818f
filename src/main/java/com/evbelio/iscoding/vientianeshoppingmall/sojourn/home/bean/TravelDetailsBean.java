/*
 * Models a travel detail reply made of a string msgCode and one DataBean. Every DataBean field is
 * a read-only string except introduce, which is a list of strings, and is_collect, which is an
 * int.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean;

import java.util.List;

public class TravelDetailsBean {
    private String msgCode;
    private DataBean data;

    public String getMsgCode() {
        return msgCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String created_at;
        private String page_view;
        private String province;
        /**
         * date and created_at are both kept as raw strings, and no parsing or ordering between
         * them is done here.
         */
        private String date;
        private String user_name;
        /**
         * price and num are strings, so parse them before any arithmetic.
         */
        private String price;
        private String num;
        private List<String> introduce;
        private String img_url;
        /**
         * is_collect is an int whose values are not interpreted here, and it reads as 0 when it is
         * never filled.
         */
        private int is_collect;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getPage_view() {
            return page_view;
        }

        public String getProvince() {
            return province;
        }

        public String getDate() {
            return date;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public List<String> getIntroduce() {
            return introduce;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getIs_collect() {
            return is_collect;
        }
    }
}
