/*
 * Models a detail reply made of a string msgCode and a single DataBean. Every DataBean field is a
 * read-only string except do_contentimg, which is a list of strings.
 */
package com.evbelio.iscoding.vientianeshoppingmall.sojourn.home.bean;

import java.util.List;

public class JournaDetailsBean {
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
        private String author;
        private String source;
        private String frequency;
        /**
         * created_at is kept as the raw string from the reply, and no date parsing happens here.
         */
        private String created_at;
        /**
         * This list stays null unless it is filled, so check it before iterating.
         */
        private List<String> do_contentimg;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getSource() {
            return source;
        }

        public String getFrequency() {
            return frequency;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<String> getDo_contentimg() {
            return do_contentimg;
        }
    }
}
