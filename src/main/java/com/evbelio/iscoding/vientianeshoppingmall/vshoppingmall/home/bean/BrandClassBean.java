/*
 * Reply that carries the brand list SortAdapter shows: an int status code, message text, and a
 * list of brands, each with an id, title, cover image and letter.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.bean;

import java.util.List;

public class BrandClassBean {
    private int msgCode;
    private String msgText;
    private List<DataBean> data;

    public int getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String coverimg;
        /**
         * SortAdapter builds its A-Z headers from the first char of this value and puts null or
         * empty values under '#'.
         */
        private String letter;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public String getLetter() {
            return letter;
        }
    }
}
