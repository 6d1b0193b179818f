/*
 * Holds a response whose data is a flat list of tasks, each with a title, snail, img_url, and an
 * int status and type.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class TaskCenterBean {
    private String msgCode;
    private String msgText;
    private List<DataBean> data;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgText() {
        return msgText;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String snail;
        private String img_url;
        /**
         * Both are ints that read 0 when never filled, so 0 cannot be told apart from a missing
         * value.
         */
        private int status;
        private int type;

        public String getTitle() {
            return title;
        }

        public String getSnail() {
            return snail;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
